/*
 * Builds a grid of numbered buttons, one per verse, for the saved book and chapter. The count
 * comes from the noOfVerses argument. Each button gets its number as view id and label, plus a
 * VerseButtonListener that saves the choice and opens the chapter reading screen. The heading
 * shows the result of S.e on the saved book, the chapter, and a question mark for the verse.
 */
package app.bible;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.miderel.catholicbible.R;

import app.util.Preferences;
import b.u.S;
import androidx.fragment.app.Fragment;

public class VersePickerFragment extends Fragment {

        // flexbox layout for displaying the list of choices
    public FlexboxLayout optionsLayout = null;
    /**
     * Set from the noOfVerses argument, and the loop below reads it, so the fragment expects that
     * argument to be supplied.
     */
    public Integer verseCount;
    public View view;

        @Override

        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            view = inflater.inflate(R.layout.fragment_chapter_picker, container, false);
            getActivity().setTitle("Catholic Bible");
            optionsLayout = view.findViewById(R.id.options);
            TextView bookTextView = view.findViewById(R.id.Book);

            bookTextView.setText(""+ S.e(Preferences.instance.getString2(getContext(), "Book", "523"))+" Chapter "+Preferences.instance.getString2(getContext(), "Chapter", "1")+" Verse ?");
            Bundle args = getArguments();
            if (args != null) {
                verseCount = args.getInt("noOfVerses");
            }
            // Runs from 1 to verseCount inclusive, so 31 verses give buttons 1 through 31.
            // Bundle.getInt returns 0 when the key is absent from a non-null bundle, which yields
            // no buttons.
            for (Integer number = 1; number <= verseCount; number++){
                Button button = new Button(view.getContext());
                // View ids run from 1 to n; the listener reads the button's label text, not its
                // id.
                button.setId(number);
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(15, 15, 15, 15);
                button.setLayoutParams(layoutParams);
                button.setBackground(getResources().getDrawable(R.drawable.button_background));
                button.setText(number.toString());
                button.setOnClickListener(new VerseButtonListener(this));
                optionsLayout.addView(button);
            }
            return view;
        }

}
