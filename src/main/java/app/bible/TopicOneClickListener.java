/*
 * Reloads the fragment's list for mode '1', then gives the first button the block background and
 * the second button the alternate one, marking which group is shown.
 */
package app.bible;

import android.view.View;

import com.miderel.catholicbible.R;

public class TopicOneClickListener implements View.OnClickListener {
    public final TopicListFragment fragment;

    public TopicOneClickListener(TopicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadTopics("1");
        fragment.oldTestamentButton.setBackground(fragment.getResources().getDrawable(R.drawable.button_background_block));
        fragment.newTestamentButton.setBackground(fragment.getResources().getDrawable(R.drawable.button_background_block2));
    }
}
