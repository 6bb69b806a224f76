/*
 * Exercises push-message handling under Robolectric. deliver puts a message's extras on a
 * messaging Intent, starts MyFirebaseMessagingService with it and waits on the service's executor;
 * the tests then read Preferences and the notifications the shadow manager recorded. Every deliver
 * call builds a fresh service, so only Preferences and posted notifications carry over between
 * calls in one test. The later tests build ParcelableBundle from a Bundle or from hand-written
 * Parcel ints, and the last one checks ImageFetcher.parse.
 */
package com.miderel.catholicbible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.concurrent.TimeUnit;

import app.messaging.ImageFetcher;
import app.messaging.ParcelableBundle;
import app.util.Preferences;
import com.miderel.catholicbible.service.MyFirebaseMessagingService;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Records each notification posted through the app's manager, so tests can fetch one by its id
     * or count them.
     */
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    /** Delivers a push message as the system does: an Intent with the message's extras. */
    private void deliver(String action) throws InterruptedException {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "sender")
                .putExtra("gcm.notification.title", "Catholic Bible")
                .putExtra("gcm.notification.body", "Something new")
                .putExtra("action", action);
        // startCommand(0, 1) passes the intent to onStartCommand with no flags and start id 1, and
        // get() returns the service itself so its executor can be reached.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class, intent)
                .create().startCommand(0, 1).get();
        // The message is handled on this executor, so without waiting the asserts would race it.
        // shutdown lets queued tasks finish, and awaitTermination blocks until they end, failing
        // the test after ten seconds.
        service.executor.shutdown();
        assertTrue(service.executor.awaitTermination(10, TimeUnit.SECONDS));
    }

    @Test
    public void newVersionIsStoredAndAnnounced() throws Exception {
        // Version 7 is expected to be stored as LatestVersion and announced as notification 1.
        deliver("update 7");
        assertEquals(7, Preferences.instance.getInt2(app, "LatestVersion", 0));
        Notification notification = notifications.getNotification(1);
        assertEquals("Catholic Bible", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Something new", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Open", notification.actions[0].title.toString());
        // The PendingIntent's shadow keeps the Intent it wraps, which shows where tapping Open
        // leads.
        Intent open = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("goToUpdate", open.getStringExtra("ApiClicked"));
    }

    @Test
    public void oldVersionIsNotAnnounced() throws Exception {
        // Unlike 7, version 5 is expected to post nothing and to leave LatestVersion at its
        // default of 0.
        deliver("update 5");
        assertEquals(0, notifications.size());
        assertEquals(0, Preferences.instance.getInt2(app, "LatestVersion", 0));
    }

    @Test
    public void chatIsSwitchedOnAndOff() throws Exception {
        deliver(null);
        assertNotNull(notifications.getNotification(1));
        deliver("enable_chat");
        assertTrue(Preferences.instance.getBoolean2(app, "IsChatEnabled", false));
        Intent open = shadowOf(notifications.getNotification(1).contentIntent).getSavedIntent();
        assertNull(open.getStringExtra("ApiClicked"));
        deliver("disable_chat");
        // The default here is true, so this passes only if disable_chat actually stored false.
        assertTrue(!Preferences.instance.getBoolean2(app, "IsChatEnabled", true));
    }

    @Test
    public void dismissingTheNotificationCancelsNotificationZero() throws Exception {
        deliver("enable_chat 1");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Android refuses to post a notification that has no small icon.
        manager.notify(0, new Notification.Builder(app).setSmallIcon(R.drawable.missal).build());
        // Sending the delete intent acts as a dismissal of notification 1. Idling the main looper
        // runs the work this queues before the check.
        notifications.getNotification(1).deleteIntent.send();
        ShadowLooper.idleMainLooper();
        assertNull(notifications.getNotification(0));
    }

    @Test
    public void parcelCarriesTheMessage() {
        Bundle bundle = new Bundle();
        bundle.putString("action", "update 9");
        Parcel parcel = Parcel.obtain();
        new ParcelableBundle(bundle).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ParcelableBundle read = (ParcelableBundle) ParcelableBundle.CREATOR.createFromParcel(parcel);
        assertEquals("update 9", read.getData().get("action"));
    }

    @Test
    public void parcelSkipsOtherFieldsAndRejectsAShortOne() {
        Parcel parcel = Parcel.obtain();
        // This is a hand-built parcel: a header int, then 8, the byte count of the two ints after
        // it. The third int has 4 in its upper 16 bits and 3 in its lower 16 bits, and it is
        // followed by 42. The reader is expected to step over that field and leave bundle null.
        parcel.writeInt(0xFFFF0000 | 20293);
        parcel.writeInt(8);
        parcel.writeInt((4 << 16) | 3);
        parcel.writeInt(42);
        parcel.setDataPosition(0);
        assertNull(((ParcelableBundle) ParcelableBundle.CREATOR.createFromParcel(parcel)).bundle);

        Parcel shortParcel = Parcel.obtain();
        shortParcel.writeInt(0xFFFF0000 | 20293);
        // The layout is the same, but 64 claims more bytes than the single int written after it,
        // so reading is expected to throw.
        shortParcel.writeInt(64);
        shortParcel.writeInt((4 << 16) | 3);
        shortParcel.setDataPosition(0);
        assertThrows(RuntimeException.class, () -> ParcelableBundle.CREATOR.createFromParcel(shortParcel));
    }

    @Test
    public void messageDataLeavesOutTheDeliveryKeys() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender");
        bundle.putString("google.message_id", "1");
        bundle.putString("gcm.notification.title", "T");
        bundle.putString("action", "x");
        ParcelableBundle message = new ParcelableBundle(bundle);
        // from, google.message_id and the gcm.notification key are expected to be left out of
        // getData, while the title still reaches getNotification.
        assertEquals(java.util.Collections.singletonMap("action", "x"), message.getData());
        assertEquals("T", message.getNotification().title);
    }

    @Test
    public void imageUrlsAreParsed() {
        assertNull(ImageFetcher.parse(""));
        assertNull(ImageFetcher.parse("not a url"));
        assertNotNull(ImageFetcher.parse("https://example.org/a.png"));
    }
}
