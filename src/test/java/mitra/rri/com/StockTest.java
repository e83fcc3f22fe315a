/*
 * Robolectric tests that log in as the shop, open a stock screen and check its first category page
 * against the test server, both as shown and after edits are saved or refused. firstPage is the
 * shared first step: it waits for the three category tabs, runs the main looper past the pages'
 * load timer, picks the fragment whose "position" argument is 0 and waits until its list holds
 * five rows. Edits go through that page's own rows and its submit button. The outcome is read from
 * the last toast, the activity title and the server's state. Every read or change of
 * server.state() holds that object's lock.
 */
package mitra.rri.com;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import java.time.Duration;

import mitra.rri.com.view.home.MainHomeAct;
import mitra.rri.com.view.stok_barang.StokBarangAct;
import mitra.rri.com.view.stokbarang.StockAct;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w360dp-h1000dp")
public class StockTest extends AppTestBase {

    /** The list of the first tab (Air Minum: two groups, three products) once it is loaded. */
    private static RecyclerView firstPage(FragmentActivity act) {
        // Call only after the activity is started; it takes any FragmentActivity, so StockAct and
        // StokBarangAct are read through the same view ids.
        TabLayout tabs = act.findViewById(R.id.tabs);
        waitUntil("category tabs", () -> tabs.getTabCount() == 3);
        // StockFrag loads after a 1.5 s timer
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        RecyclerView list = null;
        // Only the fragment created with position 0 is taken; if none has it, list stays null and
        // page.getAdapter() in the wait below throws a NullPointerException.
        for (Fragment f : act.getSupportFragmentManager().getFragments())
            if (f.getArguments() != null && f.getArguments().getInt("position", -1) == 0)
                list = f.getView().findViewById(R.id.rvStokBarang);
        // A copy is needed because a lambda can only capture an effectively final variable, and
        // list is reassigned in the loop.
        RecyclerView page = list;
        // Five rows are two group headers plus three products: the Air Galon header at 0, its
        // products at 1 and 2, the Air Botol header at 3 and its product at 4.
        waitUntil("stock list", () -> page.getAdapter().getItemCount() == 5);
        return page;
    }

    /** The save button of the list's own page. */
    private static View submitOf(RecyclerView list) {
        // Looked up from the list's parent rather than from the activity, so the button found is
        // the one on this list's page.
        return ((View) list.getParent()).findViewById(R.id.btnSubmit);
    }

    private static String text(RecyclerView list, int position, int id) {
        return text(row(list, position, id));
    }

