/*
 * Handles a tap on a numbered verse button. The button's label is saved as the Verse preference,
 * so button '7' stores '7'. A new ChapterReadingFragment then replaces the landing container with
 * a fade, and that screen can read the verse just saved.
 */
package app.bible;

import android.view.View;
import android.widget.Button;

import com.miderel.catholicbible.R;

import app.util.FragmentNav;
import app.util.Preferences;
import androidx.fragment.app.FragmentActivity;

public class VerseButtonListener implements View.OnClickListener {

    public final VersePickerFragment picker;

    public VerseButtonListener(VersePickerFragment picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View view) {

        Button button = (Button) view;
        String text1=""+button.getText();
        Preferences.instance.setString(picker.view.getContext(), "Verse", ""+text1);
        ChapterReadingFragment chapterReadingFragment = new ChapterReadingFragment();
        // The cast assumes this view's context is the hosting activity of type androidx.fragment.app.FragmentActivity.
        FragmentNav.replace(R.id.landingScreenContainer, chapterReadingFragment, (FragmentActivity) picker.view.getContext(), null, FragmentNav.Transition.FADE_IN);
    }
}
