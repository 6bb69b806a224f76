/*
 * Robolectric tests for the main screen's launcher setting, the contact screen, and the drawer
 * entries that share the app or lead to companion apps. Each test launches the main activity and
 * drives views, menu items and dialogs. It then checks stored preferences and the intents the
 * activity started, read back through the shadow. The store-page cases exercise StorePageListener:
 * the market link normally, and the web link when the package manager is made to fail unresolved
 * starts.
 */
package com.miderel.catholicbible;

import static com.miderel.catholicbible.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

import app.util.Preferences;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    /**
     * getNextStartedActivity removes the intent it returns, so each click's intent is read once;
     * it gives null when nothing was started.
     */
    private static Intent next(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Share actions wrap their intent in a chooser. Asserting the chooser action first means a
     * direct, unwrapped share fails here; the wrapped intent is returned for content checks.
     */
    private static Intent shared(MainActivity activity) {
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * Clicks the button as a user would, so the dialog's own listener, such as a
     * StorePageListener, runs before idle(0) and the caller's checks.
     */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle(0);
    }

    @Test
    public void launcherChoiceIsStoredAndFollowed() {
        MainActivity activity = launch();
        shadowOf(activity).clickMenuItem(R.id.launcher);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioButton home = dialog.findViewById(R.id.launcher1), reading = dialog.findViewById(R.id.launcher2);
        // The home option starts checked. Picking the reading option stores StartAsHome as false,
        // and reading it with a default of true means a missing key counts as home.
        assertTrue(home.isChecked());
        reading.performClick();
        assertFalse(Preferences.instance.getBoolean2(activity, "StartAsHome", true));
        // Changing the choice restarts MainActivity, which shows up as the next started intent.
        assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());

        // 569 - 523 = 46, Matthew's index in S.BOOKS, so a restart straight into reading must
        // title the screen Matthew 5.
        Preferences.instance.setString(activity, "Book", "569");
        Preferences.instance.setString(activity, "Chapter", "5");
        MainActivity restarted = Robolectric.setupActivity(MainActivity.class);
        assertEquals("Matthew 5", text(restarted.getWindow().getDecorView(), R.id.center));
        shadowOf(restarted).clickMenuItem(R.id.launcher);
        // The reopened dialog reflects the stored choice rather than the default.
        assertTrue(((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.launcher2)).isChecked());
    }

    @Test
    public void contactScreenSharesRatesAndMails() {
        MainActivity activity = launch();
        tapDrawer(activity, "Contact");
        // The expected label carries the version number, so this line must follow any version
        // change.
        assertEquals("Current Version: 1.0.1", text(activity.getWindow().getDecorView(), R.id.currentVersion));
        activity.findViewById(R.id.share).performClick();
        // The shared text is share_message followed directly by the package name, with no
        // separator.
        assertEquals(activity.getString(R.string.share_message) + "com.miderel.catholicbible", shared(activity).getStringExtra(Intent.EXTRA_TEXT));
        activity.findViewById(R.id.rate).performClick();
        // Rating opens the market page for the app's own package and also records isRated as true.
        assertEquals("market://details?id=com.miderel.catholicbible", next(activity).getDataString());
        assertTrue(Preferences.instance.getBoolean2(activity, "isRated", false));
        activity.findViewById(R.id.email).performClick();
        Intent mail = next(activity);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + activity.getString(R.string.contact_email), mail.getDataString());
        // The landing screen's floating button, touched rather than clicked, must mail the same
        // address as the contact screen's email button.
        touch(activity, activity.findViewById(R.id.landingScreenContainer).findViewById(R.id.fab));
        assertEquals(mail.getDataString(), next(activity).getDataString());
    }

    @Test
    public void outdatedVersionLinksToTheStore() {
        MainActivity activity = launch();
        // A stored LatestVersion of 6, set before the screen opens, makes the label say outdated
        // and turns it into a store link.
        Preferences.instance.setInt(activity, "LatestVersion", 6);
        tapDrawer(activity, "Contact");
        assertTrue(text(activity.getWindow().getDecorView(), R.id.currentVersion).contains("(outdated)"));
        activity.findViewById(R.id.currentVersion).performClick();
        assertEquals("market://details?id=com.miderel.catholicbible", next(activity).getDataString());
    }

    @Test
    public void missingCompanionAppIsOfferedFromTheStore() {
        MainActivity activity = launch();
        // Nothing under the hymn package is installed here, so the drawer entry offers it in a
        // dialog instead of launching it.
        tapDrawer(activity, "Catholic Hymn");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Catholic Hymn", shadowOf(dialog).getTitle().toString());
        assertEquals("Yes, Get It", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        // With no failure forced, the positive button's StorePageListener uses the market link.
        assertEquals("market://details?id=com.miderel.catholichymn", next(activity).getDataString());
    }

    @Test
    public void storePageFallsBackToTheWebWithoutAStoreApp() {
        MainActivity activity = launch();
        // Only the web URL gets a resolver. With checkActivities on, Robolectric throws
        // ActivityNotFoundException for the market intent, which sends StorePageListener into its
        // catch branch.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.miderel.catholicprayers")),
                new android.content.pm.ResolveInfo());
        shadowOf(activity.getApplication()).checkActivities(true);
        tapDrawer(activity, "Catholic Prayers");
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("https://play.google.com/store/apps/details?id=com.miderel.catholicprayers", next(activity).getDataString());
    }

    @Test
    public void installedCompanionAppIsLaunched() {
        MainActivity activity = launch();
        ComponentName component = new ComponentName("com.miderel.missalfornigeria", "com.miderel.missalfornigeria.Main");
        // Registering a launcher activity for the missal package makes the drawer entry start that
        // activity directly, with no store dialog to press.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(component,
                new IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_LAUNCHER); }});
        tapDrawer(activity, "Catholic Missal");
        assertEquals(component, next(activity).getComponent());
    }

    @Test
    public void shareTheAppAsALinkOrItsPackage() {
        MainActivity activity = launch();
        tapDrawer(activity, "Share App");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.share_message) + "com.miderel.catholicbible", shared(activity).getStringExtra(Intent.EXTRA_TEXT));
        // The positive button also logs an analytics event, and the first message under that tag
        // must begin with share_image.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.startsWith("share_image"));

        // The installed APK's path is read before the negative button copies it.
        File apk = new File(activity.getApplicationInfo().sourceDir);
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        File copy = new File(activity.getExternalCacheDir(), "ExtractedApk/catholicbible.apk");
        assertEquals(Uri.fromFile(copy), shared(activity).getParcelableExtra(Intent.EXTRA_STREAM));
        // Equal lengths show the whole file was copied, and the chooser shares the copy under
        // ExtractedApk, not the source.
        assertEquals(apk.length(), copy.length());
    }
}
