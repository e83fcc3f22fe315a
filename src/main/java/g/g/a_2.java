package g.g;

import g.f.c_2;
import g.f.f_2;
import g.g_2;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds one lazily created shared instance with three g_2 values, each taken from the provider or
 * replaced by a default from g.f.g_2 when the provider returns null.
 */
public final class a_2 {
    private static final AtomicReference<a_2> d = new AtomicReference<>();
    private final g_2 a;
    private final g_2 b;
    private final g_2 c;

    private a_2() {
        g.f.g_2 provider = f_2.a().f();
        g_2 first = provider.d();
        this.a = first != null ? first : g.f.g_2.a();
        g_2 second = provider.e();
        this.b = second != null ? second : g.f.g_2.b();
        g_2 third = provider.f();
        this.c = third != null ? third : g.f.g_2.c();
    }

    public static g_2 a() {
        return c_2.a(d().a);
    }

    public static g_2 b() {
        return c_2.b(d().b);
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
     * Only values that are g.d.c.g_2 instances are released; any other value is left untouched.
     */
    synchronized void c() {
        if (this.a instanceof g.d.c.g_2) {
            ((g.d.c.g_2) this.a).c();
        }
        if (this.b instanceof g.d.c.g_2) {
            ((g.d.c.g_2) this.b).c();
        }
        if (this.c instanceof g.d.c.g_2) {
            ((g.d.c.g_2) this.c).c();
        }
    }
}
