// Stand-in for AndroidX's DialogFragment: shows the fragment's view in a dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener {
    private Dialog dialog;

    /**
     * The tag is ignored here; AndroidX registers the fragment under it.
     */
    public void show(FragmentManager manager, String tag) {
        dialog = new Dialog(manager.activity);
        dialog.setContentView(createView(manager.activity, null));
        dialog.setOnCancelListener(this);
        dialog.show();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
