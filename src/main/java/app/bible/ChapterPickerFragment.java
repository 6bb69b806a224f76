/*
 * Builds a grid of numbered chapter buttons for the book saved in preferences. The saved book id,
 * defaulting to "523", feeds both the heading and the chapter count lookup. One button per
 * chapter, numbered 1 up to the count, is added to the flexbox. Each button gets a click listener
 * that reads the button's text back as the chapter number.
 */
package app.bible;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.miderel.catholicbible.MainActivity;
import com.miderel.catholicbible.R;

import app.util.Preferences;
import androidx.fragment.app.Fragment;
import b.u.S;

public class ChapterPickerFragment extends Fragment {

    public Integer chapterCount;
    public FlexboxLayout optionsLayout = null;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_chapter_picker,
                container, false);


        getActivity().setTitle("Catholic Bible");

        optionsLayout = rootView.findViewById(R.id.options);

        TextView textView = rootView.findViewById(R.id.Book);
        String str = S.e(Preferences.instance.getString2(getContext(), "Book", "523")) + " Chapter ?";

        textView.setText(str);


        chapterCount = MainActivity.dataStore.getChapterNumber(Preferences.instance.getString2(getContext(), "Book", "523"));
        // If chapterCount is zero or less, no buttons are added. The boxed Integer counter is
        // compared by value after unboxing, so counts above 127 still work.
        for (Integer i = 1; i <= chapterCount; i++) {
            Button btn = new Button(rootView.getContext());
            btn.setId(i);
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(15, 15, 15, 15);
            btn.setLayoutParams(params);
            btn.setBackground(getResources().getDrawable(R.drawable.button_background));
            btn.setText(i.toString());
            btn.setOnClickListener(new ChapterClickListener(this));
            optionsLayout.addView(btn);
        }
        return rootView;
    }

};
