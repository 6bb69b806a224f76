/*
 * Next-chapter button handler for ReadingsFragment. It advances the stored chapter by one, clears
 * the stored verse to "0", and replaces the screen with a new ChapterReadingFragment that slides
 * in from the left.
 */
package app.bible;

import android.view.View;

import app.util.FragmentNav;
import app.util.Preferences;
import com.miderel.catholicbible.R;

public class ReadingsNextChapterListener implements View.OnClickListener {
    public final ReadingsFragment fragment;
    public final Integer chapter;

    public ReadingsNextChapterListener(ReadingsFragment fragment, Integer chapter) {
        this.fragment = fragment;
        this.chapter = chapter;
    }

    @Override
    public void onClick(View view) {
        // Uses the chapter captured when the fragment was built, so chapter 3 stores "4". Book is
        // left unchanged. Both preferences are written before the new fragment is created.
        Preferences.instance.setString(fragment.getContext(), "Chapter", String.valueOf(chapter + 1));
        Preferences.instance.setString(fragment.getContext(), "Verse", "0");
        FragmentNav.replace(R.id.landingScreenContainer, new ChapterReadingFragment(), (androidx.fragment.app.FragmentActivity) fragment.getContext(), null, FragmentNav.Transition.SLIDE_LEFT);
    }
}
