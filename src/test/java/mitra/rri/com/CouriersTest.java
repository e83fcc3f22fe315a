/*
 * Robolectric tests drive the courier list (KurirAct) and the courier form (KurirAddAct) against
 * the stub server. They check the outcome in the server's State rather than only on screen. Most
 * tests start from couriersScreen, which logs in as the shop and waits until the list has rows. A
 * screen opened by a click is taken from the Intent the click recorded and then launched with
 * start. Row actions go through rowMenu, where item 0 edits, item 1 deletes and item 2 resets the
 * password. The server state is shared with the threads answering the app, so the tests change it
 * only while holding its lock.
 */
package mitra.rri.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.IOException;

import mitra.rri.com.cache.AppCache;
import mitra.rri.com.view.home.MainHomeAct;
import mitra.rri.com.view.kurir.KurirAct;
import mitra.rri.com.view.kurir.KurirAddAct;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import stubserver.State;

public class CouriersTest extends AppTestBase {

    @Test
    public void listShowsTheShopsCouriers() {
        KurirAct act = couriersScreen();
        // The expected row count comes from the fixture's couriers for shop 1, the same id the
        // added account is expected to carry below, so the count is not hard-coded here.
        assertEquals(server.state().couriers(1).size(), list(act).getAdapter().getItemCount());
        assertEquals("Andi Pratama", text(row(act, 0), R.id.tvNamaKurir));
        assertEquals("Sari Wulandari", text(row(act, 2), R.id.tvNamaKurir));
        // Once rows have arrived, the empty label must stay hidden.
        assertEquals(View.GONE, act.findViewById(R.id.tvLabelEmpty1).getVisibility());
    }

    @Test
    public void addSendsTheFormWithACameraPhotoAndCloses() throws IOException {
        KurirAct list = couriersScreen();
        // Provinces are cached before the form opens, so that pickProvinceAndCity has a list to
        // choose from.
        cacheProvinces();
        shadowOf(list).clickMenuItem(R.id.add);
        // The Intent recorded by the menu click is launched, so the form gets whatever extras the
        // list screen put into it.
        KurirAddAct act = start(KurirAddAct.class, nextStarted(KurirAddAct.class));

        fill(act, R.id.etNamaLengkap, "Dedi Kurniawan");
        fill(act, R.id.etTglLahir, "1999/2/3");
        pickProvinceAndCity(act, "Jawa Barat", "Kota Bogor");
        fill(act, R.id.etKodePos, "16111");
        fill(act, R.id.etNoHp, "081234567899");
        fill(act, R.id.etAlamat, "Jl. Pajajaran No. 1, Bogor");
        fill(act, R.id.etPassword, "rahasia1");
        fill(act, R.id.etUlangPassword, "rahasia1");
        // This click is what should make the server store gender "Female", which is asserted
        // below.
        act.findViewById(R.id.btnWanita).performClick();
        idle();
        // The photo is taken after the other fields are filled, and idle lets the form handle the
        // camera result before Save is pressed.
        takePhoto(act);
        idle();

        act.findViewById(R.id.btnSave).performClick();
        // Saving is asynchronous, so the form finishing is used as the sign that the server
        // accepted the courier.
        waitUntil("courier added", act::isFinishing);
        // The new account is looked up by mobile number because the server assigns its id.
        State.Account added = server.state().accountByMobile("081234567899");
        assertEquals("Dedi Kurniawan", added.fullname);
        assertEquals(1, added.is_courier);
        assertEquals(1, added.mitra_id);
        assertEquals("Female", added.gender);
        assertEquals("Kota Bogor", added.city);
        assertEquals(3271, added.city_id);
        assertEquals("rahasia1", added.password);
        // The actual path is passed as the failure message, so a wrong upload path shows up in the
        // report.
        assertTrue(added.image, added.image.startsWith("/images/upload"));
    }

