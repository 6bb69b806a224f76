/*
 * Opens the reading screen at a tapped search hit by saving its book, chapter and verse under the
 * preference keys ChapterReadingFragment reads, then fading in a new ChapterReadingFragment.
 */
package app.bible;

import android.view.View;

import com.miderel.catholicbible.R;

import androidx.fragment.app.FragmentActivity;

import app.util.FragmentNav;
import app.util.Preferences;

public class SearchResultClickListener implements View.OnClickListener {
    public final String book, chapter, verse;
    public final SearchResultAdapter adapter;

    public SearchResultClickListener(SearchResultAdapter adapter, String book, String chapter, String verse) {
        this.adapter = adapter;
        this.book = book;
        this.chapter = chapter;
        this.verse = verse;
    }

    @Override
    public void onClick(View v) {
        Preferences.instance.setString(adapter.view.getContext(), "Book", book);
        Preferences.instance.setString(adapter.view.getContext(), "Chapter", chapter);
        // The saved verse drives the scroll: verse "7" makes the new screen scroll its list to
        // position 6.
        Preferences.instance.setString(adapter.view.getContext(), "Verse", verse);
        FragmentNav.replace(R.id.landingScreenContainer, new ChapterReadingFragment(), (FragmentActivity) adapter.view.getContext(), null, FragmentNav.Transition.FADE_IN);
    }
}
