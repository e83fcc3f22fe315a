/*
 * Covers sign-up and the two password screens against the test server. registerForm fills every
 * register field except the location, and chooseLocation sets the location through the picker
 * result or typed coordinates. Each test then reads the on-screen field error, toast or message
 * dialog before checking the server's accounts and reset requests. messageDialogText waits for a
 * showing MaterialDialog and joins all its texts, so tests can match a substring without knowing
 * the dialog's layout. Flows that succeed end by logging in with the new credentials.
 */
package mitra.rri.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import mitra.rri.com.view.home.MainHomeAct;
import mitra.rri.com.view.login.LoginAct;
import mitra.rri.com.view.password.PasswordAct;
import mitra.rri.com.view.register.RegisterAct;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import stubserver.State;

public class RegisterAndPasswordTest extends AppTestBase {
    /**
     * This is the email of the seeded shop account, the same account found under SHOP_MOBILE once
     * its password has been reset.
     */
    private static final String SHOP_EMAIL = "budi.santoso@example.com";

    /** The register form filled in, all but the location. */
    private static RegisterAct registerForm(String mobile) {
        RegisterAct act = start(RegisterAct.class);
        fill(act, R.id.etKtp, "3273015501900002");
        fill(act, R.id.etNamaLengkap, "Siti Aminah");
        // The birth date is typed as year/month/day text.
        fill(act, R.id.etTglLahir, "1990/1/15");
        act.findViewById(R.id.btnWanita).performClick();
        idle();
        fill(act, R.id.etEmail, "siti@example.com");
        fill(act, R.id.etProvinsi, "Jawa Barat");
        fill(act, R.id.etKota, "Kota Bandung");
        fill(act, R.id.etNoHp, mobile);
        fill(act, R.id.etKodePos, "40115");
        fill(act, R.id.etNamaToko, "Depot Siti");
        fill(act, R.id.etPassword, "rahasia1");
        fill(act, R.id.etUlangPassword, "rahasia1");
        // Location permission is granted last so a later chooseLocation click opens the choice
        // dialog; the denial test revokes it again before clicking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return act;
    }

    /** The location choice dialog's item: 0 = the place picker, 1 = typed in. */
    private static void chooseLocation(RegisterAct act, int item) {
        act.findViewById(R.id.btnChooseLocation).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
    }

    /** Waits for a material dialog (the screens' message dialogs) and returns all its texts. */
    private static String messageDialogText() {
        // Both checks are needed, because a dismissed MaterialDialog would still be the latest
        // dialog.
        waitUntil("message dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing());
        StringBuilder text = new StringBuilder();
        // Every TextView in the dialog's window, whether title, body or button, is joined one per
        // line.
        for (TextView v : views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class)) {
            text.append(v.getText()).append('\n');
        }
        return text.toString();
    }

    @Test
    public void registerCreatesAnAccountThatCanLogIn() {
        start(LogAndRegAct.class).findViewById(R.id.btnRegister).performClick();
        nextStarted(RegisterAct.class);
        RegisterAct act = registerForm("085700001111");
        chooseLocation(act, 0);
        Intent picked = new Intent().putExtra("address", "Jl. Dago No. 5, Bandung")
                .putExtra("latitude", -6.885).putExtra("longitude", 107.613);
        // Registration's picker is fetched with getNextStartedActivity, and the extras come back
        // to it as the activity result.
        shadowOf(act).receiveResult(shadowOf(act).getNextStartedActivity(), Activity.RESULT_OK, picked);
        act.findViewById(R.id.btnRegister).performClick();

        assertTrue(messageDialogText().contains("Registrasi berhasil"));
        State.Account a = server.state().accountByMobile("085700001111");
        assertEquals("Siti Aminah", a.fullname);
        assertEquals("Wanita", a.gender);
        assertEquals("Jl. Dago No. 5, Bandung", a.address);
        assertEquals(-6.885, a.latitude, 1e-9);
        assertEquals(107.613, a.longitude, 1e-9);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming the success dialog must close the register screen.
        assertTrue(act.isFinishing());

        // A finishing login screen means the new mobile number and password were accepted.
        assertTrue(login("085700001111", "rahasia1").isFinishing());
        nextStarted(MainHomeAct.class);
    }

    @Test
    public void registerWithATakenMobileShowsTheServersMessage() {
        // SHOP_MOBILE already belongs to the seeded shop, so the server refuses the sign-up.
        RegisterAct act = registerForm(SHOP_MOBILE);
        chooseLocation(act, 1);
        List<EditText> latLng = editTexts(ShadowDialog.getLatestDialog());
        latLng.get(0).setText("-6.9");
        latLng.get(1).setText("107.6");
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        // The typed coordinates fill the address as "lat,lng".
        assertEquals("-6.9,107.6", ((EditText) act.findViewById(R.id.etAlamat)).getText().toString());
        // The account count is taken before the click; an equal count afterwards shows that
        // nothing was added.
        int accounts = server.state().accounts.size();
        act.findViewById(R.id.btnRegister).performClick();

        assertTrue(messageDialogText().contains("Nomor HP sudah terdaftar"));
        assertEquals(accounts, server.state().accounts.size());
    }

