/*
 * Moves the reading screen one chapter back: chapter - 1 is saved under "Chapter", so a listener
 * built on chapter 3 writes "2". A new ChapterReadingFragment then slides in from the right.
 */
package app.bible;

import android.view.View;

import com.miderel.catholicbible.R;

import androidx.fragment.app.FragmentActivity;

import app.util.FragmentNav;
import app.util.Preferences;

public class PreviousChapterListener implements View.OnClickListener {
    public final Integer chapter;
    public final ChapterReadingFragment fragment;

    public PreviousChapterListener(ChapterReadingFragment fragment, Integer chapter) {
        this.fragment = fragment;
        this.chapter = chapter;
    }

    @Override
    public void onClick(View v) {
        Preferences.instance.setString(fragment.getContext(), "Chapter", String.valueOf(chapter - 1));
        // Without this reset, the earlier chapter would open scrolled to the verse saved for the
        // chapter being left.
        Preferences.instance.setString(fragment.getContext(), "Verse", "0");
        FragmentNav.replace(R.id.landingScreenContainer, new ChapterReadingFragment(), (FragmentActivity) fragment.getContext(), null, FragmentNav.Transition.SLIDE_RIGHT);
    }
}
