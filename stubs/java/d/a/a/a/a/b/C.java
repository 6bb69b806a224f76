// Stand-in for Fabric's timing metric: logs how long a step took, under its tag.
package d.a.a.a.a.b;

import android.os.SystemClock;
import android.util.Log;

public class C {
    public final String name, tag;
    public long start;

    public C(String name, String tag) {
        this.name = name;
        this.tag = tag;
    }

    public void a() {
        start = SystemClock.elapsedRealtime();
    }

    public void b() {
        Log.d(tag, name + ": " + (SystemClock.elapsedRealtime() - start) + "ms");
    }
}
