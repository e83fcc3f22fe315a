/*
 * Checks the start, login, logout and expired-session paths. Each test starts a screen, follows
 * the next started activity, and compares the app's stored token, Singleton's auth token and the
 * AppCache user with the server's token table. A session can end in two ways: logout from
 * settings, or any request the server answers because it no longer knows the token. Both must
 * clear token() and return to LogAndRegAct.
 */
package mitra.rri.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import mitra.rri.com.cache.AppCache;
import mitra.rri.com.session.SessionManager;
import mitra.rri.com.view.faq.FaqAct;
import mitra.rri.com.view.home.MainHomeAct;
import mitra.rri.com.view.login.LoginAct;
import mitra.rri.com.view.pengaturan.PengaturanAct;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartAndLoginTest extends AppTestBase {

    @Test
    public void startShowsLoginAndRegisterAndCachesAppStatus() {
        LogAndRegAct act = start(LogAndRegAct.class);
        assertTrue(act.findViewById(R.id.btnLogin).isShown());
        assertTrue(act.findViewById(R.id.btnRegister).isShown());
        // The start screen fetches maintenance and version status after it opens, so the values
        // are read only once both are cached.
        waitUntil("status cached", () -> AppCache.getMaintenance() != null && AppCache.getVersions() != null);
        assertFalse(AppCache.getMaintenance().getStatus());
        assertFalse(act.isFinishing());

        act.findViewById(R.id.btnLogin).performClick();
        nextStarted(LoginAct.class);
    }

    @Test
    public void savedSessionGoesStraightHome() {
        // A token issued directly by the server is saved before the start screen opens, so the
        // screen must skip login and go home.
        new SessionManager(RuntimeEnvironment.getApplication()).saveToken(server.state().issueToken(SHOP_MOBILE));
        LogAndRegAct act = start(LogAndRegAct.class);
        nextStarted(MainHomeAct.class);
        assertTrue(act.isFinishing());
    }

    @Test
    public void loginLeavesTheSessionAndHomeShowsTheShop() {
        LoginAct act = login(SHOP_MOBILE, SHOP_PASSWORD);
        assertTrue(act.isFinishing());
        nextStarted(MainHomeAct.class);
        // The token the app holds must be one the server issued and still knows.
        assertNotNull(server.state().tokens.get(token()));
        assertEquals(token(), Singleton.getInstance().getAuthToken());
        assertEquals(1, AppCache.getUser().getUserId());

        MainHomeAct home = start(MainHomeAct.class);
        assertEquals("Toko Air Budi", ((TextView) home.findViewById(R.id.tvNamaToko)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndLeavesNoSession() {
        LoginAct act = login(SHOP_MOBILE, "salah");
        assertFalse(act.isFinishing());
        assertEquals("Nomor HP atau password salah", lastToast());
        // A failed login may leave the token absent or empty, and both count as no session.
        assertTrue(token() == null || token().isEmpty());
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToStart() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        PengaturanAct settings = start(PengaturanAct.class);
        settings.findViewById(R.id.rlLogout).performClick();
        waitUntil("logout", () -> token() == null);
        nextStarted(LogAndRegAct.class);

        login(SHOP_MOBILE, SHOP_PASSWORD);
        nextStarted(MainHomeAct.class);
        // A fresh login after logout must receive a token the server knows again.
        assertNotNull(server.state().tokens.get(token()));
    }

    @Test
    public void aTokenTheServerNoLongerKnowsEndsTheSession() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        nextStarted(MainHomeAct.class);
        synchronized (server.state()) {
            // Clearing the server's tokens makes the FAQ screen's next request fail, and that
            // failure is what triggers the logout.
            server.state().tokens.clear();
        }
        start(FaqAct.class);
        waitUntil("logout on 401", () -> token() == null);
        nextStarted(LogAndRegAct.class);
    }
}
