/*
 * Opens a chooser to share plain text under a fixed subject. The text is the share_message string
 * resource with the app's package name appended directly, with no separator added.
 */
package app.bible;

import android.content.Intent;
import android.view.View;

import com.miderel.catholicbible.R;

public class ShareAppClickListener implements View.OnClickListener {
    public final ContactFragment fragment;

    public ShareAppClickListener(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");


        String shareMessage = fragment.getResources().getString(R.string.share_message);
        shareMessage = shareMessage + fragment.getContext().getPackageName();

        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Catholic Bible App");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        // The chooser, titled "Sharing Option", lists the apps that accept ACTION_SEND with
        // text/plain.
        Intent intent = Intent.createChooser(sendIntent, "Sharing Option");
        fragment.startActivity(intent);
    }
}
