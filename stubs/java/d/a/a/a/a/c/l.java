// Stand-in for Fabric's prioritised task: runs its work on an executor unless cancelled.
package d.a.a.a.a.c;

import java.util.concurrent.Executor;

public abstract class l<Params, Progress, Result> {
    private volatile boolean cancelled;

    public abstract Result a(Params... params);

    public abstract j r();

    public final boolean c() {
        return cancelled;
    }

    public final void cancel() {
        cancelled = true;
    }

    public final void a(Executor executor, Params... params) {
        executor.execute(() -> a(params));
    }
}
