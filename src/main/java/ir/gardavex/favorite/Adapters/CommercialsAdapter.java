/*
 * Shows a list of commercial entries in a RecyclerView, where each row holds an image and a detail
 * button. onBindViewHolder loads the row's picture URL into the image through Picasso, or a
 * bundled drawable when the URL is empty. It also wires the button to open the entry's target as a
 * URI through an ACTION_VIEW intent. The list is stored by reference, and getItemCount reads its
 * current size.
 */
package ir.gardavex.favorite.Adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import ir.gardavex.favorite.Models.CommercialsModel;
import ir.gardavex.favorite.R;

import java.util.ArrayList;

public class CommercialsAdapter extends RecyclerView.Adapter<CommercialsAdapter.CommercialsViewHolder> {

    /**
     * Used to inflate rows, show toasts and start activities; the view intent carries no new-task
     * flag, so this should be an Activity context.
     */
    private Context context;
    /**
     * Held by reference, not copied; row positions index straight into this list.
     */
    private ArrayList<CommercialsModel> commercialsModels;


    public CommercialsAdapter(Context context, ArrayList<CommercialsModel> commercialsModels) {
        this.context = context;
        this.commercialsModels = commercialsModels;
    }

    @NonNull
    @Override
    public CommercialsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        View layout= LayoutInflater.from(context).inflate(R.layout.recycler_main_commercials, parent, false);

        return new CommercialsViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull final CommercialsViewHolder holder, int position) {
        // Captured as final so the click listener below keeps the model this row had when it was
        // bound.
        final CommercialsModel model=commercialsModels.get(position);

        // The listener is replaced on every bind, so a recycled holder never opens the target of
        // the entry it showed before.
        holder.btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context,"لطفاً صبر کنید ...",Toast.LENGTH_SHORT).show();
                // If no installed app handles the parsed URI, startActivity throws
                // ActivityNotFoundException, which is not caught here.
                Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(model.getTarget()));
                context.startActivity(intent);
            }
        });

        // An empty picture URL falls back to the bundled drawable instead of going to Picasso,
        // and cancels a load still pending for this recycled row; getPic() must not return null.
        if (!model.getPic().equals("")&&!model.getPic().isEmpty()){
            Picasso.get().load(model.getPic()).into(holder.imgPic);
        }else {
            Picasso.get().cancelRequest(holder.imgPic);
            holder.imgPic.setImageResource(R.drawable.ic_gift_toolbar_yellow_24);
        }
    }

    @Override
    public int getItemCount() {
        return commercialsModels.size();
    }

    /**
     * Looks up the image and button once per inflated row, so each bind reuses them.
     */
    public class CommercialsViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView imgPic;
        Button btnDetail;

        public CommercialsViewHolder(@NonNull View itemView) {
            super(itemView);

            imgPic=itemView.findViewById(R.id.riv_rvCommercials_pic);
            btnDetail=itemView.findViewById(R.id.btn_rvCommercials_btnDetail);
        }
    }
}
