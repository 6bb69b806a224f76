// Stand-in for AndroidX's PagerAdapter: gives a ViewPager its pages.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    public abstract int getCount();

    public abstract View instantiateItem(ViewGroup container, int position);
}
