/*
 * Lists the verses whose bookmark column equals the searchString argument, such as '2' for the
 * second colour, in a RecyclerView backed by SearchResultAdapter. When nothing matches, it shows a
 * message tinted for that colour. It also hides the activity's floating button, sets the title,
 * and loads a banner ad, logging any failure.
 */
package app.bible;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.miderel.catholicbible.MainActivity;
import com.miderel.catholicbible.R;

import app.util.Preferences;
import b.u.S;

import java.util.List;
import androidx.fragment.app.Fragment;
import com.google.android.gms.ads.AdRequest;

public class BookmarksFragment extends Fragment {

    public RecyclerView recyclerView;
    public View view;
    public AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_readings, container, false);
        MainActivity.fab.setVisibility(View.GONE);
        getActivity().setTitle("Catholic Bible");

        recyclerView = view.findViewById(R.id.recycle);
        view.getContext();
        MainActivity.doNothing();

        String findText;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The argument carries the bookmark value to list; without arguments the query below
            // runs with an empty argument.
            findText = bundle.getString("searchString");
        } else {
            findText = "";
        }
        Preferences.instance.getString2(getContext(), "SearchString", "");

        // Passing null as the sort order leaves the row order to SQLite.
        List<Verse> list= MainActivity.database.queryTexts("bookmark = ? ", new String[] { findText }, null);

        // The tint follows findText; with no arguments it is "" and the message keeps no tint.
        if(list.size()==0){
            LinearLayout noTextLayout = (LinearLayout) view.findViewById(R.id.empty);
            TextView noText = (TextView) view.findViewById(R.id.emptyText);
            noText.setText("There is no available Bookmarked content");
            noTextLayout.setVisibility(View.VISIBLE);
            if("1".equals(findText)){
                noText.setBackgroundResource(R.color.colorLightone);
            }
            if("2".equals(findText)){
                noText.setBackgroundResource(R.color.colorLighttwo);
            }
            if("3".equals(findText)){
                noText.setBackgroundResource(R.color.colorLightthree);
            }
        }

        SearchResultAdapter adapter = new SearchResultAdapter(list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        /** Load Ads
         */
        try{

            // Any exception from the calls in this block is caught and logged under the ADS tag,
            // so an ad failure does not stop the view from being returned.
            S.a(view.getContext(), view.getContext().getString(R.string.admob_id));

            adView = view.findViewById(R.id.adView);

            AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
        }catch (Exception e){

            Log.d("ADS", "onCreate: Error loading Ads: "+e.toString());

        }
        return view;
    }

}
