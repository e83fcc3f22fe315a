/*
 * Answers whether the device has a connected active network by asking the Context's
 * ConnectivityManager; isConnected and isNetworkAvailable only delegate to isOnline, so all three
 * always agree.
 */
package mitra.rri.com.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * One connectivity check, called by the screens under three names.
 */
public class NetworkUtils {

    /**
     * True when the Context's ConnectivityManager has an active network that is connected.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when no network is active, which gives false; a network
        // that exists but is still connecting also gives false.
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isOnline(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isOnline(context);
    }
}
