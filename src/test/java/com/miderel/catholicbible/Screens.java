package com.miderel.catholicbible;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Drives the app as a user would: launches, waits, finds what is shown and taps it. */
final class Screens {

    /** A first launch, past the set-up dialog, on the home list. */
    static MainActivity launch() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Five seconds of looper time run the start-up delays, so the home list is showing.
        idle(5);
        return activity;
    }

    static void idle(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static ListView list(Activity activity) {
        // Running the looper lets pending layout happen, so the children and positions are
        // current.
        idle(1);
        return activity.findViewById(R.id.recycle);
    }

    /** The row shown at the given adapter position, after a layout pass. */
    static View row(Activity activity, int position) {
        ListView list = list(activity);
        // The children are only the rows on screen, indexed from the first visible one. A position
        // off screen gives null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The first shown view whose text is the given one, or null. */
    static TextView find(View view, String text) {
        // The search is depth-first in child order, so when a text appears twice, the earlier view
        // wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the list to a row and taps it. */
    static void tapRow(Activity activity, int position) {
        // Scrolling first brings the row on screen, so it is laid out and among the children.
        list(activity).setSelection(position);
        row(activity, position).performClick();
    }

    /** Touches the screen at the middle of a view: the topmost view there gets the tap. */
    static void touch(Activity activity, View view) {
        idle(1);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        idle(1);
    }

    static void tap(Activity activity, String text) {
        // This throws NullPointerException when no view has the text.
        find(activity.getWindow().getDecorView(), text).performClick();
    }

    /** Opens the drawer from the toolbar's navigation icon and taps an entry. */
    static void tapDrawer(MainActivity activity, String entry) {
        // This clicks every ImageButton among the toolbar's children, and the navigation icon is
        // one of them.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) {
                activity.toolbar.getChildAt(i).performClick();
            }
        }
        find(activity.findViewById(R.id.nav_view), entry).performClick();
    }
}