    @Test
    public void stockListShowsTheShopsProductsByCategory() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        StockAct act = start(StockAct.class);
        RecyclerView list = firstPage(act);
        // Row 2 is the second Air Galon product, with a stock of 3 and a minimum of 5.
        assertEquals("Air Galon", text(list, 0, R.id.tvHeaderStok));
        assertEquals("Le Minerale Galon 15L", text(list, 2, R.id.tvStok1));
        assertEquals("3 Unit", text(list, 2, R.id.tvStokUnit));
        assertEquals("5 Unit", text(list, 2, R.id.tvStokMinUnit));
        assertEquals("Air Botol", text(list, 3, R.id.tvHeaderStok));
    }

    @Test
    public void editedMinimumsAreSavedAndShownAgain() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        StockAct act = start(StockAct.class);
        RecyclerView list = firstPage(act);
        assertEquals("Stok Barang", act.getTitle().toString());
        shadowOf(act).clickMenuItem(R.id.edit_stock);
        assertEquals("Atur Stok Minimum", act.getTitle().toString());
        ((EditText) row(list, 1, R.id.etUnit)).setText("15");
        row(list, 2, R.id.btnDecerement).performClick();
        row(list, 2, R.id.btnDecerement).performClick();
        submitOf(list).performClick();
        waitUntil("saved", () -> "Sukses Update Stok".equals(lastToast()));
        assertEquals("Stok Barang", act.getTitle().toString());
        synchronized (server.state()) {
            assertEquals(15, server.state().product(101).min_stock);
            assertEquals(3, server.state().product(102).min_stock);
        }
        // A new StockAct loads the page again from the server, so the minimums shown here must
        // come from the saved data.
        RecyclerView again = firstPage(start(StockAct.class));
        assertEquals("15 Unit", text(again, 1, R.id.tvStokMinUnit));
        assertEquals("3 Unit", text(again, 2, R.id.tvStokMinUnit));

        // the home low-stock list follows the saved minimums: Aqua Galon joins it, Le Minerale leaves
        RecyclerView lowStock = start(MainHomeAct.class).findViewById(R.id.rvLimitStok);
        // The adapter is null until the home list has loaded, so it is checked before it is
        // counted.
        waitUntil("low stock", () -> lowStock.getAdapter() != null && lowStock.getAdapter().getItemCount() == 2);
        // Le Minerale's stock of 3 now equals its minimum of 3, so it is no longer listed, while
        // LPG 3 kg stays.
        assertEquals("Aqua Galon 19L", text(lowStock, 0, R.id.tvStok1));
        assertEquals("LPG 3 kg", text(lowStock, 1, R.id.tvStok1));
    }

    @Test
    public void minimumStaysAtLeastOneAndARefusedSaveKeepsTheEdit() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        StockAct act = start(StockAct.class);
        RecyclerView list = firstPage(act);
        shadowOf(act).clickMenuItem(R.id.edit_stock);
        ((EditText) row(list, 1, R.id.etUnit)).setText("1");
        // One decrement from 1 is the edge case: the field must still read 1, not 0.
        row(list, 1, R.id.btnDecerement).performClick();
        assertEquals("1", text(list, 1, R.id.etUnit));

        // a product of the page is gone from the store: nothing is saved, the edit can be sent again
        synchronized (server.state()) {
            server.state().products.remove(server.state().product(111));
        }
        // The save includes product 111, which the server no longer has, so the whole edit is
        // refused.
        submitOf(list).performClick();
        waitUntil("refusal", () -> "Produk tidak ditemukan".equals(lastToast()));
        synchronized (server.state()) {
            // Product 101 keeps its old minimum of 5 rather than the edited 1, so nothing of the
            // refused save was applied.
            assertEquals(5, server.state().product(101).min_stock);
        }
        // Both views are still visible, so the page stayed in edit mode after the refusal.
        assertEquals(View.VISIBLE, submitOf(list).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1, R.id.etUnit).getVisibility());
    }

    @Test
    public void leavingTheStockScreenBeforeItsPagesLoadIsQuiet() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        // Built through a controller rather than start() so the test can drive the lifecycle to
        // destroy; setup() takes it through create, start, resume and visible.
        ActivityController<StockAct> screen = Robolectric.buildActivity(StockAct.class).setup();
        TabLayout tabs = screen.get().findViewById(R.id.tabs);
        waitUntil("category tabs", () -> tabs.getTabCount() == 3);
        // Destroyed while the pages' load timers are still pending; the test has no assertion and
        // passes as long as running those timers throws nothing.
        screen.pause().stop().destroy();
        // the pages' 1.5 s timers run out after the screen is gone
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    @Test
    public void olderStockScreenShowsItsGroups() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        StokBarangAct act = start(StokBarangAct.class);
        RecyclerView list = firstPage(act);
        assertEquals("Gas", ((TabLayout) act.findViewById(R.id.tabs)).getTabAt(1).getText().toString());
        assertEquals("Air Galon", text(list, 0, R.id.tvHeaderStok));
        assertEquals("Aqua Galon 19L", text(list, 1, R.id.tvStok1));
        // The older screen writes this product's stock as 12 galon, where StockAct writes counts
        // followed by Unit.
        assertEquals("12 galon", text(list, 1, R.id.tvStokUnit));
        assertEquals("Air Botol", text(list, 3, R.id.tvHeaderStok));
    }
}
