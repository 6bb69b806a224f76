/*
 * Listens on the first launcher choice in the bottom sheet. When it becomes checked, StartAsHome
 * is stored as true. On every change, MainActivity is then started from the dialog.
 */
package app.bible;

import android.content.Intent;
import android.widget.CompoundButton;

import com.miderel.catholicbible.MainActivity;

import app.util.Preferences;

public class HomeOnCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final LauncherDialogFragment dialog;

    public HomeOnCheckedListener(LauncherDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton button,
                                 boolean isChecked) {

        if (isChecked) {
            Preferences.instance.setBoolean(dialog.getContext(), "StartAsHome", true);
        }

        // This also runs when the button is unchecked, which only skips the preference write.
        Intent i = new Intent(dialog.getActivity(), MainActivity.class);
        dialog.startActivity(i);
    }
}
