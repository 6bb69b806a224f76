// Stand-in for Fabric's entry point: hands each kit its context and starts its initialisation task,
// kits after the kits they depend on.
package d.a.a.a;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class f {
    public final ExecutorService e = Executors.newSingleThreadExecutor();

    public static f a(Context context, m... kits) {
        f fabric = new f();
        java.util.Arrays.sort(kits);
        for (m kit : kits) {
            kit.a(context, fabric, new j(), new d.a.a.a.a.b.w());
            kit.f();
        }
        return fabric;
    }
}
