package com.miderel.catholicbible.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import b.h.a.d_2;
import b.h.a.f;
import b.h.a.g;
import b.h.a.k;

import c.e.c.h.b_2;
import app.util.c_2;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.miderel.catholicbible.MainActivity;
import com.miderel.catholicbible.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public Integer latestVersion;
    public Integer updateThreshold;

    @Override
    public void a(b_2 remoteMessage) {
        try {
            Log.d("xxxx", "From: " + remoteMessage.a.getString("from"));
            Log.d("xxx", "Notification Message Body: " + remoteMessage.h().b);
            Log.d("xxx", "Notification Message Body: " + remoteMessage.h().a);
            Log.d("xxx", "Notification Message Body: " + remoteMessage.g());
            String msgTitle = remoteMessage.h().a;
            String msgDescription = remoteMessage.h().b;
            // Stays empty when the message has no "action" entry.
            String api = "";
            try {
                // A missing or non-string action is ignored, and the action stays empty.
                api = (String) remoteMessage.g().get("action");
            } catch (Exception e) {
            }
            {
                // the digits in the action carry the announced version
                latestVersion = Integer.parseInt(api.replaceAll("[^0123456789]", ""));

                updateThreshold = 5;

                Log.i("FCMService", "onMessageReceived: " + latestVersion);
                Log.i("FCMService", "onMessageReceived: " + updateThreshold);
                // Update actions notify only when the version is above 5. For example, 7 notifies
                // and 5 does not.
                if (api.toLowerCase().contains("update") && latestVersion > updateThreshold) {
                    c_2.a.b(getApplicationContext(), "LatestVersion", latestVersion.intValue());

                    Log.i("FCMService", "onMessageReceived: Update is Available");
                    showNotification(msgTitle, msgDescription, api);

                } else {
                    Log.i("FCMService", "onMessageReceived: No Update is Available");

                }
                // Any action without "update" is always shown, including chat toggles.
                if (!api.toLowerCase().contains("update")) {
                    Log.i("FCMService", "onMessageReceived:");
                    showNotification(msgTitle, msgDescription, api);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds and posts notification id 1, which opens MainActivity. Chat actions also store the
     * chat flag.
     */
    public final void showNotification(String msgTitle, String msgDescription, String api) {

        g notificationBuilder =
                new g(this, null);
        notificationBuilder.N.icon = R.drawable.missal;
        f bigTextStyle = new f();

        notificationBuilder.c(msgTitle);
        notificationBuilder.b(msgDescription);
        bigTextStyle.a(msgDescription);
        notificationBuilder.a(bigTextStyle);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notificationBuilder.a(soundUri);
        notificationBuilder.a(true);
        Intent intent = new Intent(this, MainActivity.class);
        try {
            // The extra tells MainActivity to go to the update screen when the notification is
            // tapped.
            if (api.toLowerCase().contains("update")) {
                Log.i("FCMService", "showNotification: update is required:::: " + msgDescription);
                intent.putExtra("ApiClicked", "goToUpdate");
            }
            if (api.toLowerCase().contains("enable_chat")) {
                c_2.a.b(getApplicationContext(), "IsChatEnabled", true);
            }
            // "disable_chat" does not contain "enable_chat", so only this branch sets the flag to
            // false.
            if (api.toLowerCase().contains("disable_chat")) {
                c_2.a.b(getApplicationContext(), "IsChatEnabled", false);
            }
        } catch (Exception exception) {

        }
        Intent dismissbroadcast = new Intent(this, AutoDismissReceiver.class);
        PendingIntent deleteIntent = PendingIntent.getBroadcast(this, 0, dismissbroadcast, 0);

        // FLAG_UPDATE_CURRENT replaces the extras of an earlier pending intent with request code
        // 1, so the latest action wins.
        PendingIntent activity = PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.f = activity;
        notificationBuilder.b_4.add(new d_2(android.R.drawable.ic_menu_info_details, "Open", activity));

        Notification notification = notificationBuilder
                .a();
        // Plain assignment clears every other flag the builder set on this notification.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        k notificationManager = new k(this);
        notificationManager.a(1, notification);
        // Posting again under id 1 replaces the first post rather than adding a second one.
        notificationManager.a(1, notificationBuilder.a());

    }
}
