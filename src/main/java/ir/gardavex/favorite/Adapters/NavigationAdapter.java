/*
 * Shows navigation menu rows, each with an icon and title from a NavigationModel, and gives each
 * row a click action chosen by the model's numeric id. Ids 1, 2, 3 and 5 open one shared dialog
 * and reveal one of its four panels while hiding the others. Ids 4 and 6 hand off to other apps
 * through intents, and ids 7 to 9 only show a toast. The dialog and its panel views are adapter
 * fields rebuilt whenever a row view is created, so every row's listener acts on the dialog built
 * most recently; ids outside 1 to 9 do nothing.
 */
package ir.gardavex.favorite.Adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.gardavex.favorite.Models.NavigationModel;
import ir.gardavex.favorite.R;

import java.util.List;

/**
 * Rows follow the order of the list given to the constructor, which is kept by reference, so
 * changes to it show only after the adapter is notified.
 */
public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.NavigationViewHolder> {

    private Context context;
    private List<NavigationModel> models;
    /**
     * The shared dialog and its views stay null until the first onCreateViewHolder call runs
     * setupViews, and every later call replaces all of them together.
     */
    Dialog dialogItemNavigationMenu;
    FloatingActionButton btnCloseDialogItemNavigationMenu;
    RelativeLayout relBoxContact,relBoxAbout,relBoxAppInfo,relBoxSupportApp;
    /**
     * Fixed text shown by the id 7 toast; it is not read from the installed package.
     */
    String versionName = "1.0";

    public NavigationAdapter(Context context, List<NavigationModel> models) {
        this.context = context;
        this.models = models;
    }

    @NonNull
    @Override
    public NavigationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still lets the row's layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_navigation_menu_main , parent , false);
        // Builds a fresh dialog for each new view holder; because the fields are shared, a screen
        // with six row views builds six dialogs and only the sixth is ever shown or dismissed.
        setupViews();
        return new NavigationViewHolder(view);
    }

    /**
     * The close button and the four panels must exist in dialog_navigation_menu_item, otherwise
     * the fields are null and the first setVisibility or setOnClickListener on them throws.
     */
    private void setupViews()
    {

        dialogItemNavigationMenu = new Dialog(context);
        dialogItemNavigationMenu.setContentView(R.layout.dialog_navigation_menu_item);
        btnCloseDialogItemNavigationMenu = dialogItemNavigationMenu.findViewById(R.id.fab_dialogNavigationMenu_btnCloseDialog);
        relBoxContact   = dialogItemNavigationMenu.findViewById(R.id.rel_dialogNavigationMenu_contactUs);
        relBoxAbout     = dialogItemNavigationMenu.findViewById(R.id.rel_dialogNavigationMenu_AboutMe);
        relBoxAppInfo   = dialogItemNavigationMenu.findViewById(R.id.rel_dialogNavigationMenu_AppInfo);
        relBoxSupportApp = dialogItemNavigationMenu.findViewById(R.id.rel_dialogNavigationMenu_AppSupport);
    }

    @Override
    public void onBindViewHolder(@NonNull NavigationViewHolder holder, int position) {
        // The listener below captures this model, so a click acts on the item bound here; when the
        // holder is rebound, the listener is replaced along with it.
        NavigationModel model = models.get(position);

        holder.icon.setImageResource(model.getDrawable());
        holder.txtTitle.setText(model.getTitle());
        holder.relParent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (model.getId() == 1)
                {

                    // The other panels are hidden first because one dialog hosts all four, and a
                    // panel stays visible if the dialog was closed some way other than the close
                    // button.
                    relBoxAbout.setVisibility(View.GONE);
                    relBoxAppInfo.setVisibility(View.GONE);
                    relBoxSupportApp.setVisibility(View.GONE);

                    dialogItemNavigationMenu.show();
                    relBoxContact.setVisibility(View.VISIBLE);
                    // The close listener is replaced on every click so that it hides exactly the
                    // panel this branch revealed, leaving the dialog ready for the next id.
                    btnCloseDialogItemNavigationMenu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogItemNavigationMenu.dismiss();
                            relBoxContact.setVisibility(View.GONE);
                        }
                    });
                }
                else if (model.getId() == 2)
                {

                    // Same sequence as id 1, revealing the about panel instead.
                    relBoxAppInfo.setVisibility(View.GONE);
                    relBoxSupportApp.setVisibility(View.GONE);
                    relBoxContact.setVisibility(View.GONE);

                    dialogItemNavigationMenu.show();
                    relBoxAbout.setVisibility(View.VISIBLE);
                    btnCloseDialogItemNavigationMenu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogItemNavigationMenu.dismiss();
                            relBoxAbout.setVisibility(View.GONE);
                        }
                    });
                }
                else if (model.getId() == 3)
                {

                    // Same sequence as id 1, revealing the app info panel instead.
                    relBoxAbout.setVisibility(View.GONE);
                    relBoxSupportApp.setVisibility(View.GONE);
                    relBoxContact.setVisibility(View.GONE);

                    dialogItemNavigationMenu.show();
                    relBoxAppInfo.setVisibility(View.VISIBLE);
                    btnCloseDialogItemNavigationMenu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogItemNavigationMenu.dismiss();
                            relBoxAppInfo.setVisibility(View.GONE);
                        }
                    });
                }
                else if (model.getId() == 4)
                {
                    // Opens a fixed store page with ACTION_VIEW after a toast; startActivity
                    // throws ActivityNotFoundException when no installed app can handle the URL.
                    Toast.makeText(context, " لطفاً صبر کنید ... ", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(Intent.ACTION_VIEW , Uri.parse("https://store.example/"));
                    context.startActivity(intent);
                }

                else if (model.getId() == 5)
                {

                    relBoxAbout.setVisibility(View.GONE);
                    relBoxAppInfo.setVisibility(View.GONE);
                    relBoxContact.setVisibility(View.GONE);

                    dialogItemNavigationMenu.show();
                    // The three answer views are looked up on each click from the current dialog
                    // and given fresh listeners, each opening its own fixed URL in the same way as
                    // id 4.
                    TextView answer1AppSupport = dialogItemNavigationMenu.findViewById(R.id.tv_dialogNavigationMenu_answer1AppSupport);
                    TextView answer2AppSupport = dialogItemNavigationMenu.findViewById(R.id.tv_dialogNavigationMenu_answer2AppSupport);
                    TextView answer3AppSupport = dialogItemNavigationMenu.findViewById(R.id.tv_dialogNavigationMenu_answer3AppSupport);

                    answer1AppSupport.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Toast.makeText(context, " صبر کنید ... درحال انتقال به فروشگاه ", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(Intent.ACTION_VIEW , Uri.parse("https://store.example/"));
                            context.startActivity(intent);

                        }
                    });

                        answer2AppSupport.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Toast.makeText(context, " صبر کنید ... درحال انتقال به درگاه پرداخت ", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(Intent.ACTION_VIEW , Uri.parse("https://payment.example/donate"));
                                context.startActivity(intent);

                            }
                        });



                    answer3AppSupport.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Toast.makeText(context, " درحال انتقال ... صبر کنید  ", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(Intent.ACTION_VIEW , Uri.parse("https://social.example/profile"));
                            context.startActivity(intent);

                        }
                    });


                    // The support panel becomes visible only after its answer listeners are in
                    // place, with the dialog already showing.
                    relBoxSupportApp.setVisibility(View.VISIBLE);
                    btnCloseDialogItemNavigationMenu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogItemNavigationMenu.dismiss();
                            relBoxSupportApp.setVisibility(View.GONE);
                        }
                    });

                }
                else if (model.getId() == 6)
                {
                    // Shares a download link as plain text through the system chooser, so the user
                    // picks the receiving app instead of a default one.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT , "https://app-host.example/Download/App/SuperHero/SuperHero.apk");
                    context.startActivity(Intent.createChooser(intent , "اشتراک گذاری اپلیکیشن ابر قهرمان"));

                }

                else if (model.getId() == 7)
                {
                    // The version text is the versionName field appended to a fixed label.
                    Toast.makeText(context, "نسخه اپلیکیشن  : "+versionName, Toast.LENGTH_SHORT).show();

                }
                else if (model.getId() == 8)
                {
                    // Ids 8 and 9 show the same short toast and nothing else.
                    Toast.makeText(context, "بزودی ...", Toast.LENGTH_SHORT).show();

                }
                else if (model.getId() == 9)
                {
                    Toast.makeText(context, "بزودی ...", Toast.LENGTH_SHORT).show();

                }



            }
        });

    }

    @Override
    public int getItemCount() {
        // Row count is the list size at call time; with an empty list no view holder is created,
        // so setupViews never runs and the dialog fields stay null.
        return models.size();
    }

    /**
     * Keeps the row's icon, title and clickable parent found once per view, so each bind only sets
     * values and a listener.
     */
    public class NavigationViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView txtTitle;
        RelativeLayout relParent;

        public NavigationViewHolder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.iv_navigationItem_icon);
            txtTitle = itemView.findViewById(R.id.tv_navigationItem_title);
            relParent = itemView.findViewById(R.id.rel_item_navigation_parent);

        }
    }
}
