// Stand-in for SimpleSearchView: a search bar over the toolbar, opened from its menu item.
package com.ferfalk.simplesearchview;

import android.content.Context;
import android.graphics.Point;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

public class SimpleSearchView extends FrameLayout {
    private final EditText editText;
    private final Point revealAnimationCenter = new Point();
    private OnQueryTextListener listener;

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public SimpleSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setHint(android.R.string.search_go);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // a hardware Enter reports its key down and its key up: submit once
            if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            if (!listener.onQueryTextSubmit(editText.getText().toString())) {
                closeSearch();
            }
            return true;
        });
        editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                listener.onQueryTextChange(s.toString());
            }

            public void afterTextChanged(Editable s) {
            }
        });
        addView(editText);
        setVisibility(GONE);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.listener = listener;
    }

    public void setMenuItem(MenuItem item) {
        item.setOnMenuItemClickListener(menuItem -> {
            showSearch();
            return true;
        });
    }

    public void setToolbarLayout(View toolbar) {
        // the bar is laid over the toolbar in the layout, so it covers it while open
    }

    /**
     * The point is never read here, so setting it moves no animation.
     */
    public Point getRevealAnimationCenter() {
        return revealAnimationCenter;
    }

    /**
     * Shows at once, with no reveal animation.
     */
    public void showSearch() {
        setVisibility(VISIBLE);
        editText.requestFocus();
    }

    public void closeSearch() {
        closeSearch(true);
    }

    /**
     * The animate flag is ignored; the bar hides at once without the library's reveal animation.
     */
    public void closeSearch(boolean animate) {
        setVisibility(GONE);
        editText.setText("");
        clearFocus();
    }

    /** Closes an open search; true when there was one. */
    public boolean onBackPressed() {
        if (getVisibility() != VISIBLE) {
            return false;
        }
        closeSearch();
        return true;
    }
}
