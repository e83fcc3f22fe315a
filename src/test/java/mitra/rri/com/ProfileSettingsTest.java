/*
 * Drives the shop profile, settings and opening-hours screens under Robolectric against the test
 * server, then checks both the widgets and the account and schedule records held in
 * server.state(). Each test first logs in through profileScreen or openingHoursScreen and acts on
 * views. It then waits for a toast or dialog before reading the server, because the requests
 * finish after the click returns. Location is set either through the place picker's result intent
 * or through the dialog where latitude and longitude are typed, and time cells through a
 * TimePickerDialog. The private helpers wrap these steps and the per-day schedule lookup.
 */
package mitra.rri.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalTime;

import mitra.rri.com.cache.AppCache;
import mitra.rri.com.view.home.MainHomeAct;
import mitra.rri.com.view.pengaturan.PengaturanAct;
import mitra.rri.com.view.pengaturan.ScheduleStoreAct;
import mitra.rri.com.view.profile.ProfileAct;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import stubserver.State;

public class ProfileSettingsTest extends AppTestBase {

    @Test
    public void profileLoadsAndSavesTheFormAndTheDrawerShowsTheNewName() {
        ProfileAct act = profileScreen();
        // Account 1 is the logged-in shop; its fields are read live from the server state, so the
        // later asserts see whatever the save wrote.
        State.Account shop = server.state().account(1);
        assertEquals(shop.no_ktp, text(act, R.id.etKtp));
        assertEquals(shop.email, text(act, R.id.etEmail));
        assertEquals("Kota Bandung", text(act, R.id.etKota));

        fill(act, R.id.etNamaLengkap, "Budi Santoso Wijaya");
        pickCity(act, "Kota Bekasi");
        // The picker result is built before the click; once chooseLocation(act, 0) has started the
        // picker, receiveResult hands these extras back as the chosen place.
        Intent place = new Intent().putExtra("address", "Jl. Ahmad Yani No. 1, Bekasi")
                .putExtra("latitude", -6.2383).putExtra("longitude", 106.9756);
        chooseLocation(act, 0);
        ShadowActivity.IntentForResult picker = shadowOf(act).getNextStartedActivityForResult();
        shadowOf(act).receiveResult(picker.intent, Activity.RESULT_OK, place);
        assertEquals("Jl. Ahmad Yani No. 1, Bekasi", text(act, R.id.etAlamat));

        act.findViewById(R.id.btnSave).performClick();
        // Server fields are checked only after the success toast, since the save request completes
        // some time after the click.
        waitUntil("profile saved", () -> "Data Tersimpan".equals(lastToast()));
        assertEquals("Budi Santoso Wijaya", shop.fullname);
        assertEquals("Kota Bekasi", shop.city);
        assertEquals(3275, shop.city_id);
        assertEquals("Jl. Ahmad Yani No. 1, Bekasi", shop.address);
        assertEquals(-6.2383, shop.latitude, 1e-9);
        assertEquals(106.9756, shop.longitude, 1e-9);
        // The password field was never touched, so the save must leave the stored password as it
        // was.
        assertEquals(SHOP_PASSWORD, shop.password);

        // A freshly started settings screen reads the name again, so it must show the name the
        // save just stored.
        PengaturanAct settings = start(PengaturanAct.class);
        assertEquals("Budi Santoso Wijaya", text(settings, R.id.tvName));
    }

    @Test
    public void profileSendsANewPhotoFromTheGalleryAsMultipart() throws IOException {
        ProfileAct act = profileScreen();
        // Storage permission is granted first so the photo click can go straight to the source
        // choice.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        act.findViewById(R.id.ivUserPhoto).performClick();
        // Item 0 of the photo source dialog is the gallery; item 1, used in the camera test, is
        // the camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult gallery = shadowOf(act).getNextStartedActivityForResult();
        // The gallery is opened through a chooser intent, and that started request is then
        // answered with a file URI.
        assertEquals(Intent.ACTION_CHOOSER, gallery.intent.getAction());
        File photo = new File(act.getCacheDir(), "galeri.png");
        // A real PNG from the test resources is copied into the cache so the upload has readable
        // bytes.
        copy("/stubserver/images/toko.png", photo);
        shadowOf(act).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        // Province and city change as well, so the multipart save must carry the new region
        // together with the photo.
        pickProvinceAndCity(act, "Jawa Tengah", "Kota Semarang");

        chooseLocation(act, 1);
        android.support.v7.app.AlertDialog typed = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The typed-location dialog's first EditText is latitude and the second is longitude; the
        // address becomes both joined by a comma, as the later shop.address check shows.
        java.util.List<EditText> latLng = editTexts(typed);
        latLng.get(0).setText("-6.9");
        latLng.get(1).setText("107.6");
        typed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        act.findViewById(R.id.btnSave).performClick();
        waitUntil("profile saved", () -> "Data Tersimpan".equals(lastToast()));
        State.Account shop = server.state().account(1);
        // The image path moves from the account's existing image to an upload path, which shows
        // that the new file was stored.
        assertTrue(shop.image, shop.image.startsWith("/images/upload"));
        assertEquals("-6.9,107.6", shop.address);
        assertEquals(107.6, shop.longitude, 1e-9);
        assertEquals("Jawa Tengah", shop.provinsi);
        assertEquals(3374, shop.city_id);
    }

