package com.miderel.catholicbible.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import app.messaging.MessagingService;
import app.messaging.ParcelableBundle;
import app.util.Preferences;

import com.miderel.catholicbible.MainActivity;
import com.miderel.catholicbible.R;

/**
 * Handles incoming push messages. onMessageReceived reads the title, body and the "action" data
 * value, then pulls a version number from the action's digits. It calls showNotification for plain
 * actions, and for update actions only when the version is above 5. showNotification turns
 * chat-toggle actions into stored preferences, builds a notification that opens MainActivity, and
 * posts it under id 1. Removing it fires AutoDismissReceiver.
 */
public class MyFirebaseMessagingService extends MessagingService {
    /**
     * Both fields are overwritten on every message and are read only inside onMessageReceived.
     */
    public Integer latestVersion;
    public Integer updateThreshold;

    @Override
    public void onMessageReceived(ParcelableBundle remoteMessage) {
        // Any exception during handling is caught and dropped, so a failing message shows nothing.
        try {
            Log.d("xxxx", "From: " + remoteMessage.bundle.getString("from"));
            Log.d("xxx", "Notification Message Body: " + remoteMessage.getNotification().body);
            Log.d("xxx", "Notification Message Body: " + remoteMessage.getNotification().title);
            Log.d("xxx", "Notification Message Body: " + remoteMessage.getData());
            String msgTitle = remoteMessage.getNotification().title;
            String msgDescription = remoteMessage.getNotification().body;
            String api = "";
            try {
                // If reading the data fails, api stays empty and the message is treated as a plain
                // one with version 0.
                api = remoteMessage.getData().getOrDefault("action", "");
            } catch (Exception e) {
            }
            {
                // the digits in the action carry the announced version; an action without digits reads as 0
                latestVersion = Integer.parseInt("0" + api.replaceAll("[^0123456789]", ""));

                updateThreshold = 5;

                Log.i("FCMService", "onMessageReceived: " + latestVersion);
                Log.i("FCMService", "onMessageReceived: " + updateThreshold);
                // For an update action the version must exceed 5: "update7" is saved under
                // LatestVersion and shown, while "update3" is only logged.
                if (api.toLowerCase().contains("update") && latestVersion > updateThreshold) {
                    Preferences.instance.setInt(getApplicationContext(), "LatestVersion", latestVersion);

                    Log.i("FCMService", "onMessageReceived: Update is Available");
                    showNotification(msgTitle, msgDescription, api);

                } else {
                    Log.i("FCMService", "onMessageReceived: No Update is Available");

                }
                // Actions without "update", including the empty default, are always shown, so each
                // message produces at most one notification.
                if (!api.toLowerCase().contains("update")) {
                    Log.i("FCMService", "onMessageReceived:");
                    showNotification(msgTitle, msgDescription, api);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds a big-text notification with the default notification sound that opens MainActivity,
     * and posts it under id 1.
     */
    public final void showNotification(String msgTitle, String msgDescription, String api) {

        Notification.Builder notificationBuilder =
                new Notification.Builder(this);
        notificationBuilder.setSmallIcon(R.drawable.missal);
        Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle();

        notificationBuilder.setContentTitle(msgTitle);
        notificationBuilder.setContentText(msgDescription);
        bigTextStyle.bigText(msgDescription);
        notificationBuilder.setStyle(bigTextStyle);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notificationBuilder.setSound(soundUri);
        notificationBuilder.setAutoCancel(true);
        Intent intent = new Intent(this, MainActivity.class);
        try {
            // Only update actions put the goToUpdate extra on the intent. The chat checks run in
            // order, so an action containing both chat words ends with chat disabled.
            if (api.toLowerCase().contains("update")) {
                Log.i("FCMService", "showNotification: update is required:::: " + msgDescription);
                intent.putExtra("ApiClicked", "goToUpdate");
            }
            if (api.toLowerCase().contains("enable_chat")) {
                Preferences.instance.setBoolean(getApplicationContext(), "IsChatEnabled", true);
            }
            if (api.toLowerCase().contains("disable_chat")) {
                Preferences.instance.setBoolean(getApplicationContext(), "IsChatEnabled", false);
            }
        } catch (Exception exception) {

        }
        // Dismissing the notification sends this broadcast, with request code 0, to
        // AutoDismissReceiver.
        Intent dismissbroadcast = new Intent(this, AutoDismissReceiver.class);
        PendingIntent deleteIntent = PendingIntent.getBroadcast(this, 0, dismissbroadcast, 0);
        notificationBuilder.setDeleteIntent(deleteIntent);

        // With request code 1 and FLAG_UPDATE_CURRENT, a later notification refreshes the extras
        // of the same pending intent, so only the newest ApiClicked value is delivered.
        PendingIntent activity = PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(activity);
        // The Open action button launches the same activity intent as tapping the notification
        // body.
        notificationBuilder.addAction(android.R.drawable.ic_menu_info_details, "Open", activity);

        Notification notification = notificationBuilder
                .build();
        // This assignment replaces every flag the builder set with FLAG_AUTO_CANCEL alone.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Both notify calls use id 1, so the second build replaces the first and one notification
        // remains.
        notificationManager.notify(1, notification);
        notificationManager.notify(1, notificationBuilder.build());

    }
}
