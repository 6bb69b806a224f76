/*
 * Bottom sheet that shows one random verse, and loads another each time the verse text is tapped.
 * onCreateView inflates the layout into rootView and then calls loadVerse. The click listener that
 * loadVerse installs calls back through refreshVerse, which calls loadVerse again.
 */
package app.bible;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.Preferences;
import com.miderel.catholicbible.MainActivity;
import com.miderel.catholicbible.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class RandomVerseDialog extends BottomSheetDialogFragment {
    public View rootView;

    /**
     * Requires rootView, so it can only run after onCreateView has inflated the layout. On each
     * run it reapplies the TextSize preference (18 when unset), replaces the text with
     * MainActivity.database.getRandomVerseText(), and installs a new RandomVerseRefreshListener on
     * the same text view.
     */
    public final void loadVerse() {
        TextView textView = rootView.findViewById(R.id.Text);
        textView.setTextSize(Preferences.instance.getInt2(getActivity(), "TextSize", 18));
        textView.setText(MainActivity.database.getRandomVerseText());
        textView.setOnClickListener(new RandomVerseRefreshListener(this));
    }

    /**
     * Static entry point used by RandomVerseRefreshListener. It only forwards to loadVerse on the
     * given dialog.
     */
    public static void refreshVerse(RandomVerseDialog dialog) {
        dialog.loadVerse();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.custom_dialog_random_verse, container, false);
        MainActivity activity = new MainActivity();
        loadVerse();
        return rootView;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
