/*
 * Builds the main screen: onCreate inflates the layout, binds views and dialogs, wires the toolbar
 * buttons and fills the drawer menu from a fixed list. It then starts seven independent Retrofit
 * requests whose callbacks fill the image slider, three horizontal lists, a message box and two
 * dialogs. Every later step depends on the fields that setupViews assigns, so it must run first.
 * The requests are enqueued and return at once, so their callbacks arrive later and in no fixed
 * order, and each one writes only its own model field and views. Back closes the right-hand drawer
 * if it is open, and otherwise shows a toast and leaves.
 */
package ir.gardavex.favorite;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import ir.apend.slider.model.Slide;
import ir.apend.slider.ui.Slider;
import ir.gardavex.favorite.Adapters.CommercialsAdapter;
import ir.gardavex.favorite.Adapters.MainSuperHeroAdapter;
import ir.gardavex.favorite.Adapters.NavigationAdapter;
import ir.gardavex.favorite.Adapters.OldSuperHeroAdapter;
import ir.gardavex.favorite.Models.CommercialPageModel;
import ir.gardavex.favorite.Models.CommercialsModel;
import ir.gardavex.favorite.Models.ImageSliderModel;
import ir.gardavex.favorite.Models.IntroModel;
import ir.gardavex.favorite.Models.MessageVipModel;
import ir.gardavex.favorite.Models.NavigationModel;
import ir.gardavex.favorite.Models.SuperHeroesModel;
import ir.gardavex.favorite.Retrofit.ApiClient;
import ir.gardavex.favorite.Retrofit.ApiService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views are found once in setupViews. The list and model fields start as empty instances there and
 * are later replaced by whatever body the matching response brings, which may be null.
 */
public class MainActivity extends AppCompatActivity {

    //--Start---declaration Lists---------------------------------------------------------------------------------------------------------------------------------
    List<Slide> arrayListSliderMain;
    /**
     * Replaced by the slider response body. arrayListSliderMain then receives one Slide for each
     * of its entries, in the same order.
     */
    List<ImageSliderModel> imageListSliderMain;
    /**
     * Starts empty and is then replaced by the body of the "getSuperHero" response. The adapter is
     * given that same list object.
     */
    ArrayList<SuperHeroesModel> superHeroList;
    /**
     * Holds the same model type as superHeroList but is filled by a separate request with its own
     * key and adapter.
     */
    ArrayList<SuperHeroesModel> oldHeroList;
    ArrayList<CommercialsModel> commercialsModels;
    /**
     * Filled once with nine fixed entries in setRecyclerNavigationMenuItem. It is never reloaded
     * from the network.
     */
    List<NavigationModel> navigationModels;
    //--End---declaration Lists-----------------------------------------------------------------------------------------------------------------------------------


    //--Start---declaration Views---------------------------------------------------------------------------------------------------------------------------------
    DrawerLayout drawerLayout;
    RecyclerView rvNavigationMenu;
    Slider sliderLayoutMain;
    /**
     * Tapping it opens the drawer from the right, the same side that onBackPressed checks.
     */
    ImageView btnHamberMenu;
    ImageView btnGiftBox;
    RecyclerView rvSuperHeroList;
    RecyclerView rvOldHeroList;
    RecyclerView rvCommercialsList;
    /**
     * Made visible only when the message response carries a non-empty title. Otherwise it keeps
     * the visibility the layout gives it.
     */
    LinearLayout linearMessageVip;
    RoundedImageView imgPicMessageVip;
    TextView txtHeadMessageVip;
    TextView txtDateMessageVip;
    TextView txtTitleMessageVip;
    TextView txtDescMessageVip;
    TextView txtTargetMessageVip;
    /**
     * Created once with its content view set in setupViews, and shown again on each tap of the
     * gift box.
     */
    Dialog dialogGiftApp;
    /**
     * Its content is fixed by its layout. The intro response only decides whether the dialog is
     * shown, not what it contains.
     */
    Dialog dialogIntro;
    /**
     * Its title, description, picture and two buttons are looked up once in setupViews and filled
     * when the commercial page response arrives.
     */
    Dialog dialogCommercialsVip;
    RoundedImageView imgPictureComPage;
    TextView txtTitleComPage;
    TextView  txtDescComPage;
    Button btnGotoComPage;
    Button btnCloseDialogComPage;
    //--End---declaration Views-----------------------------------------------------------------------------------------------------------------------------------


