// Stand-in for a Play services task completion source: holds the task it completes.
package c.e.b.b.k;

public class h {
    public final g<Object> a = new g<>();
}
