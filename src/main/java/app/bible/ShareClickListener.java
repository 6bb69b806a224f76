/*
 * Shares the dialog's title and reading as plain text through the system chooser, with the title
 * on the first line and the reading below it, then dismisses the dialog.
 */
package app.bible;

import android.content.Intent;
import android.view.View;

public class ShareClickListener implements View.OnClickListener {

    public final ReadingDialog dialog;

    public ShareClickListener(ReadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = ""+dialog.title+"\n"+dialog.reading;
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Catholic Bible App");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        dialog.startActivity(Intent.createChooser(sharingIntent, "Sharing Option"));
        dialog.dismiss();
    }
}
