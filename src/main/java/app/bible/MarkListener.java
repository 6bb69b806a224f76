/*
 * Bookmarks the verse shown in a ReadingDialog by writing flag 1 for the stored book and the
 * dialog's chapter and verse. It then replaces the reading screen with a new
 * ChapterReadingFragment, so its verse query runs again, and closes the dialog.
 */
package app.bible;

import android.view.View;

import com.miderel.catholicbible.MainActivity;
import com.miderel.catholicbible.R;

import app.util.FragmentNav;
import app.util.Preferences;

public class MarkListener implements View.OnClickListener {
    public final ReadingDialog fragment;

    public MarkListener(ReadingDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MainActivity.database.setBookmark(Preferences.instance.getString2(fragment.root.getContext(), "Book", "523"), fragment.chapter, fragment.verse, 1);
        FragmentNav.replace(R.id.landingScreenContainer, new ChapterReadingFragment(), fragment.getActivity(), null, FragmentNav.Transition.FADE_IN);
        fragment.dismiss();
    }
}
