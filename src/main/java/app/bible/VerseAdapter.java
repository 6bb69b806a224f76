/*
 * RecyclerView adapter that shows a list of Verse items, one readings_adapter row each: the verse
 * label, its text at the TextSize preference, and a background colour chosen by the highlight
 * level. Binding also installs a VerseLongClickListener on the text. The fields itemView,
 * currentItem, highlight and favorite are shared by all rows and keep the values from the latest
 * inflate or bind. The listener reads favorite, highlight and itemView from the adapter, not from
 * the pressed row.
 */
package app.bible;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.Preferences;
import com.miderel.catholicbible.R;

import java.util.List;

public class VerseAdapter extends RecyclerView.Adapter {
    public View itemView;
    public Verse currentItem;
    public TextView verseView;
    public TextView contentView;
    public String highlight;
    public String favorite;
    public List<Verse> items;

    public VerseAdapter(List<Verse> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The last inflated row is also kept in the adapter's itemView field, which supplies the
        // context for the text size lookup and for VerseLongClickListener.
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.readings_adapter, null);
        contentView = itemView.findViewById(R.id.content);
        verseView = itemView.findViewById(R.id.verse);
        LinearLayout container = itemView.findViewById(R.id.contain);
        return new ReadingViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReadingViewHolder readingHolder = (ReadingViewHolder) holder;
        currentItem = items.get(position);

        // With recycling off, this holder's view is not reused for another position. A row whose
        // highlight is 0 therefore never shows a colour set for a different verse, since no branch
        // below clears the background.
        readingHolder.setIsRecyclable(false);

        String reading = currentItem.verse;
        String verse = currentItem.text;
        highlight = currentItem.getHighlight();
        favorite = currentItem.favorite;

        // bind into the views of the holder being bound, not the last inflated one
        contentView = readingHolder.itemView.findViewById(R.id.content);
        verseView = readingHolder.itemView.findViewById(R.id.verse);
        contentView.setText(verse);
        verseView.setText(reading);
        // The text size comes from the TextSize preference and defaults to 18.
        Integer textSize = Preferences.instance.getInt2(itemView.getContext(), "TextSize", 18);
        contentView.setTextSize(textSize);

        // Missing highlight or favorite values become "0", so the parseInt calls here and in
        // VerseLongClickListener get a number. A non-numeric value still throws
        // NumberFormatException.
        if (highlight == null) {
            highlight = "0";
        }
        if (favorite == null) {
            favorite = "0";
        }

        // Levels 1, 2 and 3 choose one of three colours, so "2" gives colorLighttwo. Any other
        // level leaves the background as inflated.
        if (Integer.parseInt(highlight) == 1) {
            contentView.setBackgroundResource(R.color.colorLightone);
        }
        if (Integer.parseInt(highlight) == 2) {
            contentView.setBackgroundResource(R.color.colorLighttwo);
        }
        if (Integer.parseInt(highlight) == 3) {
            contentView.setBackgroundResource(R.color.colorLightthree);
        }

        // Passes the verse text and the adapter position. The listener stores the position plus 1
        // as the Verse preference.
        contentView.setOnLongClickListener(new VerseLongClickListener(this, verse, position));

        View targetView = readingHolder.itemView;
        // Each bind fades the row in from transparent over 100 ms.
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(100);
        targetView.startAnimation(fadeIn);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Plain holder. The row's views are looked up from itemView at bind time rather than cached
     * here.
     */
    class ReadingViewHolder extends RecyclerView.ViewHolder {

        public ReadingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
