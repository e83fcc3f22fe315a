package g.g;

import rx.Scheduler;
import rx.internal.schedulers.SchedulerLifecycle;
import rx.plugins.RxJavaHooks;
import rx.plugins.RxJavaPlugins;
import rx.plugins.RxJavaSchedulersHook;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds one lazily created shared instance with three Scheduler values, each taken from the provider or
 * replaced by a default from RxJavaSchedulersHook when the provider returns null.
 */
public final class a_2 {
    private static final AtomicReference<a_2> d = new AtomicReference<>();
    private final Scheduler a;
    private final Scheduler b;
    private final Scheduler c;

    private a_2() {
        RxJavaSchedulersHook provider = RxJavaPlugins.getInstance().getSchedulersHook();
        Scheduler first = provider.getComputationScheduler();
        this.a = first != null ? first : RxJavaSchedulersHook.createComputationScheduler();
        Scheduler second = provider.getIOScheduler();
        this.b = second != null ? second : RxJavaSchedulersHook.createIoScheduler();
        Scheduler third = provider.getNewThreadScheduler();
        this.c = third != null ? third : RxJavaSchedulersHook.createNewThreadScheduler();
    }

    public static Scheduler a() {
        return RxJavaHooks.onComputationScheduler(d().a);
    }

    public static Scheduler b() {
        return RxJavaHooks.onIOScheduler(d().b);
    }

    private static a_2 d() {
        // Lazily creates the shared instance; a losing candidate is shut down again.
        while (true) {
            a_2 current = d.get();
            if (current != null) {
                return current;
            }
            a_2 created = new a_2();
            if (d.compareAndSet(null, created)) {
                return created;
            }
            // This candidate lost the race. Its values are released before the loop reads the
            // winner.
            created.c();
        }
    }

    /**
     * Only values that are SchedulerLifecycle instances are released; any other value is left untouched.
     */
    synchronized void c() {
        if (this.a instanceof SchedulerLifecycle) {
            ((SchedulerLifecycle) this.a).shutdown();
        }
        if (this.b instanceof SchedulerLifecycle) {
            ((SchedulerLifecycle) this.b).shutdown();
        }
        if (this.c instanceof SchedulerLifecycle) {
            ((SchedulerLifecycle) this.c).shutdown();
        }
    }
}
