/*
 * Process-wide holder that answers whether the device is connected right now. init must run before
 * getInstance is used, since getInstance returns null until then. Each isConnected call queries
 * ConnectivityManager afresh, so nothing is cached.
 */
package app.media;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device has a network connection now. {@link #init(Context)} runs at app start.
 */
public class NetworkStatus {

    private static NetworkStatus instance;

    private final Context context;

    private NetworkStatus(Context context) {
        // Keeps only the application context, so an activity passed to init is not held past its
        // life.
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        instance = new NetworkStatus(context);
    }

    public static NetworkStatus getInstance() {
        return instance;
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both end in false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
