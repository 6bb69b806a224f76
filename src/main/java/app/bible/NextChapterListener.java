/*
 * Moves the reading screen one chapter forward: chapter + 1 is saved under "Chapter", so a
 * listener built on chapter 3 writes "4". A new ChapterReadingFragment then slides in and reads
 * that value.
 */
package app.bible;

import android.view.View;

import com.miderel.catholicbible.R;

import androidx.fragment.app.FragmentActivity;

import app.util.FragmentNav;
import app.util.Preferences;

public class NextChapterListener implements View.OnClickListener {
    public final Integer chapter;
    public final ChapterReadingFragment fragment;

    public NextChapterListener(ChapterReadingFragment fragment, Integer chapter) {
        this.fragment = fragment;
        this.chapter = chapter;
    }

    @Override
    public void onClick(View v) {
        Preferences.instance.setString(fragment.getContext(), "Chapter", String.valueOf(chapter + 1));
        // Resetting Verse keeps the new chapter from scrolling to the verse position saved for the
        // old one.
        Preferences.instance.setString(fragment.getContext(), "Verse", "0");
        FragmentNav.replace(R.id.landingScreenContainer, new ChapterReadingFragment(), (FragmentActivity) fragment.getContext(), null, FragmentNav.Transition.SLIDE_LEFT);
    }
}
