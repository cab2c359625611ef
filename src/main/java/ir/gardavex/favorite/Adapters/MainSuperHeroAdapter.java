/*
 * Shows super heroes as a grid or list of image icons. Tapping an icon whose nickname is filled
 * opens a detail dialog showing the hero's texts, picture and link buttons. The dialog and all its
 * views are adapter fields, not holder fields. setupViews rebuilds them on every
 * onCreateViewHolder, so every row's tap writes into whichever dialog was built last. The tap
 * handler reassigns each button's listener to the tapped model. Each button then opens its URL
 * with an ACTION_VIEW intent, or shows a toast when the URL is empty.
 */
package ir.gardavex.favorite.Adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import ir.gardavex.favorite.Models.SuperHeroesModel;
import ir.gardavex.favorite.R;

import java.util.ArrayList;

public class MainSuperHeroAdapter extends RecyclerView.Adapter<MainSuperHeroAdapter.MainSuperHeroViewHolder> {

    private Context context;
    private ArrayList<SuperHeroesModel> superHeroesModels;

    /**
     * Shared by all rows and replaced by each setupViews call; filled with a hero's data only when
     * an icon is tapped, never during binding.
     */
    ImageView btnWeb,btnInstagram,btnTelegram,btnTwitter,btnYoutube,btnFaceBook;
    FloatingActionButton btnCloseDialog;
    Button btnGoToBio;
    RoundedImageView imgPicture;
    TextView tvNikName,tvFullName,tvJob,tvBirthday,tvDesc,tvNote;
    /**
     * Only the dialog from the most recent setupViews call stays referenced; earlier ones are
     * shown by no later tap.
     */
    Dialog dialogDetailSuperHero;


    public MainSuperHeroAdapter(Context context, ArrayList<SuperHeroesModel> superHeroesModels) {
        this.context = context;
        this.superHeroesModels = superHeroesModels;
    }

    @NonNull
    @Override
    public MainSuperHeroViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View layout= LayoutInflater.from(context).inflate(R.layout.recycler_main_superhero, parent, false);

        // Runs before the holder exists, so any tap handler bound later finds the dialog fields
        // already set.
        setupViews();


