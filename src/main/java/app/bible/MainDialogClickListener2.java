package app.bible;

import android.content.DialogInterface;

import com.miderel.catholicbible.MainActivity;

public class MainDialogClickListener2 implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public MainDialogClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Ignores which button was pressed; every click calls MainActivity.shareApkFile.
        MainActivity.shareApk(activity);
    }
}
