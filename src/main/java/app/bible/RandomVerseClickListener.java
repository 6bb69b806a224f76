package app.bible;

import android.view.View;

import com.miderel.catholicbible.MainActivity;

public class RandomVerseClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RandomVerseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each click builds a fresh RandomVerseDialog added under the tag "Dialog", so nothing
        // carries over from an earlier one.
        b.l.a.d_2 dialog = new RandomVerseDialog();
        b.l.a.n manager = activity.f();
        dialog.fa = false;
        dialog.ga = true;
        // shows the dialog through a fragment transaction
        b.l.a.B transaction = manager.a();
        ((b.l.a.a_2) transaction).a(0, dialog, "Dialog", 1);
        transaction.a();
    }
}
