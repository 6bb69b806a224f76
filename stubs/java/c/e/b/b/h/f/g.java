// Stand-in for Play services' quiet close.
package c.e.b.b.h.f;

import java.io.Closeable;
import java.io.IOException;

public class g {
    public static void a(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
