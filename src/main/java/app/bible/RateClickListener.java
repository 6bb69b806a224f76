package app.bible;

import android.view.View;

/**
 * Opens this app's store page from the contact screen.
 */
public class RateClickListener implements View.OnClickListener {
    public final ContactFragment fragment;

    public RateClickListener(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // ContactTest expects this click to open the app's market page and set the isRated
        // preference.
        fragment.rateApp();
    }
}
