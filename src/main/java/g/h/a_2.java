package g.h;

import g.k;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs its action at most once. The sentinel b marks it as done; the no-arg constructor starts
 * with a null action.
 */
public final class a_2 implements k {
    static final g.c.a_2 b = new g.c.a_2() {
        @Override
        public void call() {
        }
    };
    final AtomicReference<g.c.a_2> a;

    private a_2(g.c.a_2 action) {
        this.a = new AtomicReference<>(action);
    }

    public a_2() {
        this.a = new AtomicReference<>();
    }

    public static a_2 a(g.c.a_2 action) {
        return new a_2(action);
    }

    @Override
    public boolean b() {
        return this.a.get() == b;
    }

    @Override
    public void o_() {
        g.c.a_2 action = this.a.get();
        if (action != b) {
            // getAndSet hands the real action to exactly one concurrent caller. A null action is
            // skipped.
            action = this.a.getAndSet(b);
            if (action != null && action != b) {
                action.call();
            }
        }
    }
}
