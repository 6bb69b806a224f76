/*
 * Lists search hits. Each row shows the verse text at the "TextSize" preference and a reference
 * built from the book, chapter and verse, tinted by its highlight value. onCreateViewHolder
 * inflates a searched_adapter row and stores its views in adapter fields, which onBindViewHolder
 * then fills. Each row also gets a SearchResultClickListener that opens the reading screen at that
 * verse.
 */
package app.bible;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.catholicbible.R;

import java.util.List;

import b.u.S;
import app.util.Preferences;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ResultViewHolder> {
    public List<Verse> results;
    public View view;
    public Verse item;
    public LinearLayout container;
    public TextView contentText, verseText;

    public SearchResultAdapter(List<Verse> results) {
        this.results = results;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull ResultViewHolder holder, int position) {
        item = results.get(position);

        holder.setIsRecyclable(false);

        String verse = item.verse, text, highlight = item.getHighlight();
        String book = item.book, chapter = item.chapter;

        text = item.text;
        contentText.setText(text);
        verseText.setText(S.e(book) + " " + chapter + " vs " + verse);

        // TextSize defaults to 18 and is applied through setTextSize(float), which reads it in
        // scaled pixels.
        Integer textSize = Preferences.instance.getInt2(view.getContext(), "TextSize", 18);
        contentText.setTextSize(textSize);

        // A missing highlight counts as "0". Values 1, 2 and 3 select one of three light
        // background colours, any other number leaves the background unchanged, and a non-numeric
        // string makes parseInt throw.
        if (highlight == null) {
            highlight = "0";
        }
        if (Integer.parseInt(highlight) == 1) {
            contentText.setBackgroundResource(R.color.colorLightone);
        }

        if (Integer.parseInt(highlight) == 2) {
            contentText.setBackgroundResource(R.color.colorLighttwo);
        }

        if (Integer.parseInt(highlight) == 3) {
            contentText.setBackgroundResource(R.color.colorLightthree);
        }

        // book, chapter and verse are passed as the raw strings, so the listener can store them in
        // preferences unchanged.
        container.setOnClickListener(new SearchResultClickListener(this, book, chapter, verse));

        View cardView = holder.itemView;
        Animation animAlpha = new AlphaAnimation(0.0f, 1.0f);
        animAlpha.setDuration(300L);
        cardView.startAnimation(animAlpha);
    }


    @NonNull
    @Override
    public ResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.searched_adapter, null);

        contentText = view.findViewById(R.id.content);
        verseText = view.findViewById(R.id.verse);
        container = view.findViewById(R.id.contain);

        return new ResultViewHolder(view);
    }

    class ResultViewHolder extends RecyclerView.ViewHolder {


        public ResultViewHolder(View itemView) {
            super(itemView);
        }
    }
}
