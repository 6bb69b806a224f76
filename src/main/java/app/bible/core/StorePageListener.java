/*
 * Dialog button handler that sends the user to a package's store listing. The clicked dialog and
 * button index are ignored. Each subclass only fixes the package name, and the activity passed in
 * starts the view intent.
 */
package app.bible.core;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.miderel.catholicbible.MainActivity;

/**
 * Opens a companion app's store page: the market link first, the web page when no app handles it.
 */
public class StorePageListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final String packageName;

    public StorePageListener(MainActivity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Starting the market scheme throws ActivityNotFoundException when nothing resolves
            // it, and that exception is what routes control to the web fallback below.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
