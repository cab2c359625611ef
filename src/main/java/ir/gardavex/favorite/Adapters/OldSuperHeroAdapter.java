/*
 * Binds superhero models to rows that each show one rounded image, loaded by Picasso from the
 * model's URL or, when that URL is empty, taken from a bundled drawable. Tapping the image shows a
 * toast with the model's full name. The adapter reads from the list it was given, in order, and
 * keeps no other state.
 */
package ir.gardavex.favorite.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import ir.gardavex.favorite.Models.SuperHeroesModel;
import ir.gardavex.favorite.R;

import java.util.ArrayList;

public class OldSuperHeroAdapter extends RecyclerView.Adapter<OldSuperHeroAdapter.OldSuperHeroViewHolder> {

    private Context context;
    private ArrayList<SuperHeroesModel> oldSuperHeroModels;

    public OldSuperHeroAdapter(Context context, ArrayList<SuperHeroesModel> oldSuperHeroModels) {
        this.context = context;
        this.oldSuperHeroModels = oldSuperHeroModels;
    }

    @NonNull
    @Override
    public OldSuperHeroViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_main_oldhero , parent,false);
        return new OldSuperHeroViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OldSuperHeroViewHolder holder, int position) {

        SuperHeroesModel model = oldSuperHeroModels.get(position);

        // The empty string prefix turns the name into text, so a null full name shows as the word
        // null instead of failing.
        holder.imgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, ""+model.getFullName(), Toast.LENGTH_LONG).show();
            }
        });

        // An empty URL falls back to the bundled flag drawable, since Picasso rejects an empty
        // path, and cancels a load still pending for this recycled row. getImgUrl must not return
        // null, because equals is called on it.
        if (model.getImgUrl().equals("") || model.getImgUrl().isEmpty())
        {
            Picasso.get().cancelRequest(holder.imgIcon);
            holder.imgIcon.setImageResource(R.drawable.iran_flag);
        }
        else
        {
            // Picasso.get() returns the shared instance, and loading into a view that already has
            // a pending request replaces it, so a quickly recycled row does not end up with the
            // previous item's image.
            Picasso.get().load(model.getImgUrl()).into(holder.imgIcon);
        }



    }

    @Override
    public int getItemCount() {
        return oldSuperHeroModels.size();
    }

    /**
     * Only the image view is kept; recycler_main_oldhero must contain riv_rvOldSuperHero_pic for
     * the lookup to succeed.
     */
    public class OldSuperHeroViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView imgIcon;

        public OldSuperHeroViewHolder(@NonNull View itemView) {
            super(itemView);

            imgIcon = itemView.findViewById(R.id.riv_rvOldSuperHero_pic);

        }
    }
}
