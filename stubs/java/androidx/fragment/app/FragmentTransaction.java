// Stand-in for AndroidX's FragmentTransaction: puts a fragment's view in place of a container's views.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

public class FragmentTransaction {
    private final FragmentActivity activity;
    private int enter, containerId;
    private Fragment fragment;

    FragmentTransaction(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Exit is ignored, unlike AndroidX.
     */
    public FragmentTransaction setCustomAnimations(int enter, int exit) {
        this.enter = enter;
        return this;
    }

    /**
     * Tag ignored here, unlike AndroidX.
     */
    public FragmentTransaction replace(int containerId, Fragment fragment, String tag) {
        this.containerId = containerId;
        this.fragment = fragment;
        return this;
    }

    /**
     * Applies at once; AndroidX commits asynchronously.
     */
    public int commit() {
        ViewGroup container = activity.findViewById(containerId);
        container.removeAllViews();
        View view = fragment.createView(activity, container);
        if (view != null) {
            container.addView(view);
            if (enter != 0) {
                view.startAnimation(AnimationUtils.loadAnimation(activity, enter));
            }
        }
        return 0;
    }
}
