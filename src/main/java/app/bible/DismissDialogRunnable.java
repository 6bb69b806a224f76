/*
 * Runnable that closes a ProgressDialog and then returns the given MainActivity to its home screen
 * by calling showHome.
 */
package app.bible;

import android.app.ProgressDialog;

import com.miderel.catholicbible.MainActivity;

public class DismissDialogRunnable implements Runnable {
    public final MainActivity activity;
    public final ProgressDialog dialog;

    public DismissDialogRunnable(MainActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Any exception from dismiss is swallowed, so showHome still runs afterwards.
        try {
            dialog.dismiss();
        } catch (Exception e) {

        }
        // Runs last, so home is shown only after the dismiss attempt has finished.
        activity.showHome();
    }
}
