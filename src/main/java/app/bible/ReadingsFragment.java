/*
 * Shows a randomly chosen chapter of a randomly chosen book. onCreateView picks both values and
 * stores them in the Book and Chapter preferences, reads them back, labels the previous, current
 * and next buttons, and fills a RecyclerView with that chapter's verses through VerseAdapter.
 * These preferences are the state shared with the click listeners: the previous and next listeners
 * rewrite Chapter and Verse before swapping in ChapterReadingFragment, and the title listener
 * opens ChapterPickerFragment. A banner ad is requested last.
 */
package app.bible;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.Preferences;
import b.u.S;
import com.google.android.gms.ads.AdView;
import com.miderel.catholicbible.MainActivity;
import com.miderel.catholicbible.R;

import java.util.List;
import java.util.Random;
import androidx.fragment.app.Fragment;
import com.google.android.gms.ads.AdRequest;

public class ReadingsFragment extends Fragment {

    public RecyclerView recyclerView;
    public View rootView;
    public AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_readings, container, false);
        Button leftButton = rootView.findViewById(R.id.left);
        Button rightButton = rootView.findViewById(R.id.right);
        TextView centerButton = rootView.findViewById(R.id.center);
        // The book id is drawn uniformly from 523 to 595 inclusive and stored as a string.
        String book = String.valueOf(randomInRange(523, 595));
        Preferences.instance.setString(getContext(), "Book", book);
        // The chapter is drawn from 1 up to the chapter count that MainActivity.dataStore reports
        // for the book just chosen.
        Preferences.instance.setString(getContext(), "Chapter", String.valueOf(randomInRange(1, MainActivity.dataStore.getChapterNumber(book))));
        // Both values are read back from the preferences just written. The labels and title use
        // S.e applied to the stored book id, while the verse query and the last-chapter check use
        // the raw id.
        String book2 = S.e(Preferences.instance.getString2(getContext(), "Book", "523"));
        Integer chapter = Integer.valueOf(Preferences.instance.getString2(getContext(), "Chapter", "1"));
        // The buttons name the neighbouring chapters. For chapter 4, the three labels end in 3, 4
        // and 5.
        leftButton.setText(book2 + " " + (chapter - 1) + "");
        rightButton.setText(book2 + " " + (chapter + 1));
        centerButton.setText(book2 + " " + chapter);

        // The previous button is hidden on chapter 1, where its label would read 0, and the next
        // button on the book's last chapter. INVISIBLE keeps their layout space.
        if (chapter == 1) {
            leftButton.setVisibility(View.INVISIBLE);
        }
        if (chapter.equals(MainActivity.dataStore.getChapterNumber(Preferences.instance.getString2(getContext(), "Book", "523")))) {
            rightButton.setVisibility(View.INVISIBLE);
        }
        // The activity title repeats the centre label, and the shared floating button is hidden
        // while this screen is shown.
        getActivity().setTitle(book2 + " " + chapter);
        MainActivity.fab.setVisibility(View.GONE);
        recyclerView = rootView.findViewById(R.id.recycle);
        // The book id and the chapter number bind, in that order, to the two placeholders of the
        // query below.
        String[] reading = {Preferences.instance.getString2(getContext(), "Book", "523"), Preferences.instance.getString2(getContext(), "Chapter", "1")};
        List<Verse> readingList = MainActivity.database.queryTexts("chapter_id = ? and chapter_num = ?", reading, null);
        VerseAdapter adapter = new VerseAdapter(readingList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The Verse preference counts from 1, because VerseLongClickListener stores the position
        // plus 1, hence the minus 1 here. The chapter listeners reset it to "0".
        recyclerView.getLayoutManager().scrollToPosition(Integer.parseInt(Preferences.instance.getString2(getContext(), "Verse", "0")) - 1);

        // The listeners capture the chapter number read above rather than rereading the
        // preference, so they step from the chapter shown here.
        leftButton.setOnClickListener(new ReadingsPreviousChapterListener(this, chapter));
        centerButton.setOnClickListener(new ChapterTitleClickListener(this));
        rightButton.setOnClickListener(new ReadingsNextChapterListener(this, chapter));

        // Runs after the reading is built. Any exception during ad setup is logged under the ADS
        // tag, and the view is still returned.
        try {
            S.a(rootView.getContext(), rootView.getContext().getString(R.string.admob_id));
            adView = rootView.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } catch (Exception Error) {

            Log.d("ADS", "onCreate: Error loading Ads: " + Error.toString());
        }
        return rootView;
    }

    /**
     * nextInt(max - min + 1) yields 0 to max - min, so adding min covers min to max inclusive.
     * randomInRange(1, 5) draws nextInt(5); a draw of 2 returns 3. If max is below min, the bound
     * is not positive and nextInt throws.
     */
    public final int randomInRange(int min, int max) {
        Random random = new Random();
        return random.nextInt(max - min + 1) + min;
    }

}
