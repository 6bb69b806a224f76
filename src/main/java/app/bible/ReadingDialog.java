/*
 * Bottom sheet for one verse. It reads the saved Book, Chapter, Verse and Reading preferences and
 * shows a title made of the result of S.e on the book, the chapter, "vs" and the verse. It also
 * wires four colour buttons and a share button to listener classes, each given the dialog itself.
 * Those listeners read the public root, chapter, verse, title and reading fields, which are all
 * set in onCreateView before the buttons are wired.
 */
package app.bible;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.miderel.catholicbible.R;

import app.util.Preferences;
import b.u.S;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ReadingDialog extends BottomSheetDialogFragment {

        /**
         * Inflated layout; the bookmark listeners take their context from it to read the Book
         * preference.
         */
        public View root;
        /**
         * Saved as strings with default '1', and passed to setBookmark by the colour listeners as
         * chapter_num and position.
         */
        public String chapter;
        public String verse;
        /**
         * The share listener sends the title and the reading as the first and following lines of
         * its text.
         */
        public String title;
        public String reading;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            root = inflater.inflate(R.layout.custom_dialog_setting, container, false);
            String book = S.e(Preferences.instance.getString2(root.getContext(), "Book", "523"));
            chapter = Preferences.instance.getString2(root.getContext(), "Chapter","1");
            verse = Preferences.instance.getString2(root.getContext(), "Verse","1");
            TextView titleView=root.findViewById(R.id.title);
            title = ""+book+" "+chapter+" vs "+verse;
            titleView.setText(""+title);
            reading = Preferences.instance.getString2(root.getContext(), "Reading","");
            Integer favorite = Integer.valueOf(Preferences.instance.getInt2(root.getContext(), "Favorite", 0));
            Integer bookmark = Integer.valueOf(Preferences.instance.getInt2(root.getContext(),"Bookmark", 0));

            Button shareButton = root.findViewById(R.id.share);
            Button color0Button = root.findViewById(R.id.color0);
            Button color1Button = root.findViewById(R.id.color1);
            Button color2Button = root.findViewById(R.id.color2);
            Button color3Button = root.findViewById(R.id.color3);

            // color2 and color3 go to the listeners that store bookmark values 2 and 3.
            color0Button.setOnClickListener(new UnmarkListener(this));
            color1Button.setOnClickListener(new MarkListener(this));
            color2Button.setOnClickListener(new BookmarkColor2Listener(this));
            color3Button.setOnClickListener(new BookmarkColor3Listener(this));
            shareButton.setOnClickListener(new ShareClickListener(this));
            return root;
        }

    /**
     * Cancelling the sheet runs no extra code here.
     */
    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
