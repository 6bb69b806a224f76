/*
 * Shows one chapter as a verse list, with previous and next buttons labelled by the neighbouring
 * chapter numbers and a banner ad. All of its state comes from the "Book", "Chapter" and "Verse"
 * preferences. The listeners therefore navigate by writing those keys and replacing this screen
 * with a new instance that reads them again.
 */
package app.bible;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public class ChapterReadingFragment extends Fragment {

    public View rootView;

    public RecyclerView verseList;

    public AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_readings, container, false);

        Button prev = rootView.findViewById(R.id.left);
        Button next = rootView.findViewById(R.id.right);
        TextView title = rootView.findViewById(R.id.center);

        String book = S.e(Preferences.instance.getString2(getContext(), "Book", "523"));
        // Chapter is kept as text in preferences and parsed here, defaulting to 1 when none is
        // stored.
        Integer chapter = Integer.valueOf(Preferences.instance.getString2(getContext(), "Chapter", "1"));

        prev.setText(book + " " + (chapter - 1) + "");
        next.setText(book + " " + (chapter + 1));
        title.setText(book + " " + chapter);

        // On chapter 1 the previous button, whose label would read chapter 0, is made invisible
        // rather than gone, so the layout keeps its place.
        if (chapter == 1) {
            prev.setVisibility(View.INVISIBLE);
        }

        // The next button is hidden when the chapter equals the value dataStore reports for the
        // stored book key, which is the raw key and not the display name held in book.
        if (chapter.equals(MainActivity.dataStore.getChapterNumber(Preferences.instance.getString2(getContext(), "Book", "523")))) {
            next.setVisibility(View.INVISIBLE);
        }

        getActivity().setTitle(book + " " + chapter);
        MainActivity.fab.setVisibility(View.GONE);

        verseList = rootView.findViewById(R.id.recycle);
        List<Verse> verses = MainActivity.database.queryTexts("chapter_id = ? and chapter_num = ?", new String[]{Preferences.instance.getString2(getContext(), "Book", "523"), Preferences.instance.getString2(getContext(), "Chapter", "1")}, null);
        VerseAdapter adapter = new VerseAdapter(verses);

        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity());
        verseList.setLayoutManager(gridLayoutManager);
        verseList.setAdapter(adapter);

        // Verse numbers start at 1 and list positions at 0, so a stored verse 5 scrolls the list
        // to position 4.
        verseList.getLayoutManager().scrollToPosition(Integer.parseInt(Preferences.instance.getString2(getContext(), "Verse", "0")) - 1);

        prev.setOnClickListener(new PreviousChapterListener(this, chapter));
        title.setOnClickListener(new TitleClickListener(this));
        next.setOnClickListener(new NextChapterListener(this, chapter));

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

}
