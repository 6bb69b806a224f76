/*
 * Opens the chapter picker when a book row is tapped: it saves the book key under the "Book"
 * preference, passes the chapter count to a new ChapterPickerFragment, and slides that fragment
 * left into the landing container.
 */
package app.bible;

import android.os.Bundle;
import android.view.View;

import com.miderel.catholicbible.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.util.FragmentNav;
import app.util.Preferences;

public class BookClickListener implements View.OnClickListener {
    public final String book, chapterCount;
    public final BibleBookAdapter adapter;

    public BookClickListener(BibleBookAdapter adapter, String book, String chapterCount) {
        this.adapter = adapter;
        this.book = book;
        this.chapterCount = chapterCount;
    }

    @Override
    public void onClick(View v) {
        Preferences.instance.setString(adapter.view.getContext(), "Book", book);
        Bundle args = new Bundle();
        // chapterCount must be a decimal string, so "50" becomes the int 50; a non-numeric value
        // makes parseInt throw before any navigation.
        args.putInt("noOfChapters", Integer.parseInt(chapterCount));
        Fragment fragment = new ChapterPickerFragment();
        fragment.setArguments(args);
        FragmentNav.replace(R.id.landingScreenContainer, fragment, (FragmentActivity) adapter.view.getContext(), null, FragmentNav.Transition.SLIDE_LEFT);
    }

}
