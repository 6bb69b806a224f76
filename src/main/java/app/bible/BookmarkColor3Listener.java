/*
 * Handles the third colour button of ReadingDialog. Through MainActivity.database.setBookmark it
 * sets bookmark to 3 on the verse given by the saved Book preference (default '523') and the
 * dialog's chapter and verse. It then replaces the landing container with a new
 * ChapterReadingFragment using a fade, and dismisses the dialog.
 */
package app.bible;

import android.view.View;

import com.miderel.catholicbible.MainActivity;
import com.miderel.catholicbible.R;

import app.util.FragmentNav;
import app.util.Preferences;

public class BookmarkColor3Listener implements View.OnClickListener {

    public final ReadingDialog dialog;

    public BookmarkColor3Listener(ReadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        MainActivity.database.setBookmark(Preferences.instance.getString2(dialog.root.getContext(), "Book", "523"),dialog.chapter,dialog.verse, 3);

        ChapterReadingFragment chapterReadingFragment = new ChapterReadingFragment();
        FragmentNav.replace(R.id.landingScreenContainer, chapterReadingFragment, dialog.getActivity(), null, FragmentNav.Transition.FADE_IN);
        dialog.dismiss();
    }
}
