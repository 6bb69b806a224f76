/*
 * Runnable that adds FLAG_KEEP_SCREEN_ON to the activity's window, which keeps the screen awake
 * while that window is visible until the flag is cleared.
 */
package app.bible;

import android.view.WindowManager;

import com.miderel.catholicbible.MainActivity;

public class KeepScreenOnRunnable implements Runnable {
    public final MainActivity activity;

    public KeepScreenOnRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