    @Test
    public void editFromTheRowMenuSavesTheChanges() {
        KurirAct list = couriersScreen();
        // Item 0 of row 0's menu opens the form prefilled with that courier, which is account 2.
        rowMenu(list, 0).clickOnItem(0);
        KurirAddAct act = start(KurirAddAct.class, nextStarted(KurirAddAct.class));
        assertEquals("Andi Pratama", text(act.getWindow().getDecorView(), R.id.etNamaLengkap));
        // In edit mode the mobile number cannot be changed.
        assertFalse(act.findViewById(R.id.etNoHp).isEnabled());

        fill(act, R.id.etNamaLengkap, "Andi Pratama Putra");
        fill(act, R.id.etAlamat, "Jl. Sukajadi No. 5, Bandung");
        act.findViewById(R.id.btnSave).performClick();
        // Unlike adding, a successful edit shows a MaterialDialog instead of closing the form, so
        // the test waits for that dialog.
        waitUntil("courier saved", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        State.Account andi = server.state().account(2);
        assertEquals("Andi Pratama Putra", andi.fullname);
        assertEquals("Jl. Sukajadi No. 5, Bandung", andi.address);
        // The password and city_id must keep their fixture values: editing the name and address
        // must not touch them.
        assertEquals("kurir123", andi.password);
        assertEquals(3273, andi.city_id);
    }

    @Test
    public void rowOpensTheCourierReadOnly() {
        KurirAct list = couriersScreen();
        // Clicking the row itself, not its menu, opens the same form read-only with a different
        // title and no Save button.
        row(list, 2).performClick();
        KurirAddAct act = start(KurirAddAct.class, nextStarted(KurirAddAct.class));
        assertEquals("Sari Wulandari", text(act.getWindow().getDecorView(), R.id.etNamaLengkap));
        assertEquals("Detail Kurir", act.getSupportActionBar().getTitle());
        assertEquals(View.GONE, act.findViewById(R.id.btnSave).getVisibility());
        assertFalse(act.findViewById(R.id.etNamaLengkap).isEnabled());
        assertFalse(act.findViewById(R.id.btnPria).isEnabled());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheCourier() {
        KurirAct list = couriersScreen();
        // Item 1 on row 1 deletes Rudi Hartono, who is account 3; a confirmation dialog must come
        // first.
        rowMenu(list, 1).clickOnItem(1);
        assertTrue(dialogText().contains("Hapus kurir Rudi Hartono?"));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Cancelling must leave the account on the server.
        confirm.getActionButton(DialogAction.NEGATIVE).performClick();
        idle();
        assertNotNull(server.state().account(3));

        // The menu is opened again, and this time the delete is confirmed.
        rowMenu(list, 1).clickOnItem(1);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The list shrinks from 3 to 2 only after the delete and the reload finish, so the test
        // waits on the adapter count.
        waitUntil("courier deleted", () -> list(list).getAdapter().getItemCount() == 2);
        assertNull(server.state().account(3));
        assertEquals("Berhasil menghapus data kurir", lastToast());
        // Sari Wulandari moves up from position 2 to position 1.
        assertEquals("Sari Wulandari", text(row(list, 1), R.id.tvNamaKurir));
    }

    @Test
    public void resetPasswordAsksFirstThenGivesANewPassword() {
        KurirAct list = couriersScreen();
        // Item 2 on row 2 resets the password of Sari Wulandari, account 4; cancelling must keep
        // the fixture password.
        rowMenu(list, 2).clickOnItem(2);
        assertTrue(dialogText().contains("Reset password kurir Sari Wulandari?"));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.NEGATIVE).performClick();
        idle();
        assertEquals("kurir789", server.state().account(4).password);

        rowMenu(list, 2).clickOnItem(2);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The test first waits for the server change. It then waits for the refresh spinner to
        // stop, so the row count is not read during the reload.
        waitUntil("password reset", () -> !"kurir789".equals(server.state().account(4).password));
        waitUntil("list refreshed", () -> !((android.support.v4.widget.SwipeRefreshLayout)
                list.findViewById(R.id.swipeRefresh)).isRefreshing());
        // The new password must be exactly six digits.
        assertTrue(server.state().account(4).password.matches("\\d{6}"));
        assertEquals(3, list(list).getAdapter().getItemCount());
    }

    @Test
    public void addThatIsRefusedShowsWhyAndAddsNothing() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        // Started without extras, the form is in add mode; the account count is recorded to prove
        // later that nothing was added.
        KurirAddAct act = start(KurirAddAct.class);
        int accounts = server.state().accounts.size();
        fill(act, R.id.etNamaLengkap, "Dedi Kurniawan");
        fill(act, R.id.etNoHp, "081234567892");
        act.findViewById(R.id.btnSave).performClick();
        idle();
        // Only the empty required fields get the error text; the filled name gets none, and no
        // dialog appears because nothing was sent.
        assertEquals("Wajib diisi", ((EditText) act.findViewById(R.id.etAlamat)).getError().toString());
        assertEquals("Wajib diisi", ((EditText) act.findViewById(R.id.etPassword)).getError().toString());
        assertNull(((EditText) act.findViewById(R.id.etNamaLengkap)).getError());
        assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog);

