/*
 * An abstract base that subclasses complete by supplying a(), b() and d(). a(Context, f, j, w)
 * stores the collaborators and must run before f(), because f() reads field e of the stored f. f()
 * hands that value to the l task held in field b, whose background step calls a(). compareTo
 * orders instances using the optional i annotation read into f_3.
 */
package d.a.a.a;

import android.content.Context;

import d.a.a.a.a.b.w;

import java.io.File;

public abstract class m<Result> implements Comparable {
    public f a;
    public Context c_4;
    public j<Result> d_4;
    public w e;
    /**
     * One task per instance is created at construction, pointing back at this object.
     */
    public l<Result> b = new l<>(this);
    /**
     * The annotation is read once per instance. It is null when the subclass has none, which e()
     * tests.
     */
    public final d.a.a.a.a.c.i f_3 = this.getClass().getAnnotation(d.a.a.a.a.c.i.class);

    public abstract String b();

    public abstract Result a();

    public abstract String d();

    public String c() {
        // For example, b() returning "core" with '/' as separator gives ".Fabric/core".
        return new StringBuilder(".Fabric").append(File.separator).append(b()).toString();
    }

    public void a(Context context, f fabric, j<Result> initializationCallback, w idManager) {
        this.a = fabric;
        // c_4 receives a new g built from the context, b() and c(), not the passed context itself.
        this.c_4 = new g(context, this.b(), this.c());
        this.d_4 = initializationCallback;
        this.e = idManager;
    }

    public void a(Result result) {
    }

    public void b(Result result) {
    }

    public final void f() {
        this.b.a(this.a.e, new Void[]{null});
    }

    // kits sort after the kits they depend on, annotated kits after plain ones
    @Override
    public int compareTo(Object o) {
        m another = (m) o;
        if (this.a(another)) {
            return 1;
        }
        if (another.a(this)) {
            return -1;
        }
        if (this.e() && !another.e()) {
            return 1;
        }
        // When both or neither are annotated the result is 0. Only an unannotated this against an
        // annotated other reaches -1.
        if (this.e() || !another.e()) {
            return 0;
        }
        return -1;
    }

    /**
     * True only when this class is annotated and one of its listed types is the other's class or a
     * supertype of it.
     */
    public boolean a(m another) {
        if (this.e()) {
            Class[] types = this.f_3.value();
            for (Class type : types) {
                if (type.isAssignableFrom(another.getClass())) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean e() {
        return this.f_3 != null;
    }

    public boolean g() {
        return true;
    }
}
