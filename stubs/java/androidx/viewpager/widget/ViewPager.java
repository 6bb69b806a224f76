// Stand-in for AndroidX's ViewPager: shows its adapter's current page.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only page 0 is made, so no swiping, unlike ViewPager.
     */
    public void setAdapter(PagerAdapter adapter) {
        removeAllViews();
        if (adapter.getCount() > 0) {
            adapter.instantiateItem(this, 0);
        }
    }

    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        for (int i = 0; i < getChildCount(); i++) {
            transformer.transformPage(getChildAt(i), 0);
        }
    }
}