    //--Start---declaration Models--------------------------------------------------------------------------------------------------------------------------------
    MessageVipModel messageVipModel;
    IntroModel introModel;
    CommercialPageModel commercialPageModel;
    //--End---declaration Models----------------------------------------------------------------------------------------------------------------------------------


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Must come first, because each call below uses a view, list or dialog that it assigns.
        // For example, setRecyclerNavigationMenuItem adds to navigationModels, which is null until
        // setupViews creates it.
        setupViews();
        setOnClickViews();
        // Runs synchronously from local data. The calls after it only enqueue requests, so
        // onCreate returns before any of their results are drawn.
        setRecyclerNavigationMenuItem();
        setSlideForSliderMain();
        setRecyclerSuperHero();
        setRecyclerOldHero();
        setRecyclerCommercials();
        setMessageVip();
        setIntroStatus();
        setComPage();
    }

    /**
     * Binds every view field, gives each RecyclerView its layout manager, and creates the three
     * dialogs with their content layouts.
     */
    private void setupViews()
    {
        //--Start---initialization Lists--------------------------------------------------------------------------------------------------------------------------------
        navigationModels = new ArrayList<>();
        //--End---initialization Lists----------------------------------------------------------------------------------------------------------------------------------

        //--Start---initialization Views--------------------------------------------------------------------------------------------------------------------------------
        drawerLayout = findViewById(R.id.drawer_main);
        rvNavigationMenu = findViewById(R.id.rv_main_navigation_listMenu);
        // The drawer menu scrolls vertically. The three content lists below use horizontal
        // managers instead.
        rvNavigationMenu.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        btnHamberMenu = findViewById(R.id.iv_toolbarMain_hamberMenu);
        btnGiftBox = findViewById(R.id.iv_toolbarMain_gitApp);
        linearMessageVip = findViewById(R.id.ll_Main_vipBox);
        imgPicMessageVip = findViewById(R.id.riv_Main_vipBox_pic);
        txtHeadMessageVip = findViewById(R.id.tv_Main_vipBox_head);
        txtDateMessageVip = findViewById(R.id.tv_Main_vipBox_date);
        txtTitleMessageVip = findViewById(R.id.tv_Main_vipBox_titleMessage);
        txtDescMessageVip = findViewById(R.id.tv_Main_vipBox_description);
        txtTargetMessageVip = findViewById(R.id.tv_Main_vipBox_LinkTo);
        dialogGiftApp = new Dialog(this);
        // The content view is set here so that the close icon can be found inside the dialog at
        // each tap of the gift box.
        dialogGiftApp.setContentView(R.layout.dialog_main_git_app);
        //-------------------------------------------------------------------------------------
        arrayListSliderMain = new ArrayList<>();
        imageListSliderMain = new ArrayList<>();
        sliderLayoutMain =  findViewById(R.id.sl_Main_sliderView);
        //-------------------------------------------------------------------------------------
        superHeroList = new ArrayList<>();
        rvSuperHeroList = findViewById(R.id.rv_Main_ListHero);
        rvSuperHeroList.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        //-------------------------------------------------------------------------------------
        oldHeroList = new ArrayList<>();
        rvOldHeroList = findViewById(R.id.rv_Main_ListOldHero);
        rvOldHeroList.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        //-------------------------------------------------------------------------------------
        commercialsModels = new ArrayList<>();
        rvCommercialsList = findViewById(R.id.rv_Main_ListCommercials);
        rvCommercialsList.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        //-------------------------------------------------------------------------------------
        messageVipModel = new MessageVipModel();
        //-------------------------------------------------------------------------------------
        dialogIntro = new Dialog(this);
        introModel = new IntroModel();
        //-------------------------------------------------------------------------------------
        dialogCommercialsVip = new Dialog(this);
        commercialPageModel = new CommercialPageModel();
        // Both dialogs get their content before the lookups below, because findViewById on a
        // dialog searches only its content view.
        dialogIntro.setContentView(R.layout.dialog_main_intro_startup);
        dialogCommercialsVip.setContentView(R.layout.dialog_main_commercials_vip);


        txtTitleComPage = dialogCommercialsVip.findViewById(R.id.tv_dialogCommercialsVip_title);
        txtDescComPage = dialogCommercialsVip.findViewById(R.id.tv_dialogCommercialsVip_desc);
        imgPictureComPage = dialogCommercialsVip.findViewById(R.id.riv_dialogCommercialsVip_pic);
        btnGotoComPage = dialogCommercialsVip.findViewById(R.id.btn_dialogCommercials_btnTarget);
        btnCloseDialogComPage = dialogCommercialsVip.findViewById(R.id.btn_dialogCommercials_btnClose);

        //--End---initialization Views----------------------------------------------------------------------------------------------------------------------------------
    }

    /**
     * Attaches the toolbar listeners. They only act on views and dialogs that setupViews has
     * already created.
     */
    private void setOnClickViews()
    {
        btnHamberMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });

        btnGiftBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog already has its content, so the lookup below works whether it runs
                // before or after show.
                dialogGiftApp.show();

                ImageView imgClose = dialogGiftApp.findViewById(R.id.iv_dialogGitApp_btnCloseDialog);
                // Runs on every gift-box tap. setOnClickListener replaces the previous listener,
                // so one close listener is kept rather than a growing stack.
                imgClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialogGiftApp.dismiss();
                    }
                });

            }
        });
    }

    /**
     * Requests the slider image list with the key "getImgSliderMain" and turns each returned image
     * into a Slide for sliderLayoutMain.
     */
    private void setSlideForSliderMain()
    {
        // Each request method builds its own service from ApiClient.getClient(). No service object
        // is shared between the methods.
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<List<ImageSliderModel>>call = apiService.getSliderMainImageList("getImgSliderMain");
        call.enqueue(new Callback<List<ImageSliderModel>>() {
            @Override
            public void onResponse(Call<List<ImageSliderModel>> call, Response<List<ImageSliderModel>> response)
            {
                imageListSliderMain = response.body();
                // An error answer has no body, and the slider stays empty.
                if (imageListSliderMain == null) return;

                for (int i=0;i<imageListSliderMain.size();i++)
                {
                    // The index becomes the slide id, so three images give slides with ids 0, 1
                    // and 2, and each one takes its image from getImg.
                    arrayListSliderMain.add(new Slide(i, imageListSliderMain.get(i).getImg(), 0));
                }

                for (int i=0;i<arrayListSliderMain.size();i++)
                {
                    sliderLayoutMain.addSlides(arrayListSliderMain);
                }

                // The listener ignores the position, so every slide shows the same fixed toast.
                sliderLayoutMain.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                        Toast.makeText(MainActivity.this, "افتخار ایران و ایرانی\uD83C\uDF39", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            // A network failure is ignored. The slider gets no slides, and the user sees no
            // message.
            @Override
            public void onFailure(Call<List<ImageSliderModel>> call, Throwable t) {

            }
        });
    }

    /**
     * Builds the drawer menu from nine hard-coded entries with ids 1 to 9, each with its own title
     * and drawable. Entries 8 and 9 share the same icon.
     */
    private void setRecyclerNavigationMenuItem()
    {
        //--Start---set Details List Menu-------------------------------------------------------
        NavigationModel navigationModel_1 = new NavigationModel();
        navigationModel_1.setId(1);
        navigationModel_1.setDrawable(R.drawable.ic_phone_yellow_80);
        navigationModel_1.setTitle("تماس باما");

        NavigationModel navigationModel_2 = new NavigationModel();
        navigationModel_2.setId(2);
        navigationModel_2.setDrawable(R.drawable.ic_about_yellow_80);
        navigationModel_2.setTitle("درباره ی ما");

        NavigationModel navigationModel_3 = new NavigationModel();
        navigationModel_3.setId(3);
        navigationModel_3.setDrawable(R.drawable.ic_app_info_yellow_80);
        navigationModel_3.setTitle("داستان اپ");

        NavigationModel navigationModel_4 = new NavigationModel();
        navigationModel_4.setId(4);
        navigationModel_4.setDrawable(R.drawable.ic_store_yellow_80);
        navigationModel_4.setTitle("فروشگاه");

        NavigationModel navigationModel_5 = new NavigationModel();
        navigationModel_5.setId(5);
        navigationModel_5.setDrawable(R.drawable.ic_money_yellow_80);
        navigationModel_5.setTitle("حمایت از اپ");

        NavigationModel navigationModel_6 = new NavigationModel();
        navigationModel_6.setId(6);
        navigationModel_6.setDrawable(R.drawable.ic_share_yellow_24);
        navigationModel_6.setTitle("اشتراک گذاری با دوستان");

        NavigationModel navigationModel_7 = new NavigationModel();
        navigationModel_7.setId(7);
        navigationModel_7.setDrawable(R.drawable.ic_version_app_yellow_24);
        navigationModel_7.setTitle("نسخه اپلیکیشن");

        NavigationModel navigationModel_8 = new NavigationModel();
        navigationModel_8.setId(8);
        navigationModel_8.setDrawable(R.drawable.ic_hamber_menu_yellow_24);
        navigationModel_8.setTitle("لیست اختصاصی");

        NavigationModel navigationModel_9 = new NavigationModel();
        navigationModel_9.setId(9);
        navigationModel_9.setDrawable(R.drawable.ic_hamber_menu_yellow_24);
        navigationModel_9.setTitle("شهیدان");
        //--End---set Details List Menu---------------------------------------------------------

        navigationModels.add(navigationModel_1);
        navigationModels.add(navigationModel_2);
        navigationModels.add(navigationModel_3);
        navigationModels.add(navigationModel_4);
        navigationModels.add(navigationModel_5);
        navigationModels.add(navigationModel_6);
        navigationModels.add(navigationModel_7);
        navigationModels.add(navigationModel_8);
        navigationModels.add(navigationModel_9);

        // The adapter receives the activity and the filled list. It is set once, with no network
        // involved.
        NavigationAdapter adapter = new NavigationAdapter(this,navigationModels);
        rvNavigationMenu.setAdapter(adapter);
    }

    /**
     * Requests the list with the key "getSuperHero" and attaches a MainSuperHeroAdapter only when
     * a body arrives.
     */
    private void setRecyclerSuperHero()
    {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<ArrayList<SuperHeroesModel>>call = apiService.getItemSuperHeroList("getSuperHero");
        call.enqueue(new Callback<ArrayList<SuperHeroesModel>>() {
            @Override
            public void onResponse(Call<ArrayList<SuperHeroesModel>> call, Response<ArrayList<SuperHeroesModel>> response)
            {
                superHeroList = response.body();
                // An error answer has no body, so rvSuperHeroList keeps no adapter and shows
                // nothing.
                if (superHeroList == null) return;
                MainSuperHeroAdapter adapter = new MainSuperHeroAdapter(MainActivity.this,superHeroList);
                rvSuperHeroList.setAdapter(adapter);
            }

            // On a network failure the list likewise stays without an adapter.
            @Override
            public void onFailure(Call<ArrayList<SuperHeroesModel>> call, Throwable t) {

            }
        });
    }

    /**
     * Same pattern as setRecyclerSuperHero, but with the key "getOldSuperHero",
     * OldSuperHeroAdapter and rvOldHeroList.
     */
    private void setRecyclerOldHero()
    {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<ArrayList<SuperHeroesModel>>call = apiService.getItemOldSuperHero("getOldSuperHero");
        call.enqueue(new Callback<ArrayList<SuperHeroesModel>>() {
            @Override
            public void onResponse(Call<ArrayList<SuperHeroesModel>> call, Response<ArrayList<SuperHeroesModel>> response)
            {
                oldHeroList = response.body();
                // A missing body leaves rvOldHeroList without an adapter.
                if (oldHeroList == null) return;
                OldSuperHeroAdapter adapter = new OldSuperHeroAdapter(MainActivity.this,oldHeroList);
                rvOldHeroList.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<ArrayList<SuperHeroesModel>> call, Throwable t) {

            }
        });
    }

    /**
     * Requests the commercial items with the key "getComList" and fills rvCommercialsList through
     * CommercialsAdapter.
     */
    private void setRecyclerCommercials()
    {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<ArrayList<CommercialsModel>>call = apiService.getItemCommercialsList("getComList");
        call.enqueue(new Callback<ArrayList<CommercialsModel>>() {
            @Override
            public void onResponse(Call<ArrayList<CommercialsModel>> call, Response<ArrayList<CommercialsModel>> response)
            {
                // The adapter is attached only when a response with a body arrives. On failure or
                // an error answer, rvCommercialsList has no adapter.
                commercialsModels = response.body();
                if (commercialsModels == null) return;
                CommercialsAdapter adapter = new CommercialsAdapter(MainActivity.this,commercialsModels);
                rvCommercialsList.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<ArrayList<CommercialsModel>> call, Throwable t) {

            }
        });
    }

    /**
     * Requests a single message with the key "getMessage" and, when it has a title, fills the
     * message box and shows it.
     */
    private void setMessageVip()
    {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<MessageVipModel>call = apiService.getPostMessageVip("getMessage");
        call.enqueue(new Callback<MessageVipModel>() {
            @Override
            public void onResponse(Call<MessageVipModel> call, Response<MessageVipModel> response)
            {
                messageVipModel = response.body();

                // An error answer, or a missing or empty title, leaves the box untouched: its texts,
                // image and link listener are not set.
                if (messageVipModel != null && !TextUtils.isEmpty(messageVipModel.getTitleM()))
                {
                    // Picasso loads the image URL into imgPicMessageVip in the background. The
                    // text fields below are set without waiting for it.
                    Picasso.get().load(messageVipModel.getImgM()).into(imgPicMessageVip);
                    txtHeadMessageVip.setText(messageVipModel.getHeadM());
                    txtTitleMessageVip.setText(messageVipModel.getTitleM());
                    txtDescMessageVip.setText(messageVipModel.getDescM());
                    txtDateMessageVip.setText(messageVipModel.getDateM());

                    // The listener reads messageVipModel when the link text is tapped, so it uses
                    // whatever the field holds at that moment.
                    txtTargetMessageVip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // An empty target shows a toast saying there is no link. Any other
                            // value is parsed as a Uri and opened with ACTION_VIEW after a short
                            // waiting toast.
                            if (messageVipModel.getTargetM().isEmpty() || messageVipModel.getTargetM().equals("")) {
                                Toast.makeText(MainActivity.this, "لینکی برای این پیام وجود ندارد", Toast.LENGTH_SHORT).show();
                            } else {

                                Toast.makeText(MainActivity.this, "لطفاٌ چند لحظه صبر کنید...", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(messageVipModel.getTargetM()));
                                startActivity(intent);
                            }
                        }
                    });

                    // The box becomes visible only after its texts, image request and listener are
                    // in place.
                    linearMessageVip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<MessageVipModel> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the key "show". Any non-empty status in the answer opens dialogIntro, and the status
     * text itself is never displayed.
     */
    private void setIntroStatus()
    {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<IntroModel>call = apiService.getIntro("show");
        call.enqueue(new Callback<IntroModel>() {
            @Override
            public void onResponse(Call<IntroModel> call, Response<IntroModel> response)
            {
                introModel = response.body();

                // Only null or length zero counts as empty here. A status of "0" or "false" still
                // shows the dialog.
                if (introModel != null && !TextUtils.isEmpty(introModel.getStatus()))
                {
                    dialogIntro.show();
                }
            }

            @Override
            public void onFailure(Call<IntroModel> call, Throwable t) {

            }
        });
    }

    /**
     * Requests the commercial page with the key "ComPage". When it has a title, the method fills
     * dialogCommercialsVip, wires its two buttons and shows it.
     */
    private void setComPage()
    {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<CommercialPageModel>call = apiService.getCommercialPage("ComPage");
        call.enqueue(new Callback<CommercialPageModel>() {
            @Override
            public void onResponse(Call<CommercialPageModel> call, Response<CommercialPageModel> response)
            {
                commercialPageModel = response.body();

                // A missing body or an empty title skips everything below, so the dialog is never
                // shown and its buttons get no listeners.
                if (commercialPageModel != null && !TextUtils.isEmpty(commercialPageModel.getTitle()))
                {
                    txtTitleComPage.setText(commercialPageModel.getTitle());
                    txtDescComPage.setText(commercialPageModel.getDescription());
                    // The image loads in the background and may appear after the dialog is already
                    // on screen.
                    Picasso.get().load(commercialPageModel.getImg()).into(imgPictureComPage);

                    btnGotoComPage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The link is read from commercialPageModel at click time. A link that no
                            // app can open shows a toast instead.
                            Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(commercialPageModel.getLink()));
                            try
                            {
                                startActivity(intent);
                            }
                            catch (ActivityNotFoundException e)
                            {
                                Toast.makeText(MainActivity.this, "لینکی بارگذاری نشده", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                    // Shown only after the title, description and target button are set. The close
                    // button is wired right after.
                    dialogCommercialsVip.show();

                    btnCloseDialogComPage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            dialogCommercialsVip.dismiss();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<CommercialPageModel> call, Throwable t) {

            }
        });
    }

    /**
     * Back first closes the right-hand drawer. Only when the drawer is closed does it fall through
     * to the default handling.
     */
    @Override
    public void onBackPressed()
    {
        // Checks Gravity.RIGHT, the same side btnHamberMenu opens, so a drawer opened by the
        // toolbar is always the one found here.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT))
        {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        }
        else {
            Toast.makeText(this, "از برنامه خارج شدید", Toast.LENGTH_LONG).show();
            // The toast is shown before the default back handling runs, so it stays visible while
            // the screen closes.
            super.onBackPressed();
        }
    }

}
