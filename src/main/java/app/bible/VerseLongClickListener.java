/*
 * Long-press handler for a verse row. It copies the row's text, the adapter's current favorite and
 * highlight values, and the verse number into preferences, then opens ReadingDialog through the
 * activity's support fragment manager. The dialog finds its data only in these preferences.
 */
package app.bible;

import android.view.View;

import app.util.Preferences;
import com.miderel.catholicbible.MainActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class VerseLongClickListener implements View.OnLongClickListener {
    public final VerseAdapter adapter;
    public final String reading;
    public final int verseIndex;

    public VerseLongClickListener(VerseAdapter adapter, String reading, int verseIndex) {
        this.adapter = adapter;
        this.reading = reading;
        this.verseIndex = verseIndex;
    }

    @Override
    public boolean onLongClick(View v) {
        // The adapter's last inflated view must belong to a MainActivity, because its context is
        // cast to one to reach the fragment manager.
        FragmentManager manager = ((MainActivity) adapter.itemView.getContext()).getSupportFragmentManager();

        Preferences.instance.setString(adapter.itemView.getContext(), "Reading", reading);
        // Reads the adapter-wide favorite and highlight fields, which hold the values from the
        // most recent bind. The highlight value is stored under the Bookmark key.
        Preferences.instance.setInt(adapter.itemView.getContext(), "Favorite", Integer.parseInt(adapter.favorite));
        Preferences.instance.setInt(adapter.itemView.getContext(), "Bookmark", Integer.parseInt(adapter.highlight));
        // Positions count from 0 and the stored verse counts from 1, so position 0 is stored as
        // "1". ReadingsFragment subtracts 1 when it scrolls.
        Preferences.instance.setString(adapter.itemView.getContext(), "Verse", String.valueOf(verseIndex + 1));

        DialogFragment dialog = new ReadingDialog();
        dialog.show(manager, "Dialog");
        // Returning false reports the long press as not consumed.
        return false;
    }
}
