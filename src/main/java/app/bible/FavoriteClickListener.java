/*
 * On tap, sets the content fragment's floating button icon from its current text. Text containing
 * the character "1" anywhere gets the unlove drawable; any other text gets love.
 */
package app.bible;

import android.content.Context;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miderel.catholicbible.ContentActivity;
import com.miderel.catholicbible.R;


public class FavoriteClickListener implements View.OnClickListener {
    public final ContentActivity.ContentFragment activity;

    public FavoriteClickListener(ContentActivity.ContentFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // contains matches any substring, so text such as "10" or "21" also selects unlove.
        if (activity.contentText.contains("1")) {
            activity.fabButton.setImageDrawable(activity.getContext().getDrawable(R.drawable.unlove));
        } else {
            activity.fabButton.setImageDrawable(activity.getContext().getDrawable(R.drawable.love));
        }
    }
}