    @Test
    public void courierSeesTheProfileReadOnly() {
        login("081234567891", "kurir123");
        ProfileAct act = start(ProfileAct.class);
        // The courier logs in with its own number, so the profile loads a different account and
        // renders it read-only.
        waitUntil("profile loaded", () -> "Andi Pratama".equals(text(act, R.id.etNamaLengkap)));
        assertEquals(View.GONE, act.findViewById(R.id.btnSave).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.btnChooseLocation).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.etPassword).getVisibility());
        assertFalse(act.findViewById(R.id.etNamaLengkap).isEnabled());
        assertFalse(act.findViewById(R.id.etAlamat).isEnabled());
        // The latest dialog is captured before the photo click; finding the same object afterwards
        // means the click opened nothing.
        Object before = ShadowDialog.getLatestDialog();
        act.findViewById(R.id.ivUserPhoto).performClick();
        idle();
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void profileWithAnEmptyRequiredFieldShowsTheMessageAndSendsNothing() {
        ProfileAct act = profileScreen();
        // updated_at is captured so that an unchanged value afterwards proves no save request
        // reached the server.
        String updated = server.state().account(1).updated_at;
        fill(act, R.id.etNamaLengkap, "");
        // Twelve digits is below the sixteen the KTP check needs, so two field errors must appear
        // from a single click.
        fill(act, R.id.etKtp, "327301120485");
        act.findViewById(R.id.btnSave).performClick();
        idle();
        assertEquals("Wajib diisi", ((EditText) act.findViewById(R.id.etNamaLengkap)).getError().toString());
        assertEquals("No KTP Minimal 16 digit", ((EditText) act.findViewById(R.id.etKtp)).getError().toString());
        assertNotEquals("Data Tersimpan", lastToast());
        assertEquals("Budi Santoso", server.state().account(1).fullname);
        assertEquals(updated, server.state().account(1).updated_at);
    }

    @Test
    public void settingsShowTheShopAndOpenProfileAndOpeningHours() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        PengaturanAct act = start(PengaturanAct.class);
        State.Account shop = server.state().account(1);
        assertEquals(shop.name_store, text(act, R.id.tvNamaToko));
        assertEquals(shop.email, text(act, R.id.tvNameProfile));
        assertEquals(shop.mobile, text(act, R.id.tvPhone));

        act.findViewById(R.id.btnEdit).performClick();
        // Each click must start its own screen; idle lets the first start settle before the second
        // click.
        nextStarted(ProfileAct.class);
        idle();
        act.findViewById(R.id.rlScheduleStore).performClick();
        nextStarted(ScheduleStoreAct.class);
    }

    @Test
    public void openingHoursAreListedSavedAndTheHomeScreenFollowsThem() {
        ScheduleStoreAct act = openingHoursScreen();
        RecyclerView rows = act.findViewById(R.id.rvList);
        assertEquals("21:00", text(row(rows, 0), R.id.tvEnd1));
        assertFalse(((CheckBox) row(rows, 6).findViewById(R.id.chDay1)).isChecked());

        // Today opens all day: switched on (if it was off) and its hours picked.
        int today = LocalDate.now().getDayOfWeek().getValue();
        // getDayOfWeek().getValue() runs from 1 for Monday to 7 for Sunday, and the rows follow
        // the same order, so today - 1 is today's row; on a Wednesday that gives 3 and row 2.
        CheckBox todayOn = row(rows, today - 1).findViewById(R.id.chDay1);
        // Clicking a checked box would switch the day off, so the box is clicked only when it is
        // off.
        if (!todayOn.isChecked()) todayOn.performClick();
        pickTime(row(rows, today - 1).findViewById(R.id.tvStart1), 0, 0);
        pickTime(row(rows, today - 1).findViewById(R.id.tvEnd1), 23, 59);
        assertEquals("00:00", text(row(rows, today - 1), R.id.tvStart1));
        save(act);
        State.Schedule saved = schedule(today);
        assertEquals(1, saved.status);
        assertEquals("00:00", saved.open_time);
        assertEquals("23:59", saved.closing_time);
        // The day now closes at 23:59, so the home screen must say open unless the test runs at or
        // after 23:59.
        assertEquals(LocalTime.now().isBefore(LocalTime.of(23, 59)) ? "Buka" : "Tutup", homeStatus());

        // Then switched off: the home screen says closed.
        row(rows, today - 1).findViewById(R.id.chDay1).performClick();
        // This is the second save from the same screen; save() accepts only a new dialog, so the
        // first confirmation cannot satisfy it.
        save(act);
        assertEquals(0, schedule(today).status);
        assertEquals("Tutup", homeStatus());
    }

    @Test
    public void savingHoursKeepsTheDaysTheUserLeftAlone() {
        ScheduleStoreAct act = openingHoursScreen();
        RecyclerView rows = act.findViewById(R.id.rvList);
        // Rabu gets new hours, Sabtu is switched off; each time pick rebinds the rows.
        pickTime(row(rows, 2).findViewById(R.id.tvStart1), 6, 30);
        // Row 5 is the sixth day, switched off here; row 6 is already off in the loaded hours.
        row(rows, 5).findViewById(R.id.chDay1).performClick();
        // The end time on row 2 is picked after the checkbox click, which checks that the rebind
        // kept the earlier 06:30 start.
        pickTime(row(rows, 2).findViewById(R.id.tvEnd1), 22, 15);
        save(act);

        // Index day - 1 holds "status open-close". Only day 3 gets new hours, and day 6 flips to 0
        // while keeping 08:00-17:00; every other day must keep its loaded values.
        String[] expected = {"1 07:00-21:00", "1 07:00-21:00", "1 06:30-22:15", "1 07:00-21:00",
                "1 07:00-21:00", "0 08:00-17:00", "0 08:00-12:00"};
        for (int day = 1; day <= 7; day++) {
            State.Schedule s = schedule(day);
            assertEquals("day " + day, expected[day - 1], s.status + " " + s.open_time + "-" + s.closing_time);
        }
    }

    // ---- helpers ----

    private ProfileAct profileScreen() {
        // Home is opened first, and the test waits until AppCache holds the provinces so the
        // profile screen starts with them cached.
        login(SHOP_MOBILE, SHOP_PASSWORD);
        start(MainHomeAct.class);
        waitUntil("provinces cached", () -> AppCache.getProvinces() != null);
        ProfileAct act = start(ProfileAct.class);
        // Waiting for the known full name makes sure the profile request has answered before any
        // field is read or changed.
        waitUntil("profile loaded", () -> "Budi Santoso".equals(text(act, R.id.etNamaLengkap)));
        return act;
    }

    private static ScheduleStoreAct openingHoursScreen() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        ScheduleStoreAct act = start(ScheduleStoreAct.class);
        RecyclerView rows = act.findViewById(R.id.rvList);
        // Both the seven rows and the first row's 07:00 start are required, so the list holds the
        // server's hours and not an empty or unbound adapter.
        waitUntil("opening hours", () -> rows.getAdapter().getItemCount() == 7 && "07:00".equals(text(row(rows, 0), R.id.tvStart1)));
        return act;
    }

    private static void chooseLocation(Activity act, int option) {
        // Location permission is granted before each click so the button opens the choice dialog
        // whose item is picked next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        act.findViewById(R.id.btnChooseLocation).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
        idle();
    }

    private static void pickTime(View cell, int hour, int minute) {
        cell.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime sets the picker's value and the positive button delivers it to the cell; idle
        // then lets the list rebind.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void save(ScheduleStoreAct act) {
        // The dialog already showing is kept so that the wait accepts only a different, newer
        // MaterialDialog carrying the saved message.
        Object before = ShadowDialog.getLatestDialog();
        idle();
        act.findViewById(R.id.btnSave).performClick();
        waitUntil("hours saved", () -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertTrue(dialogText().contains("Data sudah tersimpan ke server"));
    }

    private State.Schedule schedule(int day) {
        // The server state is read under its own lock, the same one the tests take when they
        // change it; a missing day fails the test instead of returning null.
        synchronized (server.state()) {
            for (State.Schedule s : server.state().schedules) if (s.mitra_id == 1 && s.day == day) return s;
        }
        throw new AssertionError("no hours for day " + day);
    }

    private static String homeStatus() {
        // A fresh home screen is started on every call so it loads the current schedule; the wait
        // accepts only one of the two status words.
        MainHomeAct home = start(MainHomeAct.class);
        TextView status = home.findViewById(R.id.tvStatusToko);
        waitUntil("home summary", () -> status.getText().toString().matches("Buka|Tutup"));
        return status.getText().toString();
    }

    @Test
    public void profileSaveThatIsRefusedSaysSoAndHidesTheSpinner() {
        ProfileAct act = profileScreen();
        // This mobile number belongs to the courier account, so the server refuses the change.
        fill(act, R.id.etNoHp, "081234567891");
        act.findViewById(R.id.btnSave).performClick();
        waitUntil("refusal", () -> "Data Gagal Tersimpan".equals(lastToast()));
        // The progress dialog must be closed after the refusal, not left spinning.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(SHOP_MOBILE, server.state().account(1).mobile);
    }

    @Test
    public void profilePhotoSaveWithAnEndedSessionLogsOut() throws IOException {
        ProfileAct act = profileScreen();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        act.findViewById(R.id.ivUserPhoto).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        File photo = new File(act.getCacheDir(), "galeri.png");
        copy("/stubserver/images/toko.png", photo);
        shadowOf(act).receiveResult(shadowOf(act).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        // Clearing every server token ends the session, so the save request that follows is
        // rejected as unauthorized.
        synchronized (server.state()) {
            server.state().tokens.clear();
        }
        act.findViewById(R.id.btnSave).performClick();
        waitUntil("logout on 401", () -> token() == null);
        nextStarted(LogAndRegAct.class);
    }

    @Test
    public void cameraPhotoOverTheSizeLimitIsNotUploaded() throws IOException {
        ProfileAct act = profileScreen();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        act.findViewById(R.id.ivUserPhoto).performClick();
        // Item 1 starts the camera with an output URI in MediaStore.EXTRA_OUTPUT, and the test
        // writes the photo file at that path itself.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult camera = shadowOf(act).getNextStartedActivityForResult();
        try (java.io.RandomAccessFile big = new java.io.RandomAccessFile(
                ((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath(), "rw")) {
            // 3100 * 1024 = 3,174,400 bytes, which is over 3 MB whether a megabyte counts as
            // 1,000,000 or as 1,048,576 bytes (3,145,728 in total).
            big.setLength(3100 * 1024);
        }
        // A camera result carries no data intent; the file at the output path is what gets
        // checked.
        shadowOf(act).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals("Ukuran foto maksimal 3 MB", lastToast());
        idle();

        act.findViewById(R.id.btnSave).performClick();
        waitUntil("profile saved", () -> "Data Tersimpan".equals(lastToast()));
        // The image keeps its old path, which proves the oversized photo was not sent with the
        // save.
        assertEquals("/images/toko.png", server.state().account(1).image);
    }

    @Test
    public void deniedLocationIsNotAskedAgainAndUnreadableCoordinatesDoNotCrash() {
        ProfileAct act = profileScreen();
        act.findViewById(R.id.btnChooseLocation).performClick();
        // No location permission was granted in this test, so the click requests it instead of
        // opening the choice dialog.
        ShadowActivity.PermissionsRequest asked = shadowOf(act).getLastRequestedPermission();
        act.onRequestPermissionsResult(99, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        // The same request object afterwards means the denial did not lead to a second request.
        assertSame(asked, shadowOf(act).getLastRequestedPermission());
        idle();

        chooseLocation(act, 1);
        android.support.v7.app.AlertDialog typed = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // A lone "-" cannot be read as a number and the longitude stays empty, so no location is
        // taken and the save stops at the choose-location toast.
        editTexts(typed).get(0).setText("-");
        typed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        act.findViewById(R.id.btnSave).performClick();
        assertEquals("Pilih lokasi terlebih dahulu", lastToast());
    }
}
