package ir.gardavex.favorite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import ir.gardavex.favorite.Retrofit.ApiClient;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a user would, with Robolectric as the host: brings up the stub server on
 * stubs/data, launches MainActivity against it, lets the answers and pictures land, and writes the
 * screen with its open dialogs to target/home-screen.png. The plain test run leaves it out; the
 * README gives its command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppLauncher {

    private static final int PORT = 8080;

    @Test
    public void launch() throws Exception {
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        Process server = new ProcessBuilder(java, "stubs/server/StubServer.java", String.valueOf(PORT), "stubs/data").inheritIO().start();
        try {
            waitForServer();
            System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://localhost:" + PORT + "/");
            // A phone's host creates the app's content providers, PicassoProvider among them, before the activity.
            RuntimeEnvironment.getApplication().getContentResolver().getType(Uri.parse("content://ir.gardavex.favorite.com.squareup.picasso"));
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
            for (int i = 0; i < 200; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(10);
            }
            writeScreen(activity.getWindow().getDecorView());
        } finally {
            server.destroy();
        }
    }

    private static void waitForServer() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket("localhost", PORT)) {
                return;
            } catch (java.io.IOException notYet) {
                Thread.sleep(200);
            }
        }
        throw new IllegalStateException("stub server did not start on port " + PORT);
    }

    /** Draws the window and, centred over it, each dialog that is showing, as a phone shows them. */
    private static void writeScreen(View window) throws Exception {
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        window.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                View content = dialog.getWindow().getDecorView();
                canvas.save();
                canvas.translate((screen.getWidth() - content.getWidth()) / 2f, (screen.getHeight() - content.getHeight()) / 2f);
                content.draw(canvas);
                canvas.restore();
            }
        }
        try (OutputStream out = new FileOutputStream("target/home-screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/home-screen.png");
    }
}
