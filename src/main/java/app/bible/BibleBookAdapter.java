/*
 * Shows a list of Book records in a RecyclerView, with one inflated bible_adapter row per book,
 * each fading in over 300 ms. onCreateViewHolder inflates a row and stores its title and container
 * views in adapter fields. onBindViewHolder then fills those stored views and attaches a
 * BookClickListener that carries the book key and chapter count to the chapter picker.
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

public class BibleBookAdapter extends RecyclerView.Adapter<BibleBookAdapter.BookViewHolder> {
    public List<Book> books;
    public TextView titleText;
    public LinearLayout container;
    /**
     * The row most recently inflated; BookClickListener reads its context to reach the activity
     * and the preferences.
     */
    public View view;
    public Book book;

    public BibleBookAdapter(List<Book> books) {
        this.books = books;
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull BookViewHolder holder, int position) {
        book = books.get(position);

        // Titles and listeners go onto titleText and container, the views saved by the latest
        // onCreateViewHolder call, not onto views looked up from holder; the holder is also kept
        // out of the recycled pool.
        holder.setIsRecyclable(false);

        String bookId = book.book, title = book.title;
        String chapterCount = book.chapterCount, section = book.section;

        titleText.setText(title);
        container.setOnClickListener(new BookClickListener(this, bookId, chapterCount));

        View cardView = holder.itemView;
        Animation animAlpha = new AlphaAnimation(0.0f, 1.0f);
        animAlpha.setDuration(300L);
        cardView.startAnimation(animAlpha);
    }


    @NonNull
    @Override
    public BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bible_adapter, null);
        titleText = view.findViewById(R.id.title);
        container = view.findViewById(R.id.contain);

        return new BookViewHolder(view);
    }

    class BookViewHolder extends RecyclerView.ViewHolder {


        public BookViewHolder(View itemView) {
            super(itemView);

        }
    }
}
