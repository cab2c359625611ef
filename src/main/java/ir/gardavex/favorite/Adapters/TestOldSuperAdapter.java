/*
 * Binds superhero models to rows of the old hero layout, loading each model's image URL into a
 * rounded image with Picasso and showing the model's full name in a toast when the image is
 * tapped.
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

import java.util.List;

public class TestOldSuperAdapter extends RecyclerView.Adapter<TestOldSuperAdapter.TestOldSuperViewHolder> {


    private Context context;
    private List<SuperHeroesModel> models;

    public TestOldSuperAdapter(Context context, List<SuperHeroesModel> models) {
        this.context = context;
        this.models = models;
    }

    @NonNull
    @Override
    public TestOldSuperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_main_oldhero ,parent , false);
        return new TestOldSuperViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TestOldSuperViewHolder holder, int position) {

        SuperHeroesModel model = models.get(position);

        holder.imgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Concatenating with an empty string shows a null full name as the word null.
                Toast.makeText(context, ""+model.getFullName(), Toast.LENGTH_LONG).show();
            }
        });
        // The URL goes straight to Picasso with no empty check, so each model must supply a
        // non-null, non-empty URL; Picasso rejects an empty path with an exception.
        Picasso.get().load(model.getImgUrl()).into(holder.imgIcon);

    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Holds only the rounded image view, looked up once per row.
     */
    public class TestOldSuperViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView imgIcon;
        public TestOldSuperViewHolder(@NonNull View itemView) {
            super(itemView);

            imgIcon = itemView.findViewById(R.id.riv_rvOldSuperHero_pic);

        }
    }
}
