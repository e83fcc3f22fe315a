/*
 * Opens each display-only screen once and checks how many rows its lists show and the first texts
 * in them, without reading or changing the server state. list picks a RecyclerView out of a
 * started screen by id. The detail screen is started with the intent sent by the income row's
 * click, so it shows the row that was clicked. HomeMitraAct and MainActivity are only checked to
 * open with a single content child and stay open.
 */
package mitra.rri.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.shuhart.stepview.StepView;

import mitra.rri.com.view.favorit.FavoritAct;
import mitra.rri.com.view.grup_barang.GrupBarangAct;
import mitra.rri.com.view.jual_langung.JualLangsungAct;
import mitra.rri.com.view.mitra.HomeMitraAct;
import mitra.rri.com.view.pendapatan.PendapatanAct;
import mitra.rri.com.view.pendapatan.PendapatanDetailAct;
import org.junit.Test;

public class ShowOnlyScreensTest extends AppTestBase {

    @Test
    public void eachShowingScreenOpensWithItsRows() {
        RecyclerView income = list(start(PendapatanAct.class), R.id.rvPendapatan);
        assertEquals(10, income.getAdapter().getItemCount());
        assertEquals("Andi", text(income.getChildAt(0), R.id.tvNama));
        income.getChildAt(0).findViewById(R.id.viewPendapatan).performClick();
        // The intent started by the row click is passed on, so the detail screen receives that
        // row's extras.
        RecyclerView items = list(start(PendapatanDetailAct.class, nextStarted(PendapatanDetailAct.class)),
                R.id.rvDetailBarang);
        assertEquals(5, items.getAdapter().getItemCount());

        JualLangsungAct sale = start(JualLangsungAct.class);
        TabLayout tabs = sale.findViewById(R.id.tabs);
        assertEquals(5, tabs.getTabCount());
        assertEquals("AIR MINUM", tabs.getTabAt(0).getText().toString());
        // Three sections of one header and ten products each.
        RecyclerView products = list(sale, R.id.rvDataJualLangung);
        assertEquals(33, products.getAdapter().getItemCount());
        // Position 1 is the first product, directly after the first section header.
        assertEquals("AQUA GALON", text(products.getChildAt(1), R.id.tvNamaBarang));

        RecyclerView groups = list(start(GrupBarangAct.class), R.id.rvGrupBarang);
        assertEquals(6, groups.getAdapter().getItemCount());
        assertEquals("GAS", text(groups.getChildAt(0), R.id.tvMenuHome));

        FavoritAct favorites = start(FavoritAct.class);
        // The favourites list never gets an adapter, yet the screen must not close.
        assertNull(((RecyclerView) favorites.findViewById(R.id.rvFavorit)).getAdapter());
        assertFalse(favorites.isFinishing());

        HomeAct home = start(HomeAct.class);
        assertEquals(2, list(home, R.id.rvBanner).getAdapter().getItemCount());
        RecyclerView menu = list(home, R.id.rvGridMenu);
        assertEquals(6, menu.getAdapter().getItemCount());
        assertEquals("LAUNDRY SATUAN", text(menu.getChildAt(3), R.id.tvMenuHome));

        StepView steps = start(BookingAct.class).findViewById(R.id.step_view);
        assertEquals(3, steps.getStepCount());

        // Both screens run through the same check, one content child and not finishing.
        for (Class<? extends Activity> blank : new Class[]{HomeMitraAct.class, MainActivity.class}) {
            Activity act = start(blank);
            assertEquals(1, ((ViewGroup) act.findViewById(android.R.id.content)).getChildCount());
            assertFalse(act.isFinishing());
        }
    }
}
