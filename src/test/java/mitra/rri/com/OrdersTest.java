/*
 * Drives the order screens against the stub server, as the shop owner or as a courier. It covers
 * the order list's two tabs, the detail screen's accept, reject, send, deliver and pre-order check
 * actions, the dial and map intents, and quantity editing. Each test logs in first, opens a screen
 * and waits for its requests to answer. It then compares the views with the orders held in
 * server.state(), which the helpers at the end read. Every edit the tests make to that shared
 * state is done while holding its monitor.
 */
package mitra.rri.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import mitra.rri.com.view.orderan.FragRiwayat;
import mitra.rri.com.view.orderan.FragSdngBerlangsung;
import mitra.rri.com.view.orderan.OrderanAct;
import mitra.rri.com.view.orderan.detail.DetailOrderAct;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubserver.State;

public class OrdersTest extends AppTestBase {

    /**
     * A courier account used where an action belongs to the courier on the order rather than to
     * the shop.
     */
    private static final String COURIER_ANDI = "081234567891";
    private static final String COURIER_ANDI_PASSWORD = "kurir123";

    @Test
    public void tabsListTheServerRunningAndHistoryOrdersAndARowOpensTheDetail() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        OrderanAct act = start(OrderanAct.class);
        RecyclerView running = list(act, FragSdngBerlangsung.class);
        RecyclerView history = list(act, FragRiwayat.class);
        // Both tabs load on their own. The checks below read the adapters, so the test waits until
        // each has at least one row rather than assuming either request answered first.
        waitUntil("both tabs loaded", () -> running.getAdapter().getItemCount() > 0 && history.getAdapter().getItemCount() > 0);

        // The running tab must list exactly the server's unfinished orders of shop 1, and the
        // history tab its finished or rejected ones, both in the newest-first order serverOrders
        // builds.
        assertEquals(serverNames(false), rowNames(running));
        assertEquals(serverNames(true), rowNames(history));
        // a row shows its delivery date; a finished one its finish time
        assertEquals(serverOrders(false).get(0).delivery_date, text(boundRow(running, 0), R.id.tvDate));
        // substring(11, 16) takes the five characters at indices 11 to 15 of the first history
        // order's finish_date, and the row's date text has to end with them.
        assertTrue(text(boundRow(history, 0), R.id.tvDate).endsWith(serverOrders(true).get(0).finish_date.substring(11, 16)));

