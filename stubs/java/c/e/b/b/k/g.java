// Stand-in for a Play services task: completed once a(result) is called.
package c.e.b.b.k;

public class g<TResult> {
    public volatile boolean complete;
    public TResult result;

    public void a(TResult result) {
        this.result = result;
        complete = true;
    }
}
