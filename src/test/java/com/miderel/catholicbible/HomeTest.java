/*
 * Robolectric test of the first launch. A setup progress dialog shows while the database file is
 * put in place, the screen is kept on during setup, and the Old Testament book list appears once
 * the dialog closes.
 */
package com.miderel.catholicbible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.util.Preferences;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void firstLaunchSetsUpThenShowsTheOldTestament() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ProgressDialog setup = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(setup.isShowing());
        // The database file already exists when setupActivity returns, while the dialog is still
        // showing.
        assertTrue(activity.getDatabasePath("Bible.db").exists());

        // Two seconds in, the keep-screen-on flag must be set; after three more seconds, five in
        // all, the dialog must be gone.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(setup.isShowing());

        ListView books = activity.findViewById(R.id.recycle);
        // 46 rows match the Old Testament part of S.BOOKS, Genesis through Malachi; the launch
        // also leaves FIRSTSTART false.
        assertEquals(46, books.getAdapter().getCount());
        assertEquals("Genesis", ((TextView) books.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertFalse(Preferences.instance.getBoolean2(activity, "FIRSTSTART", true));
    }
}
