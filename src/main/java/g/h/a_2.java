package g.h;

import rx.Subscription;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs its action at most once. The sentinel b marks it as done; the no-arg constructor starts
 * with a null action.
 */
public final class a_2 implements Subscription {
    static final rx.functions.Action0 b = new rx.functions.Action0() {
        @Override
        public void call() {
        }
    };
    final AtomicReference<rx.functions.Action0> a;

    private a_2(rx.functions.Action0 action) {
        this.a = new AtomicReference<>(action);
    }

    public a_2() {
        this.a = new AtomicReference<>();
    }

    public static a_2 a(rx.functions.Action0 action) {
        return new a_2(action);
    }

    @Override
    public boolean isUnsubscribed() {
        return this.a.get() == b;
    }

    @Override
    public void unsubscribe() {
        rx.functions.Action0 action = this.a.get();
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
