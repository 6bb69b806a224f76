/*
 * A broadcast receiver that cancels the notification with id 0 whenever it fires, then logs that
 * it did so.
 */
package com.miderel.catholicbible.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.app.NotificationManager;
import android.content.Intent;
import android.util.Log;

public class AutoDismissReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Context appllication_context = context.getApplicationContext();
        // Cancel is issued twice, once through the application context's manager and once through
        // the receiving context's, both for id 0.
        NotificationManager notificationManager = (NotificationManager) appllication_context.getSystemService(Context.NOTIFICATION_SERVICE);
        //noti dismisseing
        notificationManager.cancel(0);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(0);
        Log.i("abcd", "onReceive:dismiss 0");
    }
}
