/*
 * Drives MainActivity end to end under Robolectric: a test may override entries in answers, calls
 * start(), then idles the main looper until Retrofit callbacks and Picasso loads land, and checks
 * views, dialogs, toasts and started intents. Setup and teardown bracket every test, pointing
 * ApiClient at a fresh MockWebServer through the base-URL system property and clearing it
 * afterwards. The helpers build on each other: waitFor pumps the looper, loaded and row wait for
 * adapters and view holders on top of it, and clickMenu taps drawer rows by their 1-based item
 * number. Answers are read when each request arrives, so tests change them before calling start().
 */
package ir.gardavex.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.makeramen.roundedimageview.RoundedImageView;

import ir.gardavex.favorite.Adapters.CommercialsAdapter;
import ir.gardavex.favorite.Adapters.MainSuperHeroAdapter;
import ir.gardavex.favorite.Adapters.OldSuperHeroAdapter;
import ir.gardavex.favorite.Adapters.TestOldSuperAdapter;
import ir.gardavex.favorite.Models.CommercialsModel;
import ir.gardavex.favorite.Models.SuperHeroesModel;
import ir.gardavex.favorite.Retrofit.ApiClient;

import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts MainActivity as the launcher would, against a local server that answers each ApiService
 * path with the JSON that the test puts in answers, and any other path with a picture.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Toast text expected when a hero's link field is empty; it is compared in full, so it must
     * match the activity's text exactly.
     */
    private static final String NO_LINK = "لینکی بارگذاری نشده";

    /**
     * Maps a request path to its JSON body and is read by the dispatcher on every request;
     * startServer gives each ApiService path an empty answer, so a test overrides only the paths
     * it checks.
     */
    private final Map<String, String> answers = new HashMap<>();
    /**
     * Status for JSON paths only: picture answers keep MockResponse's default 200, so images still
     * load while a test sets 500.
     */
    private int answerStatus = 200;
    private MockWebServer server;
    /**
     * Replaced by each start() call, so a test that starts twice checks the second instance.
     */
    private MainActivity activity;

    @Before
    public void startServer() throws Exception {
        // Empty defaults: empty arrays for the list paths, and objects whose title or status is
        // empty, which leave the VIP box, the intro dialog and the commercial dialog hidden.
        answers.put("/GetSliderMain.php", "[]");
        answers.put("/GetSuperHeroList.php", "[]");
        answers.put("/GetOldSuperHeroList.php", "[]");
        answers.put("/GetCommercialList.php", "[]");
        answers.put("/GetPost.php", "{\"titleM\":\"\"}");
        answers.put("/GetIntro.php", "{\"status\":\"\"}");
        answers.put("/GetCommercialPage.php", "{\"title\":\"\"}");
        // A real PNG from the app's resources, served for every path not in answers, so any image
        // URL built with server.url decodes into a bitmap; the relative path assumes the tests run
        // from the module directory.
        byte[] picture = Files.readAllBytes(Paths.get("src/main/res/drawable/ic_store_yellow_80.png"));
        server = new MockWebServer();
        // A dispatcher instead of queued responses, because the activity's API calls and Picasso's
        // image fetches arrive in no fixed order.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // getPath includes any query string, so a request carrying parameters would miss
                // its entry and receive the picture instead of JSON.
                String json = answers.get(request.getPath());
                return json != null ? new MockResponse().setResponseCode(answerStatus).setBody(json)
                        : new MockResponse().setBody(new Buffer().write(picture));
            }
        });
        // Started before any test body runs, so tests can build image URLs with server.url while
        // filling answers.
        server.start();
        // ApiClient reads this property on every getClient call, so it must be set before start()
        // creates the activity.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        // Clearing the property lets ApiClient fall back to its default address, so no later test
        // reaches this closed server.
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        server.shutdown();
    }

    /** Does the host's part: creates PicassoProvider as a phone does at app start, then MainActivity. */
    private void start() {
        Application application = RuntimeEnvironment.getApplication();
        // The returned type is ignored; the lookup only makes Robolectric create the provider
        // registered under this authority.
        application.getContentResolver().getType(Uri.parse("content://ir.gardavex.favorite.com.squareup.picasso"));
        // setup() drives the activity from create through resume, so its requests go out here;
        // their callbacks are posted to the main looper (see ApiClient) and show their effects
        // once the looper is idled, as waitFor does.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper and draws the window, in bounded steps, until the condition holds. */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        View decor = activity.getWindow().getDecorView();
        // The bitmap must be at least 1x1, hence Math.max in case the decor has no size yet; the
        // canvas is made once and reused by every round.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888));
        // At most 300 rounds of 20 ms looper time plus a 5 ms real sleep; the sleep gives the
        // network and image threads wall time to deliver before the next idle.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Each round also draws the whole window, so an exception from drawing a freshly bound
            // view fails the wait at once.
            decor.draw(canvas);
            Thread.sleep(5);
        }
        // Checked again after the loop so a condition that never held fails here, instead of later
        // as a null pointer.
        assertTrue(condition.getAsBoolean());
    }

    private View row(RecyclerView list, int position) throws InterruptedException {
        // View holders exist only for laid-out rows, so the list is scrolled first and waitFor
        // then runs layout until the position has one.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        // Returns the row's root view; hero rows are cast to RoundedImageView by the tests, so
        // their item layout's root must be that image.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private RecyclerView loaded(int id) throws InterruptedException {
        RecyclerView list = activity.findViewById(id);
        // A non-null adapter marks that the list answer arrived and succeeded: with error answers
        // the adapters stay null.
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private void clickMenu(int itemId) throws InterruptedException {
        // Takes 1-based drawer item numbers and converts them to adapter positions, so
        // clickMenu(1) taps row 0.
        row(activity.findViewById(R.id.rv_main_navigation_listMenu), itemId - 1).performClick();
    }

    private Uri nextOpened() {
        // Consumes the oldest started activity not yet read, so each call pairs with one earlier
        // click; if nothing was started the intent is null and getAction throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getData();
    }

    private static int shownResource(ImageView view) {
        // Throws ClassCastException unless the view shows a RoundedDrawable; a bitmap decoded from
        // a resource reports that resource id, while one decoded from downloaded bytes reports
        // none, which callers test with <= 0.
        return shadowOf(((RoundedDrawable) view.getDrawable()).getSourceBitmap()).getCreatedFromResId();
    }

    private static void assertFromResource(int drawable, RoundedImageView view) {
        assertEquals(drawable, shownResource(view));
    }

    @Test
    public void homeScreenBuildsNineDrawerEntries() throws Exception {
        start();
        RecyclerView menu = activity.findViewById(R.id.rv_main_navigation_listMenu);
        // Nine entries in total; the titles of the first and last rows pin the order in which
        // MainActivity builds them.
        assertEquals(9, menu.getAdapter().getItemCount());
        assertEquals("تماس باما", ((TextView) row(menu, 0).findViewById(R.id.tv_navigationItem_title)).getText().toString());
        assertEquals("شهیدان", ((TextView) row(menu, 8).findViewById(R.id.tv_navigationItem_title)).getText().toString());
    }

    @Test
    public void hamburgerOpensRightDrawerAndBackClosesItThenLeaves() throws Exception {
        start();
        activity.findViewById(R.id.iv_toolbarMain_hamberMenu).performClick();
        // The drawer opens from the right edge, hence Gravity.RIGHT; opening animates, so the
        // state is polled rather than read once.
        waitFor(() -> activity.drawerLayout.isDrawerOpen(Gravity.RIGHT));

        // With the drawer open, back only closes it and keeps the activity running.
        activity.onBackPressed();
        waitFor(() -> !activity.drawerLayout.isDrawerOpen(Gravity.RIGHT));
        assertFalse(activity.isFinishing());

        // With the drawer closed, back shows the exit toast and finishes the activity.
        activity.onBackPressed();
        assertEquals("از برنامه خارج شدید", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void giftIconShowsDialogThatItsCloseIconDismisses() throws Exception {
        start();
        activity.findViewById(R.id.iv_toolbarMain_gitApp).performClick();
        // No waiting is needed: the gift dialog is already showing when the click returns.
        assertTrue(activity.dialogGiftApp.isShowing());
        activity.dialogGiftApp.findViewById(R.id.iv_dialogGitApp_btnCloseDialog).performClick();
        assertFalse(activity.dialogGiftApp.isShowing());
    }

    @Test
    public void infoItemsShowOnlyTheirOwnBoxUntilClosed() throws Exception {
        start();
        // Boxes are listed in drawer-item order, so item n must show only boxes[n-1]; item 4 opens
        // the store instead of a box, so the loop stops at item 3 and support, item 5, has its own
        // test.
        int[] boxes = {R.id.rel_dialogNavigationMenu_contactUs, R.id.rel_dialogNavigationMenu_AboutMe,
                R.id.rel_dialogNavigationMenu_AppInfo, R.id.rel_dialogNavigationMenu_AppSupport};
        for (int item = 1; item <= 3; item++) {
            clickMenu(item);
            // Taken from ShadowDialog because the info dialog is reached only through the tap.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            for (int box = 0; box < boxes.length; box++) {
                assertEquals(box == item - 1 ? View.VISIBLE : View.GONE, dialog.findViewById(boxes[box]).getVisibility());
            }
            dialog.findViewById(R.id.fab_dialogNavigationMenu_btnCloseDialog).performClick();
            assertFalse(dialog.isShowing());
            // Closing must also hide the item's box; if the same dialog is reused, a box left
            // visible would fail the next round's check.
            assertEquals(View.GONE, dialog.findViewById(boxes[item - 1]).getVisibility());
        }
    }

    @Test
    public void supportAnswersOpenStorePaymentAndProfile() throws Exception {
        start();
        // Item 5 shows the support box; each of its three answers starts one ACTION_VIEW, read
        // back in click order by nextOpened.
        clickMenu(5);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rel_dialogNavigationMenu_AppSupport).getVisibility());
        dialog.findViewById(R.id.tv_dialogNavigationMenu_answer1AppSupport).performClick();
        assertEquals("https://store.example/", nextOpened().toString());
        dialog.findViewById(R.id.tv_dialogNavigationMenu_answer2AppSupport).performClick();
        assertEquals("https://payment.example/donate", nextOpened().toString());
        dialog.findViewById(R.id.tv_dialogNavigationMenu_answer3AppSupport).performClick();
        assertEquals("https://social.example/profile", nextOpened().toString());
    }

    @Test
    public void storeItemOpensStoreAndShareItemSharesDownloadLink() throws Exception {
        start();
        // Item 4 opens the store link directly, with no dialog.
        clickMenu(4);
        assertEquals("https://store.example/", nextOpened().toString());

        // Item 6 wraps a text/plain ACTION_SEND in a chooser, so the chooser is read first and the
        // share intent taken from its EXTRA_INTENT.
        clickMenu(6);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://app-host.example/Download/App/SuperHero/SuperHero.apk", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void versionItemToastsVersionAndLastItemsToastComingSoon() throws Exception {
        start();
        clickMenu(7);
        // Only the ending is checked, so the wording before the version number may change without
        // failing the test.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("1.0"));
        clickMenu(8);
        assertEquals("بزودی ...", ShadowToast.getTextOfLatestToast());
        // Items 8 and 9 show the same text, so the toast record is cleared between them; otherwise
        // the check after item 9 could pass on item 8's toast.
        ShadowToast.reset();
        clickMenu(9);
        assertEquals("بزودی ...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sliderShowsOneSlidePerRecordAndToastsOnTap() throws Exception {
        // Both slide URLs point back at the mock server, which answers these unknown paths with
        // the picture.
        answers.put("/GetSliderMain.php", "[{\"img\":\"" + server.url("/s1.png") + "\"},{\"img\":\"" + server.url("/s2.png") + "\"}]");
        start();
        // The slider's first child gets one child view per slide, so a non-zero count marks that
        // the slider answer arrived.
        ViewGroup slides = (ViewGroup) activity.sliderLayoutMain.getChildAt(0);
        waitFor(() -> slides.getChildCount() > 0);
        assertEquals(2, slides.getChildCount());
        // The tap toasts a fixed text rather than anything taken from the record, which holds only
        // img.
        slides.getChildAt(1).performClick();
        assertEquals("افتخار ایران و ایرانی\uD83C\uDF39", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void heroTapFillsDetailDialogWhoseButtonsOpenLinks() throws Exception {
        // The first hero fills every field, with facebook empty to reach the no-link toast; the
        // second has a blank nikName and no picture and counts only toward the list size here.
        answers.put("/GetSuperHeroList.php", "[{\"nikName\":\"Nik\",\"fullName\":\"Full Name\",\"imgUrl\":\"" + server.url("/h.png")
                + "\",\"job\":\"Job\",\"birthday\":\"1300\",\"desc\":\"Desc\",\"notice\":\"Note\",\"biography\":\"https://bio.example/\","
                + "\"website\":\"https://web.example/\",\"instagram\":\"https://instagram.example/\",\"telegram\":\"https://telegram.example/\","
                + "\"twitter\":\"https://twitter.example/\",\"youtube\":\"https://youtube.example/\",\"facebook\":\"\"},"
                + "{\"nikName\":\" \",\"fullName\":\"Nobody\",\"imgUrl\":\"\"}]");
        start();
        RecyclerView heroes = loaded(R.id.rv_Main_ListHero);
        assertEquals(2, heroes.getAdapter().getItemCount());

        row(heroes, 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        int[] texts = {R.id.tv_dialogDetail_listSuperHero_nikName, R.id.tv_dialogDetail_listSuperHero_fullName, R.id.tv_dialogDetail_listSuperHero_job,
                R.id.tv_dialogDetail_listSuperHero_birthday, R.id.tv_dialogDetail_listSuperHero_description, R.id.tv_dialogDetail_listSuperHero_note};
        String[] expected = {"Nik", "Full Name", "Job", "1300", "Desc", "Note"};
        // texts and expected are parallel arrays: each label must show the JSON value at the same
        // index.
        for (int i = 0; i < texts.length; i++) {
            assertEquals(expected[i], ((TextView) dialog.findViewById(texts[i])).getText().toString());
        }
        int[] links = {R.id.iv_dialogDetail_listSuperHero_btnWebSite, R.id.iv_dialogDetail_listSuperHero_btnInstagram,
                R.id.iv_dialogDetail_listSuperHero_btnTelegram, R.id.iv_dialogDetail_listSuperHero_btnTwitter,
                R.id.iv_dialogDetail_listSuperHero_btnYoutube, R.id.btn_dialogDetail_listSuperHero_btnGoToBio};
        String[] urls = {"https://web.example/", "https://instagram.example/", "https://telegram.example/",
                "https://twitter.example/", "https://youtube.example/", "https://bio.example/"};
        // links and urls are parallel; each button, the bio button included, must start exactly
        // one ACTION_VIEW with its field's URL.
        for (int i = 0; i < links.length; i++) {
            dialog.findViewById(links[i]).performClick();
            assertEquals(urls[i], nextOpened().toString());
        }
        // An empty facebook value toasts NO_LINK and starts nothing; every earlier intent was
        // consumed by nextOpened, so the queue must now be empty.
        dialog.findViewById(R.id.iv_dialogDetail_listSuperHero_btnFaceBook).performClick();
        assertEquals(NO_LINK, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        dialog.findViewById(R.id.fab_dialogDetail_listSuperHero_btnCloseDialog).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void heroWithBlankNicknameToastsAndHeroWithoutPictureShowsFlag() throws Exception {
        answers.put("/GetSuperHeroList.php", "[{\"nikName\":\" \",\"fullName\":\"Nobody\",\"imgUrl\":\"\"}]");
        start();
        // The hero row's root is the image itself, hence the cast; an empty imgUrl leaves the flag
        // resource showing.
        RoundedImageView icon = (RoundedImageView) row(loaded(R.id.rv_Main_ListHero), 0);
        assertFromResource(R.drawable.iran_flag, icon);
        // A nickname of a single space counts as missing: the tap toasts and opens no dialog, so
        // no dialog was ever shown.
        icon.performClick();
        assertEquals("درحال حاضر اطلاعاتی برای بارگذاری وجود ندارد", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void heroWithoutPictureOpensDialogShowingFlag() throws Exception {
        answers.put("/GetSuperHeroList.php", "[{\"nikName\":\"Nik\",\"fullName\":\"Full Name\",\"imgUrl\":\"\"}]");
        start();
        row(loaded(R.id.rv_Main_ListHero), 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's picture also falls back to the flag when imgUrl is empty, not only the list
        // row.
        assertFromResource(R.drawable.iran_flag, dialog.findViewById(R.id.riv_dialogDetail_listSuperHero_pic));
    }

    /** Binds a row to a picture still loading, rebinds it to a record without one, and lets the load land. */
    private void assertRecycledRowKeepsFallback(RecyclerView.Adapter adapter, int image, int fallback) throws Exception {
        // The hero list only serves as parent for inflating rows; the holders made below are never
        // attached to it.
        RecyclerView parent = activity.findViewById(R.id.rv_Main_ListHero);
        RecyclerView.ViewHolder recycled = adapter.onCreateViewHolder(parent, 0);
        RecyclerView.ViewHolder sibling = adapter.onCreateViewHolder(parent, 0);
        // recycled starts on record 0, whose picture is loading, then is rebound to record 1,
        // which has none; sibling stays on record 0 so its picture shows when that download has
        // landed.
        adapter.onBindViewHolder(recycled, 0);
        adapter.onBindViewHolder(sibling, 0);
        adapter.onBindViewHolder(recycled, 1);
        ImageView loaded = sibling.itemView.findViewById(image);
        // A sibling bitmap not made from a resource means record 0's picture was delivered, so any
        // late load aimed at the recycled view has run by then.
        waitFor(() -> loaded.getDrawable() != null && shownResource(loaded) <= 0);
        // The recycled view must still show the fallback: the earlier load for record 0 must not
        // overwrite the rebound row.
        assertFromResource(fallback, recycled.itemView.findViewById(image));
    }

    @Test
    public void recycledRowWithoutPictureKeepsFallbackWhenEarlierLoadLands() throws Exception {
        start();
        // The adapters are built straight from Gson lists, outside the activity, so their rows can
        // be bound and rebound by hand.
        Type heroes = new TypeToken<ArrayList<SuperHeroesModel>>() {}.getType();
        // %s gives each adapter its own path, /late1.png to /late3.png, so each check waits on a
        // URL not already fetched for an earlier adapter.
        String late = "[{\"fullName\":\"A\",\"imgUrl\":\"" + server.url("/late") + "%s.png\"},{\"nikName\":\"B\",\"imgUrl\":\"\"}]";
        assertRecycledRowKeepsFallback(new OldSuperHeroAdapter(activity, new Gson().fromJson(String.format(late, 1), heroes)),
                R.id.riv_rvOldSuperHero_pic, R.drawable.iran_flag);
        assertRecycledRowKeepsFallback(new MainSuperHeroAdapter(activity, new Gson().fromJson(String.format(late, 2), heroes)),
                R.id.riv_rvSuperHero_pic, R.drawable.iran_flag);
        String commercials = "[{\"pic\":\"" + server.url("/late3.png") + "\"},{\"pic\":\"\"}]";
        // Commercial rows fall back to the gift drawable instead of the flag.
        assertRecycledRowKeepsFallback(new CommercialsAdapter(activity, new Gson().fromJson(commercials, new TypeToken<ArrayList<CommercialsModel>>() {}.getType())),
                R.id.riv_rvCommercials_pic, R.drawable.ic_gift_toolbar_yellow_24);
    }

    @Test
    public void oldHeroTapToastsFullNameAndMissingPictureShowsFlag() throws Exception {
        answers.put("/GetOldSuperHeroList.php", "[{\"fullName\":\"First Hero\",\"imgUrl\":\"" + server.url("/o.png") + "\"},"
                + "{\"fullName\":\"Second Hero\",\"imgUrl\":\"\"}]");
        start();
        RecyclerView oldHeroes = loaded(R.id.rv_Main_ListOldHero);
        assertEquals(2, oldHeroes.getAdapter().getItemCount());
        // The second record has no picture, so its row shows the flag; tapping an old hero toasts
        // its fullName instead of opening a dialog.
        RoundedImageView second = (RoundedImageView) row(oldHeroes, 1);
        assertFromResource(R.drawable.iran_flag, second);
        second.performClick();
        assertEquals("Second Hero", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commercialDetailOpensTargetAndMissingPictureShowsGift() throws Exception {
        answers.put("/GetCommercialList.php", "[{\"pic\":\"" + server.url("/c.png") + "\",\"target\":\"https://shop.example/1\"},"
                + "{\"pic\":\"\",\"target\":\"https://shop.example/2\"}]");
        start();
        RecyclerView commercials = loaded(R.id.rv_Main_ListCommercials);
        assertEquals(2, commercials.getAdapter().getItemCount());
        View second = row(commercials, 1);
        assertFromResource(R.drawable.ic_gift_toolbar_yellow_24, second.findViewById(R.id.riv_rvCommercials_pic));
        // The detail button opens the row's target even though this row has no picture.
        second.findViewById(R.id.btn_rvCommercials_btnDetail).performClick();
        assertEquals("https://shop.example/2", nextOpened().toString());
    }

    private void startWithVipMessage(String title, String target) throws Exception {
        // title and target are spliced into the JSON unescaped, so callers must pass values
        // without quotes or backslashes.
        answers.put("/GetPost.php", "{\"headM\":\"Head\",\"titleM\":\"" + title + "\",\"descM\":\"Desc\",\"dateM\":\"1403/01/01\","
                + "\"imgM\":\"" + server.url("/v.png") + "\",\"targetM\":\"" + target + "\"}");
        start();
        // An empty title still arrives as an empty string, so getTitleM becoming non-null marks
        // the answer's arrival in every case.
        waitFor(() -> activity.messageVipModel.getTitleM() != null);
    }

    @Test
    public void vipMessageFillsBoxWhoseLinkOpensTarget() throws Exception {
        startWithVipMessage("Title", "https://vip.example/");
        // A non-empty title makes the VIP box visible and fills its four texts from the answer.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_Main_vipBox).getVisibility());
        assertEquals("Title", ((TextView) activity.findViewById(R.id.tv_Main_vipBox_titleMessage)).getText().toString());
        assertEquals("Head", ((TextView) activity.findViewById(R.id.tv_Main_vipBox_head)).getText().toString());
        assertEquals("Desc", ((TextView) activity.findViewById(R.id.tv_Main_vipBox_description)).getText().toString());
        assertEquals("1403/01/01", ((TextView) activity.findViewById(R.id.tv_Main_vipBox_date)).getText().toString());
        activity.findViewById(R.id.tv_Main_vipBox_LinkTo).performClick();
        assertEquals("https://vip.example/", nextOpened().toString());
    }

    @Test
    public void vipMessageWithoutTargetToastsAndWithoutTitleStaysHidden() throws Exception {
        startWithVipMessage("Title", "");
        // An empty targetM makes the link toast and start nothing.
        activity.findViewById(R.id.tv_Main_vipBox_LinkTo).performClick();
        assertEquals("لینکی برای این پیام وجود ندارد", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The second start() replaces activity; an empty titleM keeps the box GONE even though a
        // target is present.
        startWithVipMessage("", "https://vip.example/");
        assertEquals(View.GONE, activity.findViewById(R.id.ll_Main_vipBox).getVisibility());
    }

    @Test
    public void introStatusShowsStartupDialogAndEmptyStatusShowsNone() throws Exception {
        answers.put("/GetIntro.php", "{\"status\":\"1\"}");
        start();
        // A non-null status marks the answer's arrival; the status "1" then shows the startup
        // dialog.
        waitFor(() -> activity.introModel.getStatus() != null);
        assertTrue(activity.dialogIntro.isShowing());

        // Changed before the second start, so the new activity receives the empty status and shows
        // no dialog.
        answers.put("/GetIntro.php", "{\"status\":\"\"}");
        start();
        waitFor(() -> activity.introModel.getStatus() != null);
        assertFalse(activity.dialogIntro.isShowing());
    }

    @Test
    public void commercialPageFillsDialogThatOpensLinkAndCloses() throws Exception {
        answers.put("/GetCommercialPage.php", "{\"title\":\"Offer\",\"description\":\"Details\",\"img\":\"" + server.url("/p.png")
                + "\",\"link\":\"https://offer.example/\"}");
        start();
        // Once the page arrives with a non-empty title, the commercial dialog shows without any
        // tap.
        waitFor(() -> activity.commercialPageModel.getTitle() != null);
        Dialog dialog = activity.dialogCommercialsVip;
        assertTrue(dialog.isShowing());
        assertEquals("Offer", ((TextView) dialog.findViewById(R.id.tv_dialogCommercialsVip_title)).getText().toString());
        assertEquals("Details", ((TextView) dialog.findViewById(R.id.tv_dialogCommercialsVip_desc)).getText().toString());
        dialog.findViewById(R.id.btn_dialogCommercials_btnTarget).performClick();
        assertEquals("https://offer.example/", nextOpened().toString());
        dialog.findViewById(R.id.btn_dialogCommercials_btnClose).performClick();
        assertFalse(dialog.isShowing());

        // A second activity whose page has an empty title must leave its own dialog hidden.
        answers.put("/GetCommercialPage.php", "{\"title\":\"\"}");
        start();
        waitFor(() -> activity.commercialPageModel.getTitle() != null);
        assertFalse(activity.dialogCommercialsVip.isShowing());
    }

    @Test
    public void errorAnswersAndMissingTitlesLeaveHomeScreenEmpty() throws Exception {
        // 500 on every JSON path: Retrofit gives no body for a non-2xx answer, so each model field
        // stays null; pictures still answer 200.
        answerStatus = 500;
        start();
        waitFor(() -> activity.imageListSliderMain == null && activity.superHeroList == null && activity.oldHeroList == null
                && activity.commercialsModels == null && activity.messageVipModel == null && activity.introModel == null
                && activity.commercialPageModel == null);
        assertEquals(0, ((ViewGroup) activity.sliderLayoutMain.getChildAt(0)).getChildCount());
        for (int list : new int[] {R.id.rv_Main_ListHero, R.id.rv_Main_ListOldHero, R.id.rv_Main_ListCommercials}) {
            assertNull(((RecyclerView) activity.findViewById(list)).getAdapter());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.ll_Main_vipBox).getVisibility());
        assertFalse(activity.dialogIntro.isShowing() || activity.dialogCommercialsVip.isShowing());

        answerStatus = 200;
        // Back to 200 with partial objects: headM without titleM, and description without title.
        answers.put("/GetPost.php", "{\"headM\":\"Head\"}");
        answers.put("/GetCommercialPage.php", "{\"description\":\"Details\"}");
        start();
        // Waits on the fields Gson did fill, proving both answers arrived; the VIP box and the
        // commercial dialog still stay hidden because each needs its title.
        waitFor(() -> activity.messageVipModel.getHeadM() != null && activity.commercialPageModel.getDescription() != null);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_Main_vipBox).getVisibility());
        assertFalse(activity.dialogCommercialsVip.isShowing());
    }

    @Test
    public void testOldSuperAdapterShowsRowPerHeroAndToastsFullName() throws Exception {
        start();
        List<SuperHeroesModel> heroes = new Gson().fromJson("[{\"fullName\":\"First Hero\",\"imgUrl\":\"" + server.url("/t1.png") + "\"},"
                + "{\"fullName\":\"Second Hero\",\"imgUrl\":\"" + server.url("/t2.png") + "\"}]", new TypeToken<List<SuperHeroesModel>>() {}.getType());
        // The test builds its own horizontal list for TestOldSuperAdapter and adds it beside the
        // VIP box so the window lays it out.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        list.setAdapter(new TestOldSuperAdapter(activity, heroes));
        ((ViewGroup) activity.findViewById(R.id.ll_Main_vipBox).getParent()).addView(list);
        // Two attached children means both records were bound; the first row's tap then toasts its
        // fullName.
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        assertEquals("First Hero", ShadowToast.getTextOfLatestToast());
    }
}