        // Earlier starts are cleared so that nextStarted sees the detail screen launched by this
        // click and nothing queued before it.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        running.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The detail screen receives the order id as a String extra named "id", the same form
        // detail() passes.
        assertEquals(String.valueOf(serverOrders(false).get(0).orders_id), nextStarted(DetailOrderAct.class).getStringExtra("id"));
    }

    @Test
    public void detailShowsTheOrderAndAcceptAssignsThePickedCourier() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        DetailOrderAct act = detail("1001");
        assertEquals("Siti Aminah", text(act, R.id.tvName));
        assertEquals("Order ID RRI RRI-1001", text(act, R.id.tvOrderId));
        assertEquals("Konfirmasi", text(act, R.id.btnStatus));
        // Order 1001 has two product lines, each inflated as a child of llDetailOrder.
        assertEquals(2, ((ViewGroup) act.findViewById(R.id.llDetailOrder)).getChildCount());
        assertTrue(act.findViewById(R.id.llAcceptOrder).isShown());

        // The picker reads the screen's private courier list, so the click is only made once that
        // list has filled.
        waitUntil("couriers loaded", () -> !couriers(act).isEmpty());
        act.findViewById(R.id.btnAcceptOrder).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter names = picker.getListView().getAdapter();
        int rudi = -1;
        // Finds the picker row whose label is the courier's name. If the name were missing, rudi
        // would stay -1 and the click below would hit no row.
        for (int i = 0; i < names.getCount(); i++) if ("Rudi Hartono".equals(names.getItem(i))) rudi = i;
        picker.getListView().performItemClick(null, rudi, rudi);
        waitUntil("accepted and reloaded", () -> "diterima".equals(text(act, R.id.btnStatus)));

        // The server records the picked courier by account id, 3 here. The reloaded screen then
        // shows that courier's name and hides the accept row.
        assertEquals("diterima", order(1001).status);
        assertEquals(Integer.valueOf(3), order(1001).courier_id);
        assertEquals("Rudi Hartono", text(act, R.id.tvDriver));
        assertFalse(act.findViewById(R.id.llAcceptOrder).isShown());
    }

    @Test
    public void rejectSendsTheReasonAndClosesTheDetail() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        DetailOrderAct act = detail("1002");
        act.findViewById(R.id.btnRejectOrder).performClick();
        // The reject reason goes through the dialog's text field. The screen closes once the
        // server accepts, which is what the wait watches.
        answer("Stok galon habis");
        waitUntil("rejected", act::isFinishing);

        assertEquals("ditolak", order(1002).status);
        assertEquals("Stok galon habis", order(1002).note);
        assertEquals("Pesanan ditolak", lastToast());
    }

    @Test
    public void assignedCourierSendsTheOrderAndThenDeliversIt() {
        login(COURIER_ANDI, COURIER_ANDI_PASSWORD);
        DetailOrderAct act = detail("1003");
        // The send row is shown to the courier on an accepted order. After sending it gives way to
        // the delivery row, and delivering sets finish_date and shows it.
        assertTrue(act.findViewById(R.id.llSendOrder).isShown());
        act.findViewById(R.id.btnSendOrder).performClick();
        waitUntil("sent and reloaded", () -> "dalam pengiriman".equals(text(act, R.id.btnStatus)));
        assertEquals("dalam pengiriman", order(1003).status);
        assertFalse(act.findViewById(R.id.llSendOrder).isShown());
        assertTrue(act.findViewById(R.id.llDeliveryOrder).isShown());

        idle();
        act.findViewById(R.id.btnDeliveryOrder).performClick();
        waitUntil("delivered and reloaded", () -> "selesai".equals(text(act, R.id.btnStatus)));
        assertEquals("selesai", order(1003).status);
        assertNotNull(order(1003).finish_date);
        assertTrue(act.findViewById(R.id.tvFinishDate).isShown());
        assertFalse(act.findViewById(R.id.llDeliveryOrder).isShown());
    }

    @Test
    public void preOrderGoodsMatchingFinishesItAndAddsTheStock() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        // Stock is read first so the check can compare a difference: matching pre-order 1010
        // raises product 201 by 10.
        int lpgBefore = server.state().product(201).stock;
        DetailOrderAct act = detail("1010");
        assertFalse(act.findViewById(R.id.llAcceptOrder).isShown());
        act.findViewById(R.id.btnSesuai).performClick();
        waitUntil("checked and reloaded", () -> "selesai".equals(text(act, R.id.btnStatus)));

        assertEquals("selesai", order(1010).status);
        assertEquals(lpgBefore + 10, server.state().product(201).stock);
        assertFalse(act.findViewById(R.id.conBtnSesuai).isShown());
    }

    @Test
    public void preOrderGoodsNotMatchingSendsTheReason() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        DetailOrderAct act = detail("1010");
        act.findViewById(R.id.btnTdkSesuai).performClick();
        answer("Galon kurang 1");
        waitUntil("reported", act::isFinishing);

        // A mismatch leaves the order in "penyesuaian" with the typed reason as its note, instead
        // of finishing it.
        assertEquals("penyesuaian", order(1010).status);
        assertEquals("Galon kurang 1", order(1010).note);
        assertEquals("Ketidaksesuaian pre order dicatat", lastToast());
    }

    @Test
    public void callOpensTheDialerAndMapsTheCustomerPlace() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        DetailOrderAct act = detail("1001");
        // Cleared so each getNextStartedActivity below returns the intent from its own click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        act.findViewById(R.id.ivCall).performClick();
        Intent dial = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:082110000001", dial.getDataString());

        act.findViewById(R.id.btnShowMaps).performClick();
        Intent map = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("geo", map.getData().getScheme());
        // The map intent is a geo URI with the customer's coordinates both as the position and in
        // the query, with the name in parentheses as the label.
        assertEquals("geo:-6.8915,107.6107?q=-6.8915,107.6107(Siti Aminah)", map.getDataString());
    }

    /** The action rows follow status and role: the owner cannot send a courier's order; pre-orders offer none. */
    @Test
    public void actionRowsFollowStatusAndRole() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        DetailOrderAct accepted = detail("1003");
        assertFalse(accepted.findViewById(R.id.llAcceptOrder).isShown());
        assertFalse(accepted.findViewById(R.id.llSendOrder).isShown());
        DetailOrderAct preOrder = detail("1009");
        assertFalse(preOrder.findViewById(R.id.llAcceptOrder).isShown());
        assertFalse(preOrder.findViewById(R.id.llKurirData).isShown());
    }

    /** Without couriers the owner cannot accept; an action the server refuses shows its message. */
    @Test
    public void acceptOrRejectThatCannotGoThroughLeavesTheOrder() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        // With every courier account removed, the accept click is answered at once with a toast
        // and no picker.
        synchronized (server.state()) {
            server.state().accounts.removeIf(a -> a.is_courier == 1);
        }
        DetailOrderAct act = detail("1001");
        act.findViewById(R.id.btnAcceptOrder).performClick();
        assertEquals("Anda tidak memiliki kurir", lastToast());

        synchronized (server.state()) {
            // The server now holds order 1001 as already handled while the screen still shows it
            // open, so the reject request below is refused.
            order(1001).status = "ditolak";
        }
        idle();
        act.findViewById(R.id.btnRejectOrder).performClick();
        // An empty reason is sent. The refusal must keep the screen open and leave note and
        // courier_id as they were.
        answer("");
        waitUntil("refusal", () -> "Pesanan ini sudah diproses".equals(lastToast()));
        assertFalse(act.isFinishing());
        assertNull(order(1001).note);
        assertNull(order(1001).courier_id);
    }

    // ---- helpers ----

    private DetailOrderAct detail(String id) {
        DetailOrderAct act = start(DetailOrderAct.class, new Intent(RuntimeEnvironment.getApplication(), DetailOrderAct.class).putExtra("id", id));
        // tvName stays empty until the order's request has answered and been bound, so a non-empty
        // name marks the screen as loaded.
        waitUntil("order " + id, () -> !text(act, R.id.tvName).isEmpty());
        return act;
    }

    /** The couriers the screen offers; its picker shows them once their request has answered. */
    private static List<?> couriers(DetailOrderAct act) {
        try {
            // A missing field or denied access is turned into an AssertionError, so the test fails
            // here instead of declaring a checked exception.
            Field field = DetailOrderAct.class.getDeclaredField("couriers");
            field.setAccessible(true);
            return (List<?>) field.get(act);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Types the answer into the latest dialog's text field and presses its positive button. */
    private static void answer(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the first EditText of the dialog is filled.
        editTexts(dialog).get(0).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static RecyclerView list(OrderanAct act, Class<? extends Fragment> tab) {
        // Looks through the activity's fragments for the requested tab and returns its list. A tab
        // not among them fails the test with its class name.
        for (Fragment f : act.getSupportFragmentManager().getFragments())
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.rvOrderan);
        throw new AssertionError(tab.getSimpleName() + " not shown");
    }

    /** Customer names of the rows, each bound through the screen's own adapter. */
    private static List<String> rowNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Every adapter position is read, not only the rows currently laid out.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            names.add(text(boundRow(list, i), R.id.tvNameOrder));
        return names;
    }

    /** The shop's orders on the server, finished (history) or not, newest first. */
    private List<State.Order> serverOrders(boolean history) {
        List<State.Order> list = new ArrayList<>();
        for (State.Order o : server.state().orders)
            if (o.mitra_id == 1 && (o.status.equals("selesai") || o.status.equals("ditolak")) == history) list.add(o);
        // Compares b with a, so the orders sort by descending order_date.
        list.sort((a, b) -> b.order_date.compareTo(a.order_date));
        return list;
    }

    private List<String> serverNames(boolean history) {
        List<String> names = new ArrayList<>();
        for (State.Order o : serverOrders(history)) names.add(o.customer_name);
        return names;
    }

    private State.Order order(int id) {
        return server.state().order(id);
    }

    @Test
    public void aPendingOrdersQuantitiesAreEditedAndSaved() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        DetailOrderAct act = detail("1001");
        assertTrue(act.findViewById(R.id.llEditDetail).isShown());
        // The first press of btnEditDetail turns the rows into editable counters and the second
        // press saves. One increase on the first line is expected to store qty 3.
        act.findViewById(R.id.btnEditDetail).performClick();
        ViewGroup rows = act.findViewById(R.id.llDetailOrder);
        assertTrue(rows.getChildAt(0).findViewById(R.id.llEditCount).isShown());
        rows.getChildAt(0).findViewById(R.id.b_increase).performClick();
        act.findViewById(R.id.btnEditDetail).performClick();
        waitUntil("saved", () -> "Pesanan diperbarui".equals(lastToast()));
        assertEquals(3, order(1001).detail.get(0).qty);
    }

    /** Tabs whose views go while their orders load: the late replies must not reach the views. */
    @Test
    public void tabsLeftWhileLoadingIgnoreTheLateReplies() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        // Starting the screen and detaching both tabs happen while this thread holds the state's
        // monitor. Any request handling that waits for that monitor can only reply after the tab
        // views are gone.
        synchronized (server.state()) {
            OrderanAct act = start(OrderanAct.class);
            FragmentTransaction leave = act.getSupportFragmentManager().beginTransaction();
            for (Fragment tab : act.getSupportFragmentManager().getFragments()) leave.detach(tab);
            leave.commitNow();
        }
        // The test then waits a full second of wall time so those late replies arrive. It passes
        // as long as none of them fails on a missing view.
        long end = System.currentTimeMillis() + 1000;
        waitUntil("late replies", () -> System.currentTimeMillis() > end);
    }
}
