/*
 * Reloads the fragment's list for mode '2', then gives the second button the block background and
 * the first button the alternate one, marking which group is shown.
 */
package app.bible;

import android.view.View;

import com.miderel.catholicbible.R;

public class TopicTwoClickListener implements View.OnClickListener {
    public final TopicListFragment fragment;

    public TopicTwoClickListener(TopicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadTopics("2");
        fragment.oldTestamentButton.setBackground(fragment.getResources().getDrawable(R.drawable.button_background_block2));
        fragment.newTestamentButton.setBackground(fragment.getResources().getDrawable(R.drawable.button_background_block));
    }
}
