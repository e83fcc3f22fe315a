/*
 * Robolectric tests of the home screen MainHomeAct against the stub server. They cover the day's
 * summary and the lists filled from the server's orders and stock, caching provinces in AppCache,
 * refreshing a token that is due, and the drawer and buttons that open other screens. They also
 * cover hiding shop-only rows for a courier, the empty state, and a screen destroyed before its
 * replies arrive. Each test logs in first, and changes to the server state are made under its lock
 * before the screen starts.
 */
package mitra.rri.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.time.LocalTime;
import java.util.LinkedHashMap;
import java.util.Map;

import mitra.rri.com.cache.AppCache;
import mitra.rri.com.view.faq.FaqAct;
import mitra.rri.com.view.favorit.FavoritAct;
import mitra.rri.com.view.grup_barang.GrupBarangAct;
import mitra.rri.com.view.home.MainHomeAct;
import mitra.rri.com.view.income.IncomeAct;
import mitra.rri.com.view.jual_langung.JualLangsungAct;
import mitra.rri.com.view.kurir.KurirAct;
import mitra.rri.com.view.notifikasi.NotifikasiAct;
import mitra.rri.com.view.orderan.OrderanAct;
import mitra.rri.com.view.orderan.detail.DetailOrderAct;
import mitra.rri.com.view.pendapatan.PendapatanAct;
import mitra.rri.com.view.pengaturan.PengaturanAct;
import mitra.rri.com.view.pengaturan.ScheduleStoreAct;
import mitra.rri.com.view.pre_order_barang.PoBarangAct;
import mitra.rri.com.view.profile.ProfileAct;
import mitra.rri.com.view.stokbarang.StockAct;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import stubserver.State;

public class HomeTest extends AppTestBase {

    @Test
    public void homeShowsTheServersSummaryAndCachesProvinces() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        // Every day's hours, so that the expected state is certain: open 00:00-23:59, or closed if the
        // test runs in the last minutes before midnight.
        boolean open = LocalTime.now().isBefore(LocalTime.of(23, 58));
        synchronized (server.state()) {
            for (State.Schedule s : server.state().schedules) {
                s.status = open ? 1 : 0;
                s.open_time = "00:00";
                s.closing_time = "23:59";
            }
        }
        MainHomeAct home = start(MainHomeAct.class);
        // The order list and the provinces arrive separately, so the test waits for both.
        waitUntil("summary and provinces", () -> list(home, R.id.rvOrderanHome).getAdapter() != null
                && AppCache.getProvinces() != null);

        assertEquals(open ? "Buka" : "Tutup", text(home, R.id.tvStatusToko));
        // Today's delivered order 1006: 3 x 19000 plus 5000 delivery.
        assertEquals("3", text(home, R.id.tvProdukTerjual));
        // The amount has the form "Rp. 62000", with a space and no thousands separator, unlike the
        // income screen.
        assertEquals("Rp. 62000", text(home, R.id.tvPendapatan));
        // The five newest open orders, newest first; the two products under their minimum.
        RecyclerView orders = list(home, R.id.rvOrderanHome);
        assertEquals(5, orders.getAdapter().getItemCount());
        assertEquals("Siti Aminah", ((TextView) orders.getChildAt(0).findViewById(R.id.tvNameOrder)).getText());
        // The date on the row is the server's delivery_date shown unchanged.
        assertEquals(server.state().order(1001).delivery_date, text(orders.getChildAt(0), R.id.tvDate));
        RecyclerView stock = list(home, R.id.rvLimitStok);
        assertEquals(2, stock.getAdapter().getItemCount());
        assertEquals("Le Minerale Galon 15L", ((TextView) stock.getChildAt(0).findViewById(R.id.tvStok1)).getText());
        assertEquals("3 galon", ((TextView) stock.getChildAt(0).findViewById(R.id.tvStokUnit)).getText());
        assertEquals(server.state().provinces.size(), AppCache.getProvinces().size());
        // The cache keeps the server's order of provinces.
        assertEquals("Jawa Barat", AppCache.getProvinces().get(1).getProvinceName());

