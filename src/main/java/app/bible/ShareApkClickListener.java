/*
 * Dialog button listener that hands the stored MainActivity to the static MainActivity.shareApk
 * whenever the dialog reports a click.
 */
package app.bible;

import android.content.DialogInterface;

import com.miderel.catholicbible.MainActivity;

public class ShareApkClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ShareApkClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Ignores which button was pressed; every click calls MainActivity.shareApk.
        MainActivity.shareApk(activity);
    }
}