    @Test
    public void registerWithAnEmptyFieldShowsItsMessageAndSendsNothing() {
        RegisterAct act = registerForm("085700002222");
        fill(act, R.id.etKtp, "");
        // A four-digit postal code is rejected with the same message used for a missing one.
        fill(act, R.id.etKodePos, "4011");
        chooseLocation(act, 0);
        shadowOf(act).receiveResult(shadowOf(act).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("address", "Jl. Dago").putExtra("latitude", -6.8).putExtra("longitude", 107.6));
        act.findViewById(R.id.btnRegister).performClick();

        assertEquals("No KTP Minimal 16 digit", ((EditText) act.findViewById(R.id.etKtp)).getError().toString());
        assertEquals("Kode pos is Required", ((EditText) act.findViewById(R.id.etKodePos)).getError().toString());
        // No message dialog may be showing, meaning no request went out.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNull(server.state().accountByMobile("085700002222"));
    }

    @Test
    public void forgotPasswordRequestsTheResetMail() {
        start(LoginAct.class).findViewById(R.id.tvForgotPassword).performClick();
        nextStarted(PasswordAct.class);
        PasswordAct act = start(PasswordAct.class);
        assertEquals(View.GONE, act.findViewById(R.id.llPassword).getVisibility());
        fill(act, R.id.etEmail, SHOP_EMAIL);
        act.findViewById(R.id.btnSubmit).performClick();

        assertTrue(messageDialogText().contains("Data Terkirim"));
        assertNotNull(server.state().resetRequests.get(SHOP_EMAIL));
    }

    @Test
    public void forgotPasswordRefusalsShowTheirMessages() {
        PasswordAct act = start(PasswordAct.class);
        fill(act, R.id.etEmail, "bukan-email");
        act.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Email tidak valid", ((EditText) act.findViewById(R.id.etEmail)).getError().toString());
        // The email format is checked before any request, so no dialog has been created at all.
        assertNull(ShadowDialog.getLatestDialog());

        // idle finishes the first attempt's pending work before the second submit.
        idle();
        fill(act, R.id.etEmail, "tidak.ada@example.com");
        act.findViewById(R.id.btnSubmit).performClick();

        assertTrue(messageDialogText().contains("Email tidak terdaftar"));
        assertTrue(server.state().resetRequests.isEmpty());
    }

    @Test
    public void newPasswordFromTheLinkLetsTheAccountLogIn() {
        synchronized (server.state()) {
            // A pending reset for the shop's email is seeded so that the link opens a known
            // request.
            server.state().resetRequests.put(SHOP_EMAIL, "2024-01-01 10:00:00");
        }
        // Opening the screen with a VIEW intent whose URI carries the email switches it to the
        // new-password form and hides the email field.
        PasswordAct act = start(PasswordAct.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://mitra.example/password?email=" + SHOP_EMAIL)));
        assertEquals(View.GONE, act.findViewById(R.id.etEmail).getVisibility());
        fill(act, R.id.etPassword, "baru456");
        fill(act, R.id.etUlangPassword, "baru456");
        act.findViewById(R.id.btnSubmit).performClick();

        assertTrue(messageDialogText().contains("Berhasil merubah kata sandi"));
        assertEquals("baru456", server.state().accountByMobile(SHOP_MOBILE).password);
        assertTrue(login(SHOP_MOBILE, "baru456").isFinishing());
    }

    @Test
    public void registerLocationDeniedIsNotAskedAgainAndUnreadableCoordinatesDoNotCrash() {
        RegisterAct act = registerForm("085700003333");
        // The permission is revoked here because registerForm granted it, so the click requests it
        // instead of opening the dialog.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        act.findViewById(R.id.btnChooseLocation).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(act).getLastRequestedPermission();
        act.onRequestPermissionsResult(99, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertSame(asked, shadowOf(act).getLastRequestedPermission());
        idle();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        chooseLocation(act, 1);
        // Only the longitude is typed; the empty latitude leaves the location unset, so
        // registration stops before sending.
        editTexts(ShadowDialog.getLatestDialog()).get(1).setText("107.6");
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        act.findViewById(R.id.btnRegister).performClick();
        assertEquals("Pilih lokasi terlebih dahulu", lastToast());
        assertNull(server.state().accountByMobile("085700003333"));
    }
}