        orders.getChildAt(0).performClick();
        // The order id is passed as a String extra named "id".
        assertEquals("1001", nextStarted(DetailOrderAct.class).getStringExtra("id"));
    }

    @Test
    public void aDueTokenIsRefreshedAndSaved() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        String old = token();
        // A last update one second in the past makes the token refresh due as soon as the screen
        // starts.
        AppCache.saveLastTokenUpdate(System.currentTimeMillis() - 1000);
        MainHomeAct home = start(MainHomeAct.class);
        waitUntil("new token", () -> !old.equals(token()));
        // The new token must be known to the server and also be the one Singleton holds.
        assertNotNull(server.state().tokens.get(token()));
        assertEquals(token(), Singleton.getInstance().getAuthToken());
        // After the refresh, the stored value lies ahead of the current time.
        assertTrue(AppCache.getLastTokenUpdate() > System.currentTimeMillis());
        // the summary sent with the old token while the refresh ran
        waitUntil("summary", () -> list(home, R.id.rvOrderanHome).getAdapter() != null);
        assertEquals("3", text(home, R.id.tvProdukTerjual));
    }

    @Test
    public void drawerRowsAndButtonsOpenTheirScreens() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        // The start of the home screen caused by login is consumed here, so the loop sees only
        // Intents from its own clicks.
        nextStarted(MainHomeAct.class);
        MainHomeAct home = start(MainHomeAct.class);
        // A LinkedHashMap keeps the click order; two views may lead to the same screen, but each
        // view id appears once.
        Map<Integer, Class<? extends Activity>> targets = new LinkedHashMap<>();
        targets.put(R.id.linNotifikasi, NotifikasiAct.class);
        targets.put(R.id.linOrderan, OrderanAct.class);
        targets.put(R.id.linIncome, IncomeAct.class);
        targets.put(R.id.linPoKategori, PoBarangAct.class);
        targets.put(R.id.linJualLangsung, JualLangsungAct.class);
        targets.put(R.id.linStokBarang, StockAct.class);
        targets.put(R.id.linGrupBarang, GrupBarangAct.class);
        targets.put(R.id.linPendapatan, PendapatanAct.class);
        targets.put(R.id.linKurir, KurirAct.class);
        targets.put(R.id.linFavorit, FavoritAct.class);
        targets.put(R.id.linFaq, FaqAct.class);
        targets.put(R.id.linPengaturan, PengaturanAct.class);
        targets.put(R.id.btnStatusToko, ScheduleStoreAct.class);
        targets.put(R.id.tvName, ProfileAct.class);
        targets.put(R.id.btnLihatSemua, OrderanAct.class);
        targets.put(R.id.inc_home_mitra_3, PendapatanAct.class);
        targets.put(R.id.btnLihatSemua2, StockAct.class);
        for (Map.Entry<Integer, Class<? extends Activity>> row : targets.entrySet()) {
            home.findViewById(row.getKey()).performClick();
            nextStarted(row.getValue());
            // idle lets the click's UI work finish before the next view is clicked.
            idle();
        }
        // The home row starts nothing, because the screen is already shown.
        home.findViewById(R.id.linBeranda).performClick();
        assertNull(shadowOf(home.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aCourierLosesTheShopRows() {
        // This login is a courier account, not the shop.
        login("081234567891", "kurir123");
        MainHomeAct home = start(MainHomeAct.class);
        for (int id : new int[]{R.id.linStokBarang, R.id.linPoKategori, R.id.linKurir, R.id.linIncome, R.id.btnStatusToko}) {
            assertEquals(View.GONE, home.findViewById(id).getVisibility());
        }
        for (int id : new int[]{R.id.linOrderan, R.id.linNotifikasi, R.id.linFaq, R.id.linPengaturan}) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
        waitUntil("summary", () -> list(home, R.id.rvOrderanHome).getAdapter() != null);
        // The schedule switch stays disabled for a courier once the summary has loaded.
        assertFalse(home.findViewById(R.id.switchSche).isEnabled());
    }

    @Test
    public void withNoOpenOrdersHomeShowsTheEmptyLabel() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        synchronized (server.state()) {
            // Every order is removed except those with status "selesai" or "ditolak", which leaves
            // no open orders.
            server.state().orders.removeIf(o -> !o.status.equals("selesai") && !o.status.equals("ditolak"));
        }
        MainHomeAct home = start(MainHomeAct.class);
        waitUntil("empty summary", () -> home.findViewById(R.id.tvLabelEmpty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.rvOrderanHome).getVisibility());
        // Besides the empty label, the order list is gone and the see-all button is invisible,
        // while the low-stock list still has its two rows.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.btnLihatSemua).getVisibility());
        assertEquals(2, list(home, R.id.rvLimitStok).getAdapter().getItemCount());
    }

    @Test
    public void aHomeClosedWhileItsSummaryLoadsIsLeftAsItWas() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        MainHomeAct home;
        String sold;
        // The server state's lock is held while the screen is set up and destroyed, so that
        // replies needing that state are held back until the screen is gone.
        synchronized (server.state()) {
            ActivityController<MainHomeAct> controller = Robolectric.buildActivity(MainHomeAct.class).setup();
            home = controller.get();
            sold = text(home, R.id.tvProdukTerjual);
            controller.pause().stop().destroy();
        }
        // The test gives replies that arrive late one second, then checks that the destroyed
        // screen's text did not change.
        long end = System.currentTimeMillis() + 1000;
        waitUntil("late replies", () -> System.currentTimeMillis() > end);
        assertEquals(sold, text(home, R.id.tvProdukTerjual));
    }
}
