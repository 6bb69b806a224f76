/*
 * A bottom sheet offering two launcher choices backed by the StartAsHome preference. The
 * preference defaults to true, which preselects the first radio button. Listeners are attached
 * only after the saved choice is checked, so showing the sheet neither writes the preference nor
 * starts MainActivity.
 */
package app.bible;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.miderel.catholicbible.R;

import app.util.Preferences;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class LauncherDialogFragment extends BottomSheetDialogFragment {

    public View dialogView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dialogView = inflater.inflate(R.layout.custom_dialog_launcher, container, false);

        RadioButton launcher1 = dialogView.findViewById(R.id.launcher1);
        RadioButton launcher2 = dialogView.findViewById(R.id.launcher2);

        boolean isWatcher = Preferences.instance.getBoolean2(getContext(), "StartAsHome", true);

        if (isWatcher) {
            launcher1.setChecked(true);
        } else {
            launcher2.setChecked(true);
        }


        launcher1.setOnCheckedChangeListener(new HomeOnCheckedListener(this));

        launcher2.setOnCheckedChangeListener(new HomeOffCheckedListener(this));

        return dialogView;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling stores nothing; StartAsHome keeps its last value.
        return;
    }

}
