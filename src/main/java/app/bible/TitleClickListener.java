/*
 * Tapping the chapter title replaces the reading screen with a new ChapterPickerFragment that
 * slides up; unlike in BookClickListener, no noOfChapters argument is set on it.
 */
package app.bible;

import android.view.View;

import com.miderel.catholicbible.R;

import androidx.fragment.app.FragmentActivity;

import app.util.FragmentNav;

public class TitleClickListener implements View.OnClickListener {
    public final ChapterReadingFragment fragment;

    public TitleClickListener(ChapterReadingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentNav.replace(R.id.landingScreenContainer, new ChapterPickerFragment(), (FragmentActivity) fragment.getContext(), null, FragmentNav.Transition.SLIDE_UP);
    }
}
