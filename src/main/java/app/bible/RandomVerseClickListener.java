/*
 * Click handler that opens the random-verse bottom sheet. Each click shows a new RandomVerseDialog
 * through the activity's support fragment manager under the tag "Dialog".
 */
package app.bible;

import android.view.View;

import com.miderel.catholicbible.MainActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class RandomVerseClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RandomVerseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogFragment dialog = new RandomVerseDialog();
        FragmentManager manager = activity.getSupportFragmentManager();
        dialog.show(manager, "Dialog");
    }
}
