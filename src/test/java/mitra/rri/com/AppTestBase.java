package mitra.rri.com;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import mitra.rri.com.session.SessionManager;
import mitra.rri.com.view.login.LoginAct;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

/**
 * Runs each test against a fresh stand-in server, with the app's setting pointing at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String SHOP_MOBILE = "081234567890";
    protected static final String SHOP_PASSWORD = "mitra123";

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife ignores clicks until a post on the main looper re-enables them; a test that
        // ended right after a click leaves that flag off in this class loader.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        server = StubServer.start(0);
        System.setProperty("mitra.server", server.url());
    }

    @After
    public void stopServer() {
        System.clearProperty("mitra.server");
        server.stop();
    }

    /** Lets the main looper run until the condition holds; the app's Rx and HTTP threads answer there. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static String token() {
        return new SessionManager(RuntimeEnvironment.getApplication()).getToken();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in through the app's own login screen and waits for the session it leaves. */
    protected static LoginAct login(String mobile, String password) {
        LoginAct act = start(LoginAct.class);
        ((EditText) act.findViewById(R.id.etMobile)).setText(mobile);
        ((EditText) act.findViewById(R.id.etPassword)).setText(password);
        ShadowToast.reset();
        act.findViewById(R.id.btnLogin).performClick();
        waitUntil("login reply", () -> act.isFinishing() || lastToast() != null);
        return act;
    }

    /** The next Activity the app started, checked against the expected class. */
    protected static Intent nextStarted(Class<? extends Activity> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return intent;
    }
}
