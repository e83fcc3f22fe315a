package g.h;

import rx.Subscription;

public final class d_2 {
    private static final a_2 a = new a_2();

    /**
     * Always reports true from isUnsubscribed(); unsubscribe does nothing. One shared instance is returned by a().
     */
    static final class a_2 implements Subscription {
        @Override
        public boolean isUnsubscribed() {
            return true;
        }

        @Override
        public void unsubscribe() {
        }
    }

    public static Subscription a() {
        return a;
    }

    public static Subscription a(rx.functions.Action0 action) {
        return g.h.a_2.a(action);
    }
}
