/*
 * Previous-chapter button handler for ReadingsFragment. It steps the stored chapter back by one,
 * clears the stored verse to "0", and replaces the screen with a new ChapterReadingFragment that
 * slides in from the right.
 */
package app.bible;

import android.view.View;

import app.util.FragmentNav;
import app.util.Preferences;
import com.miderel.catholicbible.R;

public class ReadingsPreviousChapterListener implements View.OnClickListener {
    public final ReadingsFragment fragment;
    public final Integer chapter;

    public ReadingsPreviousChapterListener(ReadingsFragment fragment, Integer chapter) {
        this.fragment = fragment;
        this.chapter = chapter;
    }

    @Override
    public void onClick(View view) {
        // Uses the chapter captured when the fragment was built, so chapter 3 stores "2". Book is
        // left unchanged. Both preferences are written before the new fragment is created.
        Preferences.instance.setString(fragment.getContext(), "Chapter", String.valueOf(chapter - 1));
        Preferences.instance.setString(fragment.getContext(), "Verse", "0");
        FragmentNav.replace(R.id.landingScreenContainer, new ChapterReadingFragment(), (androidx.fragment.app.FragmentActivity) fragment.getContext(), null, FragmentNav.Transition.SLIDE_RIGHT);
    }
}
