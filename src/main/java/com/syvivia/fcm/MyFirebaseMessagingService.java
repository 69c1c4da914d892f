/*
 * Turns incoming Firebase Cloud Messaging data messages into either an in-app event or a
 * status-bar notification. onMessageReceived rebuilds the data map as JSON, parses the nested
 * "message" value and passes the result to handleDataMessage. When the device reports a
 * connection, handleDataMessage posts a NotifyCountEvent on the default EventBus; otherwise it
 * calls showNotification. onCreate registers the notification channel that showNotification posts
 * to. New tokens go to UpdateDeviceTokenJob, and the static cancelNotifications clears both the
 * posted notifications and the NotificationCounter that showNotification updates.
 */
package com.syvivia.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.syvivia.R;
import com.syvivia.SyviVia;
import com.syvivia.jobs.UpdateDeviceTokenJob;
import com.syvivia.ui.splash.SplashActivity;

import app.events.NotifyCountEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import app.media.NetworkStatus;
import utils.NotificationCounter;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Static, so any component can call it with its own Context; it cancels the app's posted
     * notifications and then clears the shared NotificationCounter so the two stay in step.
     */
    public static void cancelNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            notificationManager.cancelAll();
        }

        NotificationCounter.getInstance().clear(context);
    }

    /**
     * Handle data payload for notification
     *
     * @param data : Data body
     */
    private void handleDataMessage(JSONObject data) {
        // The title, description and visitor fields all come from the nested "message" object; if
        // that object is absent or was not parsed into an object, the message is dropped.
        JSONObject jsonObject = data.optJSONObject("message");

        if (jsonObject != null) {
            String title = jsonObject.optString("title", "");
            String message = jsonObject.optString("description","");
            String extraType = data.optString("type","");

            // The branch depends only on connectivity. While connected, nothing goes to the status
            // bar and only VISITOR_NOTIFY messages are forwarded. While offline, any message with
            // a title or description becomes a notification.
            if (NetworkStatus.getInstance().isConnected()) {
                // The type is read from the top level of the payload, not from the nested object;
                // the event is posted only when the stored link device code is non-empty, and
                // optInt gives 0 if total_count is missing.
                if (extraType.equalsIgnoreCase("VISITOR_NOTIFY")
                        && !SyviVia.getInstance().getDataManager().getLinkDeviceCode().equals("")) {
                    String sessionId = jsonObject.optString("session_id");
                    String isUnreadNotify = jsonObject.optString("is_unread_notify");
                    int totalCount = jsonObject.optInt("total_count");

                    EventBus.getDefault().post(new NotifyCountEvent(sessionId, isUnreadNotify, totalCount));
                }

            } else {
                showNotification(title, message);
            }
        }
    }

    private void createNotificationChannel () {
        // Channels exist only from Android O (API 26); on older versions nothing is created, and
        // the channel id given to the builder is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.notification_channel_name);
            String description = getString(R.string.notification_channel_description);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(getString(R.string.notification_channel_id), name, importance);

            channel.setDescription(description);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            // In the platform's pattern format, values alternate between off and on durations in
            // milliseconds: a 100 ms wait, then a 200 ms buzz, and so on.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            NotificationManager notificationManager = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Called when message is received
     * @param remoteMessage : Object of remoteMessage received from FCM
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MyFirebaseMsgService", "From: " + remoteMessage.getFrom());

        if (remoteMessage.getData().size() > 0) {
            Log.d("MyFirebaseMsgService",
                    "Message data payload: "
                            + remoteMessage.getData().toString());
        }

        if (remoteMessage.getNotification() != null) {
            Log.d("MyFirebaseMsgService",
                    "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        try {
            JSONObject json = new JSONObject(remoteMessage.getData());
            // Data values are strings; the "message" value holds the JSON object read below.
            if (json.has("message")) json.put("message", new JSONObject(json.getString("message")));
            handleDataMessage(json);

        } catch (Exception e) {
            // Any failure here, such as a "message" value that is not valid JSON, ends handling
            // with only a log entry.
            Log.e("MyFirebaseMsgService", "Exception: " + e.getMessage());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createNotificationChannel();
    }

    /**
     * Called when a new token is generated; schedules a job to upload it.
     *
     * @param refreshedToken : The updated token.
     */
    @Override
    public void onNewToken(String refreshedToken) {
        super.onNewToken(refreshedToken);
        // The upload is left to the job so that a network failure can be retried later by the job
        // scheduler.
        UpdateDeviceTokenJob.scheduleDeviceTokenUpdate(refreshedToken);
    }

    /**
     * Generate unique id for each notification
     * @return : return int type unique id
     */
    public int generateNotificationId () {
        // The cast keeps only the low 32 bits of the millisecond clock, so the id wraps and can be
        // negative; it also serves as the PendingIntent request code.
        return (int) System.currentTimeMillis();
    }

    /**
     * Show notification on Top status bar
     *
     * @param title   : Notification title
     * @param message : Notification message
     */
    public void showNotification(String title, String message) {
        // A notification is skipped only when both title and message are empty; one of the two is
        // enough to post it.
        if (!title.isEmpty() || !message.isEmpty()) {
            int notificationId = generateNotificationId();
            Intent intentSplash = new Intent(this, SplashActivity.class);
            intentSplash.putExtra("message", message);
            // NEW_TASK is required to start an activity from a service, and CLEAR_TASK makes
            // SplashActivity the root of a fresh task.
            intentSplash.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // A distinct request code per notification keeps each PendingIntent separate, so each
            // notification delivers its own "message" extra; FLAG_ONE_SHOT lets it fire once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intentSplash, PendingIntent.FLAG_ONE_SHOT);
            Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

            // This channel id must match the one registered in createNotificationChannel, or
            // Android O and later will not show the notification.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id));
            NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
            bigText.bigText(message);

            Notification mainNotification = notificationBuilder
                    .setTicker(title)
                    .setWhen(0)
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentIntent(pendingIntent)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setStyle(bigText)
                    .setSmallIcon(R.drawable.icon_small_notify)
                    .setLargeIcon(icon)
                    .setContentText(message)
                    .setChannelId(getString(R.string.notification_channel_id))
                    .build();

            NotificationCounter.getInstance().update(this, 1);

            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.notify(notificationId, mainNotification);
            }
        }
    }
}
