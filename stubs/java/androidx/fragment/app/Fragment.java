// Stand-in for AndroidX's Fragment: a piece of an activity's screen whose view comes from onCreateView.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity activity;
    private Bundle arguments;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Attaches the fragment to its activity and makes its view for the container. */
    View createView(FragmentActivity activity, ViewGroup container) {
        this.activity = activity;
        // Saved state is always null here; AndroidX passes any saved state.
        return onCreateView(LayoutInflater.from(activity), container, null);
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public final Resources getResources() {
        return activity.getResources();
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }
}
