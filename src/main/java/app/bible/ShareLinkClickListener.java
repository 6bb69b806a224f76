/*
 * A dialog button listener that ignores which dialog and button fired it and calls the activity's
 * shareText.
 */
package app.bible;

import android.content.DialogInterface;

import com.miderel.catholicbible.MainActivity;

public class ShareLinkClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ShareLinkClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {

        activity.shareText();
    }
}
