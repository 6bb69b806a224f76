// Stand-in for AndroidX's FragmentStatePagerAdapter: each page of a pager is a fragment.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentStatePagerAdapter extends PagerAdapter {
    private final FragmentManager manager;

    public FragmentStatePagerAdapter(FragmentManager fm) {
        manager = fm;
    }

    public abstract Fragment getItem(int position);

    /**
     * Returns the page view, where AndroidX returns the Fragment.
     */
    @Override
    public View instantiateItem(ViewGroup container, int position) {
        View view = getItem(position).createView(manager.activity, container);
        container.addView(view);
        return view;
    }
}
