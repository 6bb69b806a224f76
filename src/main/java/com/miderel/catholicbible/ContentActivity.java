/*
 * Portrait activity whose ViewPager offers a fixed run of pages, each a new ContentFragment. Each
 * fragment reads the stored Book and Chapter preferences, queries MainActivity's shared database
 * for matching verses, and shows the text, a title and a favourite button, sized by the TextSize
 * preference. The fragment reads MainActivity's static searchView and database, so it works only
 * after MainActivity's onCreate has set them.
 */
package com.miderel.catholicbible;

import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.bible.FavoriteClickListener;
import app.bible.Verse;
import app.util.Preferences;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Activity hosting a pager of content pages.
 */
public class ContentActivity extends AppCompatActivity {
    /**
     * The {@link ViewPager} that will host section contents.
     */
    public ViewPager viewPager;
    public ContentPagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_activity);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // getSupportFragmentManager() supplies the fragment manager the pager adapter uses to add and remove pages.
        adapter = new ContentPagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(adapter);
        boolean reverseDrawing = true;
        // true makes the pager draw its pages in reverse order while the transformer is applied.
        viewPager.setPageTransformer(reverseDrawing, new c.a.a.a.b_2());
    }


    public class ContentPagerAdapter extends FragmentStatePagerAdapter {
        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // A fixed 500 pages; since every page reads the same stored chapter, swiping changes
            // the page but not its content.
            return 500;
        }

        @Override
        public Fragment getItem(int position) {
            // position is ignored; the state adapter may destroy off-screen fragments and calls
            // this again when they come back.
            return new ContentFragment();
        }
    }
    /**
     * Fragment showing a Bible text with its title.
     */
    public static class ContentFragment extends Fragment {

        public String contentText;
        public TextView titleView;
        public View rootView;
        public TextView contentView;
        public FloatingActionButton fabButton;

        public ContentFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            rootView = inflater.inflate(R.layout.fragment_content, container, false);
            getActivity().setTitle("Catholic Bible");
            // Needs MainActivity.searchView to be set already; any open search is closed whenever
            // a page view is built.
            MainActivity.searchView.closeSearch(true);

            fabButton = rootView.findViewById(R.id.fab);
            contentView = rootView.findViewById(R.id.content);
            titleView = rootView.findViewById(R.id.title);

            fabButton.setOnClickListener(new FavoriteClickListener(this));


            Preferences.instance.getString2(rootView.getContext(), "ID", "1");

            // Both placeholders come from preferences; with nothing stored the query runs with
            // chapter_id "523" and chapter_num "1".
            String selector = "chapter_id = ? and chapter_num= ?";
            // The book key falls back to "523" and the chapter to "1" when unset.
            String[] selectionArgs = { Preferences.instance.getString2(getContext(), "Book", "523"), Preferences.instance.getString2(getContext(), "Chapter", "1")};

            List<Verse> bibles = MainActivity.database.queryTexts(selector, selectionArgs, null);


            // Every row writes into the same views, so the last row returned is what stays shown;
            // with no rows the views keep the layout's own text.
            for (Verse bible : bibles) {

                String chapter_id = bible.book;
                String chapter_num = bible.chapter;
                String bible_text = bible.text;


                contentText = bible_text;

                if (contentText.contains("1"))
                    fabButton.setImageDrawable(getContext().getDrawable(R.drawable.love));
                contentView.setText(contentText);
                // Same TextSize key that the zoom menu items in MainActivity change, 18 if unset.
                contentView.setTextSize(Preferences.instance.getInt2(getContext(),"TextSize", 18));
                // Dots are stripped from the chapter, e.g. "3." becomes "3", followed by a
                // newline, "Bible: " and the verse text.
                titleView.setText(chapter_num.replace(".","")+"\nBible: " + bible_text);
                // OR keeps the existing paint flags and adds underlining.
                titleView.setPaintFlags(titleView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            }


            return rootView;
        }
    }
}
