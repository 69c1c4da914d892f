/*
 * Keeps a set of currently available networks through one ConnectivityManager callback, which is
 * registered when the first listener arrives and unregistered when the last one leaves. A loss is
 * announced only when the set becomes empty, and a restore only after such a loss, so listeners
 * see alternating lost and restored events.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Tells its listeners when the device loses its network and when a network comes back. It watches
 * while it has listeners.
 */
public class ConnectivityMonitor {

    public interface ConnectivityListener {

        void onNetworkLost();

        void onNetworkRestored();
    }

    private final ConnectivityManager connectivityManager;
    private final List<ConnectivityListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Lets the loss of one network among several pass silently.
     */
    private final Set<Network> networks = new CopyOnWriteArraySet<>();
    /**
     * Set only when the last network goes, so onAvailable notifies listeners only after a real
     * total loss.
     */
    private boolean lost;

    private final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            networks.add(network);
            if (lost) {
                lost = false;
                for (ConnectivityListener listener : listeners) {
                    listener.onNetworkRestored();
                }
            }
        }

        @Override
        public void onLost(Network network) {
            networks.remove(network);
            // With two networks up, losing one returns here and no listener hears anything.
            if (!networks.isEmpty()) {
                return;
            }
            lost = true;
            for (ConnectivityListener listener : listeners) {
                listener.onNetworkLost();
            }
        }
    };

    public ConnectivityMonitor(Context context) {
        connectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public void addListener(ConnectivityListener listener) {
        // The set is cleared before registering, since entries from an earlier registration may no
        // longer be current. The system then reports the networks available now through
        // onAvailable.
        if (listeners.isEmpty()) {
            networks.clear();
            connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), callback);
        }
        listeners.add(listener);
    }

    public void removeListener(ConnectivityListener listener) {
        // Removing a listener that was never added returns false, so the callback stays
        // registered.
        if (listeners.remove(listener) && listeners.isEmpty()) {
            connectivityManager.unregisterNetworkCallback(callback);
        }
    }
}
