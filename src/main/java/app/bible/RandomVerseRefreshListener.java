/*
 * Click listener attached to the verse text by RandomVerseDialog.loadVerse. A tap replaces the
 * shown verse with another random one.
 */
package app.bible;

import android.view.View;

public class RandomVerseRefreshListener implements View.OnClickListener {
    public final RandomVerseDialog dialog;

    public RandomVerseRefreshListener(RandomVerseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        RandomVerseDialog.refreshVerse(dialog);
    }
}
