/*
 * Static connectivity helpers. The availability check and its four aliases all defer to the
 * NetworkStatus singleton. getNetworkStatus instead asks the system ConnectivityManager directly
 * and returns a human-readable line.
 */
package com.syvivia.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.media.NetworkStatus;

public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * Whether the device has a network connection now (see {@link NetworkStatus}).
     */
    public static boolean isNetworkAvailable() {
        return NetworkStatus.getInstance().isConnected();
    }

    /**
     * A line that tells which kind of network the device is on, if any.
     */
    public static String getNetworkStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as having no active network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "Not connected to Internet";
        }
        // Any connected type other than Wi-Fi, such as Ethernet, is reported as "Mobile data
        // enabled".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "Wifi enabled" : "Mobile data enabled";
    }

    /**
     * This and the next three methods are aliases that give the same answer as isNetworkAvailable.
     */
    public static boolean isNetworkConnected() {
        return isNetworkAvailable();
    }

    public static boolean isInternetAvailable() {
        return isNetworkAvailable();
    }

    public static boolean isConnected() {
        return isNetworkAvailable();
    }

    public static boolean isOnline() {
        return isNetworkAvailable();
    }
}
