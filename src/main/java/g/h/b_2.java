package g.h;

import g.k;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Once b is set, the set is dropped and any later addition is called at once instead of being
 * stored.
 */
public final class b_2 implements k {
    private Set<k> a;
    private volatile boolean b;

    /**
     * Calls every element even when some throw. The collected throwables go to g.b.b_2.a
     * afterwards; a null collection does nothing.
     */
    private static void a(Collection<k> collection) {
        if (collection != null) {
            List list = null;
            for (k subscription : collection) {
                try {
                    subscription.o_();
                } catch (Throwable th) {
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.add(th);
                }
            }
            g.b.b_2.a(list);
        }
    }

    public void a(k subscription) {
        if (!subscription.b()) {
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
            subscription.o_();
        }
    }

    public void b(k subscription) {
        if (!this.b) {
            boolean remove;
            synchronized (this) {
                if (this.b || this.a == null) {
                    return;
                }
                remove = this.a.remove(subscription);
            }
            // o_ runs outside the lock, and only when the element was actually present.
            if (remove) {
                subscription.o_();
            }
        }
    }

    @Override
    public boolean b() {
        return this.b;
    }

    @Override
    public void o_() {
        if (!this.b) {
            Set<k> set;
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
