/*
 * Replaces whatever fragment sits in a container with a new one. The new fragment enters with the
 * transition's animation resource and the old one leaves with the platform fade-out.
 */
package app.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.miderel.catholicbible.R;

/**
 * Swaps the fragment shown in a container, with the transition's animation.
 */
public class FragmentNav {

    public enum Transition {
        FADE_IN(R.anim.fade_in), SLIDE_UP(R.anim.slide_up), SLIDE_LEFT(R.anim.slide_left), SLIDE_RIGHT(R.anim.slide_right);

        public final int animation;

        Transition(int animation) {
            this.animation = animation;
        }
    }

    public static void replace(int containerId, Fragment fragment, FragmentActivity activity, String tag, Transition transition) {
        // The tag may be null and serves only for later lookup by tag; replace removes the
        // container's current fragments before adding this one.
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(transition.animation, android.R.anim.fade_out)
                .replace(containerId, fragment, tag)
                .commit();
    }
}
