/*
 * Boots the app the way a launcher would. It reads the launch intent from the package manager,
 * builds and sets up that activity, and runs the main looper until the version status is cached or
 * ten seconds pass. It then draws the decor view into a bitmap saved as a PNG and prints every
 * visible, non-empty text. The server address reaches the app through the mitra.server system
 * property; the finally block clears it and stops the server, so a failure leaves neither behind.
 */
package mitra.rri.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import mitra.rri.com.cache.AppCache;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import stubserver.StubServer;

/**
 * The start command (README): Robolectric, the app's Android host here, creates the app's
 * Application and launches the manifest's launcher activity, with the stand-in server running and
 * the setting pointing at it. It saves a screenshot under target/ and prints the texts shown.
 * Not a test: surefire runs it only when named, `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Every later use of the address comes from server.url(), not from the number passed here.
        StubServer server = StubServer.start(0);
        System.setProperty("mitra.server", server.url());
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The class is resolved by name, so whichever activity the manifest marks as launcher
            // is the one started.
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // Let the main looper run until the start-up status requests have answered (at most 10 s).
            for (long end = System.currentTimeMillis() + 10000;
                    AppCache.getVersions() == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            // One more idle after the loop runs any work posted by the last answers.
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, and the view draws itself onto it
            // through the Canvas.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File("target/screenshots/start.png");
            // mkdirs creates target/screenshots when it does not exist yet.
            out.getParentFile().mkdirs();
            try (FileOutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("Started " + launcher.getName() + " on " + server.url());
            printTexts(root);
            System.out.println("Screenshot: " + out.getPath());
        } finally {
            System.clearProperty("mitra.server");
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped together with its whole subtree, since none of its
        // children can be shown.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only TextViews that hold text are printed, each indented two spaces; buttons and edit
        // texts are TextViews and count too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
