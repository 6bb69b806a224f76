// Stand-in for Fabric's kit context: the app's context, handed to one kit.
package d.a.a.a;

import android.content.Context;
import android.content.ContextWrapper;

public class g extends ContextWrapper {
    public g(Context base, String componentName, String componentPath) {
        super(base);
    }
}
