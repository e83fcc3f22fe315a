package g.h;

import g.k;

public final class d_2 {
    private static final a_2 a = new a_2();

    /**
     * Always reports true from b(); o_ does nothing. One shared instance is returned by a().
     */
    static final class a_2 implements k {
        @Override
        public boolean b() {
            return true;
        }

        @Override
        public void o_() {
        }
    }

    public static k a() {
        return a;
    }

    public static k a(g.c.a_2 action) {
        return g.h.a_2.a(action);
    }
}
