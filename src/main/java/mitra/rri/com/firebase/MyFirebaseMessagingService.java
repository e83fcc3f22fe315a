/*
 * Handles two Firebase Cloud Messaging callbacks: a refreshed registration id, and incoming
 * messages that carry a data payload. A new id is sent to the server together with the session
 * token read from SessionManager, through ApiRequests.sendFcmToken. A data message is read for its
 * title, message, order_id and type keys and turned into a system notification. The type value
 * chooses which screen the notification opens, and the order id goes along as an extra. The
 * notificationId counter is instance state, and showNotification is the only place that changes
 * it.
 */
package mitra.rri.com.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import mitra.rri.com.R;
import mitra.rri.com.session.SessionManager;
import mitra.rri.com.view.home.MainHomeAct;
import mitra.rri.com.view.orderan.detail.DetailOrderAct;
import mitra.rri.com.view.stokbarang.StockAct;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Counter that showNotification raises before each use; it serves as both the PendingIntent
     * request code and the notification id.
     */
    private int notificationId = 0;
    /**
     * The type values matched against the "type" data key; any other value, or none at all, opens
     * MainHomeAct.
     */
    private String stockType = "stock";
    private String mainType = "main";
    private String detailType = "detail_order";
    @Override
    public void onNewToken(String fcmId) {
        Log.d(TAG, "Refreshed token");
        sendTokenToServer(fcmId);
    }

    /**
     * Subscribing starts the request on the computation scheduler set in ApiRequests. Success is
     * only logged, and a failure prints its stack trace, so nothing here retries.
     */
    private void sendTokenToServer(String fcmId) {
        Context ctx = MyFirebaseMessagingService.this;
        SessionManager session = new SessionManager(ctx);
        String token = session.getToken();
        ApiRequests.sendFcmToken(token, fcmId).subscribe(response -> Log.d(TAG, "Token sent"), Throwable::printStackTrace);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Log.d(TAG, "From: " + message.getFrom());

        // Messages with an empty data map are ignored here, so a message with no data keys posts
        // nothing.
        if (message.getData().size() > 0) {
            Log.d(TAG, "MessageNotification data payload: " + message.getData());
            String title = message.getData().get("title");
            String body = message.getData().get("message");
            String orderId = message.getData().get("order_id");
            String type = message.getData().get("type");
            // Any of these four values may be null if the sender left out that key.
            showNotification(title,body, orderId, type);
        }

    }

    private void showNotification(String title, String body, String orderId, String type) {
        Intent intent = new Intent(this, MainHomeAct.class);
        // The id is raised first, so the first notification uses 1. Each notification then gets
        // its own request code, which keeps FLAG_UPDATE_CURRENT from overwriting the "id" extra of
        // one still shown.
        notificationId ++;
        // Equality is tested on the constant, so a null type falls through safely to the default
        // MainHomeAct intent.
        if (detailType.equals(type)) {
            intent = new Intent(this, DetailOrderAct.class);
        } else if (mainType.equals(type)) {
            intent = new Intent(this, MainHomeAct.class);
        } else if (stockType.equals(type)) {
            intent = new Intent(this, StockAct.class);
        }
        // The "id" extra is added for every target screen and is null when the message had no
        // order_id.
        intent.putExtra("id", orderId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the intent fire once. Together with setAutoCancel, a tap opens the
        // screen and clears the notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.ic_launcher_rajarumah)
                        .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.ic_launcher_rajarumah))
                        .setContentTitle(title)
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 on, the channel must exist before notify, or the notification is not shown;
        // older versions have no channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

}