        // Complete, but with the mobile number of a courier the shop already has.
        fill(act, R.id.etTglLahir, "1999/2/3");
        // Province and city are typed straight into their fields, so this test does not need the
        // province cache.
        fill(act, R.id.etProvinsi, "Jawa Barat");
        fill(act, R.id.etKota, "Kota Bogor");
        fill(act, R.id.etKodePos, "16111");
        fill(act, R.id.etAlamat, "Jl. Pajajaran No. 1, Bogor");
        fill(act, R.id.etPassword, "rahasia1");
        fill(act, R.id.etUlangPassword, "rahasia1");
        act.findViewById(R.id.btnSave).performClick();
        // The server refuses the duplicate mobile number with a dialog. The form stays open, no
        // account is added, and the existing account keeps its name.
        waitUntil("refusal", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertTrue(dialogText().contains("Nomor HP sudah terdaftar"));
        assertFalse(act.isFinishing());
        assertEquals(accounts, server.state().accounts.size());
        assertEquals("Rudi Hartono", server.state().accountByMobile("081234567892").fullname);
    }

    // ---- helpers ----

    private KurirAct couriersScreen() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        KurirAct act = start(KurirAct.class);
        // The adapter is checked for null before its count is read, because it may not be set yet
        // when the wait begins.
        waitUntil("courier list", () -> list(act).getAdapter() != null && list(act).getAdapter().getItemCount() > 0);
        return act;
    }

    /** The province list comes from the app's own cache, filled by the home screen. */
    private void cacheProvinces() {
        // Starting the home screen is what fills AppCache's provinces; the wait ends once they are
        // there.
        start(MainHomeAct.class);
        waitUntil("provinces cached", () -> AppCache.getProvinces() != null);
    }

    private static RecyclerView list(KurirAct act) {
        return act.findViewById(R.id.rvKurir);
    }

    private static View row(KurirAct act, int position) {
        // Delegates to the RecyclerView overload of row.
        return row(list(act), position);
    }

    private static ShadowAlertDialog rowMenu(KurirAct act, int position) {
        // idle lets the list finish pending layout so the row exists; the row's menu opens from
        // its view with id tvStokUnit.
        idle();
        row(act, position).findViewById(R.id.tvStokUnit).performClick();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** Chooses the camera; the camera app writes its photo where the Intent asks and answers OK. */
    static void takePhoto(Activity act) throws IOException {
        // Permissions are granted first, so choosing the camera goes straight to the capture
        // Intent and skips the request shown in
        // cameraOptionOpensTheCameraOnceItsPermissionIsGranted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        act.findViewById(R.id.ivUserPhoto).performClick();
        // Item 1 of the photo chooser is the camera option.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult camera = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The target file comes from EXTRA_OUTPUT, and the fixture image is copied there as a
        // camera app would write it.
        File photo = new File(((android.net.Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        copy("/stubserver/images/kurir.png", photo);
        // The result carries no data Intent, because with EXTRA_OUTPUT the photo is already in the
        // file.
        shadowOf(act).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    @Test
    public void cameraOptionOpensTheCameraOnceItsPermissionIsGranted() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        KurirAddAct act = start(KurirAddAct.class);
        act.findViewById(R.id.ivUserPhoto).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Without the permission, choosing the camera only asks for CAMERA; no capture Intent is
        // started yet.
        assertEquals(Manifest.permission.CAMERA, shadowOf(act).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant is delivered by hand after the shadow application holds the permissions; only
        // then is the capture Intent started.
        act.onRequestPermissionsResult(100, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(act).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void deleteWithAnEndedSessionLogsOut() {
        KurirAct list = couriersScreen();
        synchronized (server.state()) {
            // Clearing every server token ends the session, so the next authorised call is
            // rejected.
            server.state().tokens.clear();
        }
        rowMenu(list, 1).clickOnItem(1);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // On the rejection the app drops its token, and the courier is not deleted.
        waitUntil("logout on 401", () -> token() == null);
        assertNotNull(server.state().account(3));
    }
}
