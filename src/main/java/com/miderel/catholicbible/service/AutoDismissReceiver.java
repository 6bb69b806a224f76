package com.miderel.catholicbible.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import b.h.a.k;

/**
 * Cancels the notification with id 0 when this broadcast arrives.
 */
public class AutoDismissReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Context appllication_context = context.getApplicationContext();
        k notificationManager = new k(appllication_context);
        //noti dismisseing
        notificationManager.a(0);
        // Cancels id 0 a second time, this time through the receiver's own context.
        new k(context).a(0);
        Log.i("abcd", "onReceive:dismiss 0");
    }
}
