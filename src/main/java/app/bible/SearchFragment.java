/*
 * Runs a word search over verse text and lists the hits, reusing the reading screen's
 * frag_readings layout. onCreateView shows a spinner dialog and posts a SearchDelayRunnable, which
 * calls searchVerses a second later on the same thread. searchVerses reads the term from the
 * "SearchString" preference, fills the list through SearchResultAdapter and closes the dialog. The
 * progressDialog field is what links the two steps.
 */
package app.bible;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.miderel.catholicbible.MainActivity;
import com.miderel.catholicbible.R;

import java.util.List;

import b.u.S;
import app.util.Preferences;
import app.util.Toaster;

public class SearchFragment extends Fragment {
    public View rootView;
    public RecyclerView verseList;

    public ProgressDialog progressDialog;
    public AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_readings, container, false);
        MainActivity.fab.setVisibility(View.GONE);

        getActivity().setTitle("Catholic Bible");
        verseList = rootView.findViewById(R.id.recycle);
        rootView.getContext();
        MainActivity.doNothing();

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Touching outside the dialog leaves it open; only searchVerses dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Searching... ");
        progressDialog.show();

        // The search runs a second later so the progress dialog can appear first
        new Handler().postDelayed(new SearchDelayRunnable(this), 1000L);

        // Ad setup failures are only logged, so the fragment still returns its view.
        try {
            S.a(rootView.getContext(), rootView.getContext().getString(R.string.admob_id));
            adView = rootView.findViewById(R.id.adView);

            AdRequest adRequest = (new AdRequest.Builder()).build();
            adView.loadAd(adRequest);
        } catch (Exception e) {
            Log.d("ADS", "onCreate: Error loading Ads: " + e.toString());
        }


        return rootView;
    }

    public void searchVerses() {
        // The screen was left during the delay: its view is out of the container, so there is
        // nothing to show hits in
        if (rootView.getParent() == null) {
            return;
        }
        String searchString = Preferences.instance.getString2(getContext(), "SearchString", "");

        // The four patterns match the term only as a space-delimited word: for "love", "love one
        // another" hits the second pattern, "God is love" the third, text of exactly "love" the
        // fourth, and "beloved" none. Any % or _ in the term acts as a LIKE wildcard.
        List<Verse> verses = MainActivity.database.getTopicTexts("text like ? or text like ? or text like ? or text = ?", new String[]{"% " + searchString + " %", searchString + " %", "% " + searchString, searchString}, null);
        Integer resultSize = verses.size();

        // With no hits, the layout's empty panel is shown, and the empty adapter is still attached
        // below.
        if (resultSize == 0) {
            LinearLayout empty = rootView.findViewById(R.id.empty);
            TextView emptyText = rootView.findViewById(R.id.emptyText);
            emptyText.setText("There is no available Search content.\nTry searching again with another content.\nEnsure the search setting is correct");
            empty.setVisibility(View.VISIBLE);
        } else {
            Toaster.show(getContext(), resultSize + " results found");
        }

        // Attaching the adapter here, after the delayed query, is what makes the results appear,
        // because onCreateView leaves the list without an adapter.
        SearchResultAdapter adapter = new SearchResultAdapter(verses);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        verseList.setLayoutManager(linearLayoutManager);
        verseList.setAdapter(adapter);

        // The dialog may already be gone, so errors here are swallowed.
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception ignored) {

        }
    }
}
