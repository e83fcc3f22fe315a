package g.h;

import g.k;

public final class c_2 implements k {
    final g.d.d.a_2 a = new g.d.d.a_2();

    /**
     * Rejects null before delegating to the inner a.
     */
    public void a(k subscription) {
        if (subscription == null) {
            throw new IllegalArgumentException("Subscription can not be null");
        }
        this.a.a(subscription);
    }

    @Override
    public boolean b() {
        return this.a.b();
    }

    @Override
    public void o_() {
        this.a.o_();
    }
}
