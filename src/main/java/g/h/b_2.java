package g.h;

import rx.Subscription;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Once b is set, the set is dropped and any later addition is called at once instead of being
 * stored.
 */
public final class b_2 implements Subscription {
    private Set<Subscription> a;
    private volatile boolean b;

    /**
     * Calls every element even when some throw. The collected throwables go to Exceptions.throwIfAny
     * afterwards; a null collection does nothing.
     */
    private static void a(Collection<Subscription> collection) {
        if (collection != null) {
            List list = null;
            for (Subscription subscription : collection) {
                try {
                    subscription.unsubscribe();
                } catch (Throwable th) {
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.add(th);
                }
            }
            rx.exceptions.Exceptions.throwIfAny(list);
        }
    }

    public void a(Subscription subscription) {
        if (!subscription.isUnsubscribed()) {
            if (!this.b) {
                synchronized (this) {
                    // Read b again under the lock, because another thread may have set it after
                    // the first read.
                    if (!this.b) {
                        if (this.a == null) {
                            this.a = new HashSet<>(4);
                        }
                        this.a.add(subscription);
                        return;
                    }
                }
            }
            // Reached only when b is already set.
            subscription.unsubscribe();
        }
    }

    public void b(Subscription subscription) {
        if (!this.b) {
            boolean remove;
            synchronized (this) {
                if (this.b || this.a == null) {
                    return;
                }
                remove = this.a.remove(subscription);
            }
            // unsubscribe runs outside the lock, and only when the element was actually present.
            if (remove) {
                subscription.unsubscribe();
            }
        }
    }

    @Override
    public boolean isUnsubscribed() {
        return this.b;
    }

    @Override
    public void unsubscribe() {
        if (!this.b) {
            Set<Subscription> set;
            synchronized (this) {
                if (this.b) {
                    return;
                }
                // The set is swapped out under the lock so that it is handed out only once; the
                // calls then run unlocked.
                this.b = true;
                set = this.a;
                this.a = null;
            }
            a(set);
        }
    }
}