        return new MainSuperHeroViewHolder(layout);
    }

    /**
     * setContentView has to come before the findViewById calls, otherwise every lookup below would
     * find no view.
     */
    private void setupViews() {

        dialogDetailSuperHero=new Dialog(context);
        dialogDetailSuperHero.setContentView(R.layout.dialog_detail_list_superhero);

        btnWeb=dialogDetailSuperHero.findViewById(R.id.iv_dialogDetail_listSuperHero_btnWebSite);
        btnInstagram=dialogDetailSuperHero.findViewById(R.id.iv_dialogDetail_listSuperHero_btnInstagram);
        btnTelegram=dialogDetailSuperHero.findViewById(R.id.iv_dialogDetail_listSuperHero_btnTelegram);
        btnTwitter=dialogDetailSuperHero.findViewById(R.id.iv_dialogDetail_listSuperHero_btnTwitter);
        btnYoutube=dialogDetailSuperHero.findViewById(R.id.iv_dialogDetail_listSuperHero_btnYoutube);
        btnFaceBook=dialogDetailSuperHero.findViewById(R.id.iv_dialogDetail_listSuperHero_btnFaceBook);

        imgPicture=dialogDetailSuperHero.findViewById(R.id.riv_dialogDetail_listSuperHero_pic);

        tvNikName=dialogDetailSuperHero.findViewById(R.id.tv_dialogDetail_listSuperHero_nikName);
        tvFullName=dialogDetailSuperHero.findViewById(R.id.tv_dialogDetail_listSuperHero_fullName);
        tvJob=dialogDetailSuperHero.findViewById(R.id.tv_dialogDetail_listSuperHero_job);
        tvBirthday=dialogDetailSuperHero.findViewById(R.id.tv_dialogDetail_listSuperHero_birthday);
        tvDesc=dialogDetailSuperHero.findViewById(R.id.tv_dialogDetail_listSuperHero_description);
        tvNote=dialogDetailSuperHero.findViewById(R.id.tv_dialogDetail_listSuperHero_note);

        btnGoToBio=dialogDetailSuperHero.findViewById(R.id.btn_dialogDetail_listSuperHero_btnGoToBio);
        btnCloseDialog=dialogDetailSuperHero.findViewById(R.id.fab_dialogDetail_listSuperHero_btnCloseDialog);

    }

    @Override
    public void onBindViewHolder(@NonNull final MainSuperHeroViewHolder holder, int position) {
        // Captured as final so the tap handler uses the model this row had when bound, even though
        // it runs later.
        final SuperHeroesModel model=superHeroesModels.get(position);

        holder.imgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A nickname counts as present unless it is empty or exactly one space: " " shows
                // the no-data toast, while "  " with two spaces opens the dialog. getNikName()
                // must not return null.
                if (!model.getNikName().isEmpty()&&!model.getNikName().equals(" ")){

                    Toast.makeText(context,"درحال بارگذاری اطلاعات",Toast.LENGTH_LONG).show();
                    // The dialog is shown before its views are filled, but everything below runs
                    // in the same click callback, so the fields are set before the dialog first
                    // draws.
                    dialogDetailSuperHero.show();

                    // Each link listener is set anew on every tap so it reads the tapped hero; the
                    // five social buttons and the biography button all follow this same pattern of
                    // opening a non-empty URL or toasting when it is empty.
                    btnWeb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (!model.getWebsite().isEmpty()&&!model.getWebsite().equals("")){

                                // If no installed app handles the parsed URI, startActivity throws
                                // ActivityNotFoundException, which is not caught here.
                                Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(model.getWebsite()));
                                context.startActivity(intent);
                            }else {
                                Toast.makeText(context,"لینکی بارگذاری نشده",Toast.LENGTH_SHORT).show();
                            }


                        }
                    });

                    btnInstagram.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!model.getInstagram().isEmpty()&&!model.getInstagram().equals("")){

                                Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(model.getInstagram()));
                                context.startActivity(intent);
                            }else {
                                Toast.makeText(context,"لینکی بارگذاری نشده",Toast.LENGTH_SHORT).show();
                            }


                        }
                    });

                    btnTelegram.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!model.getTelegram().isEmpty()&&!model.getTelegram().equals("")){

                                Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(model.getTelegram()));
                                context.startActivity(intent);
                            }else {
                                Toast.makeText(context,"لینکی بارگذاری نشده",Toast.LENGTH_SHORT).show();
                            }


                        }
                    });

                    btnTwitter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!model.getTwitter().isEmpty()&&!model.getTwitter().equals("")){

                                Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(model.getTwitter()));
                                context.startActivity(intent);
                            }else {
                                Toast.makeText(context,"لینکی بارگذاری نشده",Toast.LENGTH_SHORT).show();
                            }


                        }
                    });

                    btnYoutube.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!model.getYoutube().isEmpty()&&!model.getYoutube().equals("")){

                                Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(model.getYoutube()));
                                context.startActivity(intent);
                            }else {
                                Toast.makeText(context,"لینکی بارگذاری نشده",Toast.LENGTH_SHORT).show();
                            }


                        }
                    });

                    btnFaceBook.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!model.getFacebook().isEmpty()&&!model.getFacebook().equals("")){

                                Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(model.getFacebook()));
                                context.startActivity(intent);
                            }else {
                                Toast.makeText(context,"لینکی بارگذاری نشده",Toast.LENGTH_SHORT).show();
                            }


                        }
                    });

                    // Picasso loads the image asynchronously into the shared dialog view, so it
                    // may appear after the texts. An empty URL shows the flag, as the icon does,
                    // and cancels a load still pending from the hero opened before.
                    if (!model.getImgUrl().isEmpty()){
                        Picasso.get().load(model.getImgUrl()).into(imgPicture);
                    }else {
                        Picasso.get().cancelRequest(imgPicture);
                        imgPicture.setImageResource(R.drawable.iran_flag);
                    }
                    // These six text fields are overwritten on every tap, so nothing from the
                    // previously opened hero stays visible.
                    tvNikName.setText(model.getNikName());
                    tvFullName.setText(model.getFullName());
                    tvJob.setText(model.getJob());
                    tvBirthday.setText(model.getBirthday());
                    tvDesc.setText(model.getDesc());
                    tvNote.setText(model.getNotice());

                    // Opens the biography as a URI in the same way as the social links.
                    btnGoToBio.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!model.getBiography().isEmpty()&&!model.getBiography().equals("")){

                                Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(model.getBiography()));
                                context.startActivity(intent);
                            }else {
                                Toast.makeText(context,"لینکی بارگذاری نشده",Toast.LENGTH_SHORT).show();
                            }


                        }
                    });


                    // Closing only dismisses the dialog that this tap showed, even if a new view
                    // holder has replaced the shared one since; it is kept for the next tap.
                    final Dialog shownDialog = dialogDetailSuperHero;
                    btnCloseDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shownDialog.dismiss();
                        }
                    });

                }else {
                    // Without a nickname no dialog is shown at all, only this long toast.
                    Toast.makeText(context,"درحال حاضر اطلاعاتی برای بارگذاری وجود ندارد",Toast.LENGTH_LONG).show();
                }

            }
        });

        // An empty image URL falls back to the bundled flag drawable, and cancels a load still
        // pending for this recycled row; getImgUrl() must not return null.
        if (!model.getImgUrl().equals("")&&!model.getImgUrl().isEmpty()){
            Picasso.get().load(model.getImgUrl()).into(holder.imgIcon);
        }else {
            Picasso.get().cancelRequest(holder.imgIcon);
            holder.imgIcon.setImageResource(R.drawable.iran_flag);
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the shared list on each call, so it reflects the list's current
        // size.
        return superHeroesModels.size();
    }

    /**
     * Holds only the icon; every view in the detail dialog belongs to the adapter instead.
     */
    public class MainSuperHeroViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView imgIcon;

        public MainSuperHeroViewHolder(@NonNull View itemView) {
            super(itemView);

            imgIcon=itemView.findViewById(R.id.riv_rvSuperHero_pic);
        }
    }
}
