/*
 * Walks the pre-order purchase path as the shop owner. It starts at the category tabs and
 * sub-categories, then the product screen where plus and minus build a cart kept in AppCache, then
 * the confirmation screen that lists that cart, picks a delivery place and submits it. It also
 * covers how each step reacts to a missing location, a refused permission or a product the server
 * no longer has. The helpers build the cart through the same buttons a user presses and hand each
 * started intent on to the next screen, so the tests rely on fillCart and confirm producing the
 * same state every time. Server state is changed or counted only under its monitor.
 */
package mitra.rri.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mitra.rri.com.cache.AppCache;
import mitra.rri.com.view.home.MainHomeAct;
import mitra.rri.com.view.pre_order_barang.KonfirmPreOrder;
import mitra.rri.com.view.pre_order_barang.PoBarangAct;
import mitra.rri.com.view.pre_order_barang.PoBarangDetailAct;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import stubserver.State;

// A tall screen: the product screen's banner is as high as the screen is wide and would leave the list no room.
@Config(qualifiers = "w360dp-h1000dp")
public class PreOrderTest extends AppTestBase {

    /**
     * Builds the product screen for category 11, passing the category name as an extra, runs it
     * through setup, and waits until both products have loaded. The controller is returned rather
     * than the activity so a test can drive its lifecycle further.
     */
    private static ActivityController<PoBarangDetailAct> airGalon() {
        ActivityController<PoBarangDetailAct> detail = Robolectric.buildActivity(PoBarangDetailAct.class,
                new Intent(RuntimeEnvironment.getApplication(), PoBarangDetailAct.class)
                        .putExtra("CATEGORY_ID", 11).putExtra("CATEGORY_NAME", "Air Galon")).setup();
        RecyclerView products = detail.get().findViewById(R.id.rvPreOrderDetail);
        waitUntil("products", () -> products.getAdapter().getItemCount() == 2);
        return detail;
    }

    /** On the Air Galon products: + twice on Aqua Galon (19.000), + once on Le Minerale (17.000). */
    private static PoBarangDetailAct fillCart() {
        // Each call builds a fresh product screen, while the cart itself is held in AppCache and
        // so carries over between screens.
        PoBarangDetailAct act = airGalon().get();
        RecyclerView products = act.findViewById(R.id.rvPreOrderDetail);
        // btnAdd puts a product in the cart at 1 and btnIncerement raises it, giving Aqua Galon 2
        // and Le Minerale 1. The total is 2 × 19.000 + 17.000 = 55.000.
        row(products, 0, R.id.btnAdd).performClick();
        row(products, 0, R.id.btnIncerement).performClick();
        row(products, 1, R.id.btnAdd).performClick();
        return act;
    }

    private static KonfirmPreOrder confirm(PoBarangDetailAct detail) {
        // The total bar launches the confirmation. Its intent, carrying the total among its
        // extras, is taken from the started-activity queue and used to start the screen for real.
        detail.findViewById(R.id.linTotalPesanan).performClick();
        return start(KonfirmPreOrder.class, nextStarted(KonfirmPreOrder.class));
    }

