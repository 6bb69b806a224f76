/*
 * Holds a MainActivity and, each time it is run, sets that activity's exitPending flag back to
 * false.
 */
package app.bible;

import com.miderel.catholicbible.MainActivity;

public class ActivityUpdateRunnable implements Runnable {
    public final MainActivity activity;

    public ActivityUpdateRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Clears exitPending each time it runs.
        activity.exitPending = false;
    }
}
