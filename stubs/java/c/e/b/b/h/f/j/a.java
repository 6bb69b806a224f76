// Stand-in for Play services' suppressed-error helper.
package c.e.b.b.h.f.j;

public class a {
    public static void a(Throwable error, Throwable suppressed) {
        error.addSuppressed(suppressed);
    }
}