    private static void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles after accepting so whatever the dialog's button triggers has run before the test
        // looks.
        idle();
    }

    private int orderCount() {
        synchronized (server.state()) {
            return server.state().orders.size();
        }
    }

    @Test
    public void categoriesShowTabsAndSubCategoriesOpenTheirProducts() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        PoBarangAct act = start(PoBarangAct.class);
        TabLayout tabs = act.findViewById(R.id.tabs);
        // The server supplies three category tabs, the first named "Air Minum" and the last
        // "Beras".
        waitUntil("category tabs", () -> tabs.getTabCount() == 3);
        assertEquals("Air Minum", tabs.getTabAt(0).getText().toString());
        assertEquals("Beras", tabs.getTabAt(2).getText().toString());

        // FragProductPo loads its sub-categories after a 1.5 s timer
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        RecyclerView subs = act.findViewById(R.id.rvPreOrder);
        waitUntil("sub-categories", () -> subs.getAdapter().getItemCount() == 2);
        assertEquals("Air Botol", text(row(subs, 1, R.id.tvNamaBarang)));

        // The first sub-category opens the Air Galon products, with its id 11 and name passed as
        // extras.
        row(subs, 0, R.id.linPoBarang).performClick();
        Intent detail = nextStarted(PoBarangDetailAct.class);
        assertEquals(11, detail.getIntExtra("CATEGORY_ID", 0));
        assertEquals("Air Galon", detail.getStringExtra("CATEGORY_NAME"));
    }

    @Test
    public void aPageWhoseViewIsGoneWhenItsTimerRunsOutLoadsNothing() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        PoBarangAct act = start(PoBarangAct.class);
        TabLayout tabs = act.findViewById(R.id.tabs);
        waitUntil("category tabs", () -> tabs.getTabCount() == 3);
        // the pages lose their views but stay attached, as a pager's detached pages do
        for (Fragment page : act.getSupportFragmentManager().getFragments())
            act.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        // The pages are now detached, so the timer's callback fires with no view to fill. The test
        // passes if that throws nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    @Test
    public void plusAndMinusBuildTheCartWithARunningTotal() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        // A screen opened on an empty cart keeps the total bar hidden.
        assertFalse(airGalon().get().findViewById(R.id.linTotalPesanan).isShown());
        PoBarangDetailAct act = fillCart();
        RecyclerView products = act.findViewById(R.id.rvPreOrderDetail);
        assertEquals("Aqua Galon 19L", text(row(products, 0, R.id.tvNamaBarang)));
        assertEquals("12", text(row(products, 0, R.id.tvStock)));
        // A plus followed by a minus on Le Minerale leaves it at 1, so the total stays at 55.000.
        row(products, 1, R.id.btnIncerement).performClick();
        row(products, 1, R.id.btnDecerement).performClick();
        assertEquals("Rp. 55.000", text(act.findViewById(R.id.tvTotalHarga)));
        // The footer count is the number of distinct products, 2, not the three units in the cart.
        assertEquals("2", text(act.findViewById(R.id.tvCount)));
        assertEquals(2, AppCache.getCartProductOrder().get(101).getCartQty());
        assertEquals(1, AppCache.getCartProductOrder().get(102).getCartQty());

        row(products, 0, R.id.ivBarang).performClick();
        // the DialogPlus popup sits on the screen's decor view
        assertTrue(act.getWindow().getDecorView().findViewById(R.id.dialogplus_outmost_container).isShown());

        act.findViewById(R.id.linTotalPesanan).performClick();
        // The total reaches the confirmation as an int extra, 55000 without separators.
        assertEquals(55000, nextStarted(KonfirmPreOrder.class).getIntExtra("TOTAL_PRICE", 0));
    }

    @Test
    public void cartFromAnEarlierVisitIsShownOnceWhenComingBack() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        // The first visit leaves Aqua Galon at 2 and Le Minerale at 1 in AppCache. The second
        // screen must show those counts once rather than adding them to what it loads, so the row
        // still reads 2 and the total 55.000.
        fillCart();
        ActivityController<PoBarangDetailAct> again = airGalon();
        RecyclerView products = again.get().findViewById(R.id.rvPreOrderDetail);
        assertEquals("2", text(row(products, 0, R.id.tvCount)));
        assertEquals("Rp. 55.000", text(again.get().findViewById(R.id.tvTotalHarga)));

        // to the confirmation and back: the products are loaded again
        again.get().findViewById(R.id.linTotalPesanan).performClick();
        // Pausing and resuming, as on return from the confirmation, reloads the products. The
        // progress bar going GONE marks the reload done, and the counts must still not be doubled.
        again.pause().resume();
        waitUntil("reload", () -> again.get().findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(2, products.getAdapter().getItemCount());
        assertEquals("1", text(row(products, 1, R.id.tvCount)));
    }

    @Test
    public void confirmationSubmitsThePreOrderAtThePickedPlace() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        KonfirmPreOrder act = confirm(fillCart());
        assertEquals("Jl. Merdeka No. 10, Bandung", text(act.findViewById(R.id.tvAlamat)));
        assertEquals("Rp. 55.000", text(act.findViewById(R.id.tvTotalHarga)));
        assertEquals(2, ((RecyclerView) act.findViewById(R.id.rvKonfirmPreOrder)).getAdapter().getItemCount());

        // With the location permission granted, the first chooser entry opens the place picker for
        // a result. The test answers it with an address and coordinates as extras.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        act.findViewById(R.id.tvChangeLocation).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent picker = shadowOf(act).getNextStartedActivityForResult().intent;
        shadowOf(act).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("address", "Jl. Asia Afrika No. 1")
                .putExtra("latitude", -6.92).putExtra("longitude", 107.61));
        assertEquals("Jl. Asia Afrika No. 1", text(act.findViewById(R.id.tvAlamat)));
        ((EditText) act.findViewById(R.id.etAddressNote)).setText("Gudang belakang");

        // On success the home screen is started and the cart in AppCache is cleared to null.
        act.findViewById(R.id.btnPreOrder).performClick();
        waitUntil("pre-order sent", () -> "Sukses Pre Order".equals(lastToast()));
        nextStarted(MainHomeAct.class);
        assertNull(AppCache.getCartProductOrder());
        synchronized (server.state()) {
            // The new order is the last one in the server's list. It is stored as a pre-order of
            // shop 1 in "pending", with the picked place, the note, and one line per product with
            // its quantity.
            State.Order order = server.state().orders.get(server.state().orders.size() - 1);
            assertEquals(1, order.is_po);
            assertEquals(1, order.mitra_id);
            assertEquals("pending", order.status);
            assertEquals("Jl. Asia Afrika No. 1", order.customer_address);
            assertEquals("Gudang belakang", order.address_note);
            assertEquals(-6.92, order.customer_latitude, 1e-9);
            assertEquals(107.61, order.customer_longitue, 1e-9);
            Map<Integer, Integer> lines = new HashMap<>();
            for (State.Line line : order.detail) lines.put(line.product_id, line.qty);
            assertEquals(2, lines.size());
            assertEquals(2, (int) lines.get(101));
            assertEquals(1, (int) lines.get(102));
        }
    }

    @Test
    public void removingEveryProductClosesTheConfirmationWithAnEmptyCart() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        KonfirmPreOrder act = confirm(fillCart());
        // The count is taken first so the end can show that emptying the cart submitted nothing.
        int before = orderCount();
        RecyclerView cart = act.findViewById(R.id.rvKonfirmPreOrder);
        assertEquals("Aqua Galon 19L", text(row(cart, 0, R.id.tvNamaBarang)));
        // A minus at 2 takes Aqua Galon to 1 and the total to 55.000 − 19.000 = 36.000.
        row(cart, 0, R.id.btnDecerement).performClick();
        assertEquals("Rp. 36.000", text(act.findViewById(R.id.tvTotalHarga)));
        // a minus at 1 asks before it removes the product
        row(cart, 0, R.id.btnDecerement).performClick();
        yes();
        // Once Aqua Galon is removed, Le Minerale moves up to row 0, and the screen stays open
        // while the cart still has a product.
        assertEquals("Le Minerale Galon 15L", text(row(cart, 0, R.id.tvNamaBarang)));
        assertFalse(act.isFinishing());
        row(cart, 0, R.id.btnDecerement).performClick();
        yes();
        // Removing the last product closes the confirmation and leaves an empty, not null, cart in
        // AppCache.
        assertTrue(act.isFinishing());
        assertTrue(AppCache.getCartProductOrder().isEmpty());
        assertEquals(before, orderCount());
    }

    @Test
    public void submitNeedsALocationAndARetrySendsTheCartOnce() {
        synchronized (server.state()) {
            // Clearing account 1's coordinates leaves the confirmation with no location to start
            // from.
            server.state().account(1).latitude = null;
            server.state().account(1).longitude = null;
        }
        login(SHOP_MOBILE, SHOP_PASSWORD);
        KonfirmPreOrder act = confirm(fillCart());
        int before = orderCount();
        act.findViewById(R.id.btnPreOrder).performClick();
        // The submit is turned away at once with a toast; no wait is needed for this refusal.
        assertEquals("Pilih alamat terlebih dahulu", lastToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        act.findViewById(R.id.tvChangeLocation).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(act).receiveResult(shadowOf(act).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("address", "Jl. Asia Afrika No. 1").putExtra("latitude", -6.92).putExtra("longitude", 107.61));

        // the store drops a product: the submit is refused and the cart stays
        State.Product leMinerale;
        synchronized (server.state()) {
            leMinerale = server.state().product(102);
            // The same product object is removed here and added back later, so the retry finds it
            // unchanged.
            server.state().products.remove(leMinerale);
        }
        // The server refuses the order for the missing product. No order is stored, and Le
        // Minerale stays in the cart for a retry.
        act.findViewById(R.id.btnPreOrder).performClick();
        waitUntil("refusal", () -> "Produk tidak ditemukan".equals(lastToast()));
        assertEquals(before, orderCount());
        assertNotNull(AppCache.getCartProductOrder().get(102));

        synchronized (server.state()) {
            server.state().products.add(leMinerale);
        }
        idle();
        // The retry must send the cart once: exactly one new order, found at index before in the
        // list, with two lines rather than repeated ones.
        act.findViewById(R.id.btnPreOrder).performClick();
        waitUntil("pre-order sent", () -> "Sukses Pre Order".equals(lastToast()));
        assertEquals(before + 1, orderCount());
        synchronized (server.state()) {
            assertEquals(2, server.state().orders.get(before).detail.size());
        }
    }

    @Test
    public void locationIsAskedOnceWhenRefusedForGoodAndAManualEntryMustBeNumbers() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        KonfirmPreOrder act = confirm(fillCart());
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION};
        // Built like the result the system's permission request returns: the asked permission
        // names, with a DENIED result for each.
        Intent refused = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", location)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED});
        // refused for good: the system answers at once, and the screen asks no more
        act.findViewById(R.id.tvChangeLocation).performClick();
        // getLastRequestedPermission is compared by identity. The same object after the refusal
        // means the screen made no second request; a different one means it asked again.
        Object asked = shadowOf(act).getLastRequestedPermission();
        shadowOf(act).receiveResult(shadowOf(act).getNextStartedActivityForResult().intent, Activity.RESULT_OK, refused);
        assertSame(asked, shadowOf(act).getLastRequestedPermission());
        // a plain refusal is asked once more
        shadowOf(act.getPackageManager()).setShouldShowRequestPermissionRationale(location[0], true);
        idle();
        act.findViewById(R.id.tvChangeLocation).performClick();
        asked = shadowOf(act).getLastRequestedPermission();
        shadowOf(act).receiveResult(shadowOf(act).getNextStartedActivityForResult().intent, Activity.RESULT_OK, refused);
        assertNotSame(asked, shadowOf(act).getLastRequestedPermission());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        idle();
        act.findViewById(R.id.tvChangeLocation).performClick();
        // The second chooser entry opens a manual entry dialog with latitude and longitude fields.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Dialog manual = ShadowDialog.getLatestDialog();
        List<EditText> fields = editTexts(manual);
        // "-" is not a number, so the entry is rejected with a toast and the address keeps the
        // account's default.
        fields.get(0).setText("-");
        fields.get(1).setText("107.61");
        ((AlertDialog) manual).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Tidak ada lokasi yang dipilih", lastToast());
        assertEquals("Jl. Merdeka No. 10, Bandung", text(act.findViewById(R.id.tvAlamat)));

        act.findViewById(R.id.tvChangeLocation).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        manual = ShadowDialog.getLatestDialog();
        fields = editTexts(manual);
        fields.get(0).setText("-6.92");
        fields.get(1).setText("107.61");
        ((AlertDialog) manual).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Valid numbers become the address text, as latitude and longitude joined by a comma.
        assertEquals("-6.92,107.61", text(act.findViewById(R.id.tvAlamat)));
    }
}
