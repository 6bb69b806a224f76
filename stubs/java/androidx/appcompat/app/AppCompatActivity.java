// Stand-in for AndroidX's AppCompatActivity: a FragmentActivity whose action bar is a toolbar.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public boolean onSupportNavigateUp() {
        // Always false here; AndroidX navigates to the declared parent activity.
        return false;
    }
}
