/*
 * Click handler for the chapter title in ReadingsFragment that opens the chapter picker.
 */
package app.bible;

import android.view.View;

import app.util.FragmentNav;
import com.miderel.catholicbible.R;
import androidx.fragment.app.FragmentActivity;

public class ChapterTitleClickListener implements View.OnClickListener {
    public final ReadingsFragment fragment;

    public ChapterTitleClickListener(ReadingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The fragment's context is cast to FragmentActivity. The content of
        // landingScreenContainer is replaced by a new ChapterPickerFragment with the slide-up
        // transition.
        FragmentNav.replace(R.id.landingScreenContainer, new ChapterPickerFragment(), (FragmentActivity) fragment.getContext(), null, FragmentNav.Transition.SLIDE_UP);
    }
}
