/*
 * Calls SearchFragment.searchVerses when the Handler posted in onCreateView fires after its
 * one-second delay.
 */
package app.bible;

public class SearchDelayRunnable implements Runnable {
    public final SearchFragment fragment;

    public SearchDelayRunnable(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.searchVerses();
    }
}
