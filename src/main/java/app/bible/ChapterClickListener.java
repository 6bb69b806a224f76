/*
 * Handles a tap on a chapter button. It saves the button's label as the chosen chapter, looks up
 * that chapter's verse count and slides a verse picker into the landing container.
 */
package app.bible;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.miderel.catholicbible.MainActivity;
import com.miderel.catholicbible.R;

import app.util.FragmentNav;
import app.util.Preferences;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class ChapterClickListener implements View.OnClickListener {
    public final ChapterPickerFragment fragment;

    public ChapterClickListener(ChapterPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String chapterText = ((Button) v).getText() + "";

        Preferences.instance.setString(fragment.rootView.getContext(), "Chapter", chapterText);

        Bundle args = new Bundle();

        // The book id is read back from preferences, defaulting to "523", and paired with the
        // tapped label to get the verse count passed on as "noOfVerses".
        args.putInt("noOfVerses", MainActivity.database.getMaxPosition(Preferences.instance.getString2(fragment.rootView.getContext(), "Book", "523"), chapterText));
        Fragment nextFrag = new VersePickerFragment();
        nextFrag.setArguments(args);

        FragmentNav.replace(R.id.landingScreenContainer, nextFrag, (FragmentActivity) fragment.rootView.getContext(), null, FragmentNav.Transition.SLIDE_LEFT);

    }
}
