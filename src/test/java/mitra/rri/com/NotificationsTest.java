/*
 * Tests the notification list NotifikasiAct and the push messages handled by
 * MyFirebaseMessagingService. The list test compares the rows, newest first by created_at, with
 * the server's notifications and follows a row to its order. push builds a data Bundle, hands it
 * to onMessageReceived and returns the single notification posted. assertOpens then checks which
 * screen that notification's PendingIntent opens for each message type. Other tests check that a
 * new push token reaches the server for the logged-in account, and that a pull to refresh while
 * offline stops the spinner.
 */
package mitra.rri.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

import mitra.rri.com.firebase.MyFirebaseMessagingService;
import mitra.rri.com.view.home.MainHomeAct;
import mitra.rri.com.view.notifikasi.NotifikasiAct;
import mitra.rri.com.view.orderan.detail.DetailOrderAct;
import mitra.rri.com.view.stokbarang.StockAct;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubserver.State;

public class NotificationsTest extends AppTestBase {

    @Test
    public void listShowsTheServerNotificationsAndARowOpensItsOrder() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        NotifikasiAct act = start(NotifikasiAct.class);
        RecyclerView list = act.findViewById(R.id.rvNotifikasi);
        waitUntil("notifications", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        List<State.Notification> expected = new ArrayList<>(server.state().notifications);
        // The expected order is newest first, by comparing created_at values.
        expected.sort((a, b) -> b.created_at.compareTo(a.created_at));
        List<String> entries = new ArrayList<>();
        for (State.Notification n : expected) entries.add(n.title + " / " + n.description);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row is fetched by adapter position through boundRow, and its title and
            // description are compared as a single string.
            View row = boundRow(list, i);
            shown.add(text(row, R.id.tvTitleNotifikasi) + " / " + text(row, R.id.tvDescNotifikasi));
            // The time only has to be non-empty; its format is not checked.
            assertFalse(text(row, R.id.tvTime).isEmpty());
        }
        assertEquals(entries, shown);

        // Activities started earlier are cleared, so the next started Intent can only come from
        // this click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        boundRow(list, 2).performClick();
        assertEquals(String.valueOf(expected.get(2).order_id), nextStarted(DetailOrderAct.class).getStringExtra("id"));
    }

    @Test
    public void eachPushMessageTypeOpensItsScreen() {
        // The service is set up without logging in.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        Notification order = push(service, "detail_order", "1001");
        assertEquals("Pesanan baru", order.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ada pesanan untuk Anda", order.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.default_notification_channel_id), order.getChannelId());
        Intent opens = shadowOf(order.contentIntent).getSavedIntent();
        assertEquals(DetailOrderAct.class.getName(), opens.getComponent().getClassName());
        assertEquals("1001", opens.getStringExtra("id"));
        // a second order message: each notification keeps its own order
        Notification next = push(service, "detail_order", "1002");
        // A second order message gets its own notification, and the first one must still carry
        // order 1001.
        assertEquals("1002", shadowOf(next.contentIntent).getSavedIntent().getStringExtra("id"));
        assertEquals("1001", shadowOf(order.contentIntent).getSavedIntent().getStringExtra("id"));

        // "stock" opens StockAct, while "main" and "promo" both open MainHomeAct.
        assertOpens(StockAct.class, push(service, "stock", null));
        assertOpens(MainHomeAct.class, push(service, "main", null));
        assertOpens(MainHomeAct.class, push(service, "promo", null));
    }

    @Test
    public void newPushTokenReachesTheServerWithTheSession() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onNewToken("fcm-token-baru");
        // The check reads the server state under its lock; the token is stored under account id 1,
        // the logged-in shop.
        waitUntil("token stored", () -> {
            synchronized (server.state()) {
                return "fcm-token-baru".equals(server.state().fcmTokens.get(1));
            }
        });
    }

    /** Hands the service a data message as the client library does and returns what it posted. */
    private static Notification push(MyFirebaseMessagingService service, String type, String orderId) {
        Bundle data = new Bundle();
        data.putString("title", "Pesanan baru");
        data.putString("message", "Ada pesanan untuk Anda");
        data.putString("type", type);
        if (orderId != null) data.putString("order_id", orderId);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications left from earlier calls are cancelled, so the list read below holds
        // exactly this message's notification.
        manager.cancelAll();
        service.onMessageReceived(new RemoteMessage(data));
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    private static void assertOpens(Class<? extends Activity> screen, Notification notification) {
        assertEquals(screen.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void pullingToRefreshOfflineStopsTheSpinner() throws ReflectiveOperationException {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        NotifikasiAct act = start(NotifikasiAct.class);
        RecyclerView list = act.findViewById(R.id.rvNotifikasi);
        waitUntil("notifications", () -> list.getAdapter() != null);
        // With no active network, the screen treats the refresh as offline.
        shadowOf((android.net.ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        android.support.v4.widget.SwipeRefreshLayout swipe = act.findViewById(R.id.swipeRefresh);
        // what a pull does: the spinner shows and the screen's listener runs
        java.lang.reflect.Field listener = swipe.getClass().getDeclaredField("mListener");
        // The listener is read by reflection from the private field mListener, then called
        // directly after the spinner is switched on.
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The offline refresh shows the no-internet message and switches the spinner off instead
        // of leaving it running.
        assertEquals(act.getString(R.string.label_tv_not_internet_message), lastToast());
        assertFalse(swipe.isRefreshing());
    }
}
