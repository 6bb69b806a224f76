/*
 * A task that runs its kit's a() in the background unless c() reports true. A C object named after
 * the kit's b() plus ".doInBackground" is opened before the work and closed after it.
 */
package d.a.a.a;

import d.a.a.a.a.b.C;

public class l<Result> extends d.a.a.a.a.c.l<Void, Void, Result> {
    public final m<Result> o;

    public l(m<Result> kit) {
        this.o = kit;
    }

    @Override
    public d.a.a.a.a.c.j r() {
        return d.a.a.a.a.c.j.HIGH;
    }

    @Override
    public Result a(Void... params) {
        C trace = this.a("doInBackground");
        // When c() is true the kit's a() is skipped and the result is null.
        Result result = !this.c() ? this.o.a() : null;
        trace.b();
        return result;
    }

    public final C a(String name) {
        C trace = new C(this.o.b() + '.' + name, "KitInitialization");
        trace.a();
        return trace;
    }
}
