/*
 * Keeps a running count in private SharedPreferences through one shared instance: update adds to
 * the stored count and clear resets it to zero.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The number of the app's status-bar notifications not yet seen, kept across restarts.
 */
public class NotificationCounter {

    private static final String PREFS = "notification_counter";
    private static final String KEY_COUNT = "count";
    private static final NotificationCounter INSTANCE = new NotificationCounter();

    public static NotificationCounter getInstance() {
        return INSTANCE;
    }

    public void update(Context context, int added) {
        SharedPreferences prefs = prefs(context);
        // A missing key reads as 0, so the first update stores the value of added itself. A
        // negative value of added lowers the count.
        prefs.edit().putInt(KEY_COUNT, prefs.getInt(KEY_COUNT, 0) + added).apply();
    }

    public void clear(Context context) {
        prefs(context).edit().putInt(KEY_COUNT, 0).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
