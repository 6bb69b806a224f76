/*
 * Shows the contact screen, wiring share, rate and email actions to listeners that call back into
 * this fragment. It also shows a version line. A stored "LatestVersion" above 5 marks the version
 * as outdated and makes that line open the store too. rateApp tries the store app's URI first,
 * falls back to the web page when no activity handles it, then records that the user rated.
 */
package app.bible;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miderel.catholicbible.R;

import app.util.Preferences;
import androidx.fragment.app.Fragment;

public class ContactFragment extends Fragment {

    public View rootView;

    public TextView versionText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.contact_scrolling,
                container, false);

        getActivity().setTitle("Catholic Bible");


        FloatingActionButton fabButton = rootView.findViewById(R.id.fab);
        fabButton.setOnClickListener(new EmailClickListener(this));

        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();


        rootView.findViewById(R.id.share).setOnClickListener(new ShareAppClickListener(this));

        rootView.findViewById(R.id.rate).setOnClickListener(new RateClickListener(this));

        rootView.findViewById(R.id.email).setOnClickListener(new EmailClickListener(this));


        versionText = rootView.findViewById(R.id.currentVersion);
        int latestVersion = Preferences.instance.getInt2(getContext(), "LatestVersion", 5);
        // With the default of 5 nothing is flagged; only a stored value of 6 or more switches to
        // the outdated text.
        if (latestVersion > 5) {
            versionText.setText("Current Version: 1.0.1 (outdated)\n    Please click here to update");
            versionText.setOnClickListener(new RateClickListener(this));
        } else {
            versionText.setText("Current Version: 1.0.1");
        }

        return rootView;
    }

    public void rateApp() {
        try {
            Intent rateIntent = buildStoreIntent("market://details");
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            // Reached only when no installed app handles the market scheme, so the same id is
            // opened as a web page instead.
            Intent rateIntent = buildStoreIntent("https://play.google.com/store/apps/details");
            startActivity(rateIntent);
        }
        // The flag is set once either start succeeds, whether or not the user actually leaves a
        // rating.
        Preferences.instance.setBoolean(getContext(), "isRated", true);
    }

    public final Intent buildStoreIntent(final String baseStoreUrl) {
        final String appPackage = getContext().getPackageName();
        final String url = String.format("%s?id=%s", baseStoreUrl, appPackage);
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        final int intentFlags;
        // FLAG_ACTIVITY_NEW_DOCUMENT exists from API 21, so older versions use
        // CLEAR_WHEN_TASK_RESET instead. Both sets add NO_HISTORY, so the store page is not kept
        // in history.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intentFlags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        } else {
            intentFlags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
        }
        intent.addFlags(intentFlags);
        return intent;
    }
}
