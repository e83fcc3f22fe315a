package g.h;

import rx.Subscription;

public final class c_2 implements Subscription {
    final rx.internal.subscriptions.SequentialSubscription a = new rx.internal.subscriptions.SequentialSubscription();

    /**
     * Rejects null before delegating to the inner a.
     */
    public void a(Subscription subscription) {
        if (subscription == null) {
            throw new IllegalArgumentException("Subscription can not be null");
        }
        this.a.update(subscription);
    }

    @Override
    public boolean isUnsubscribed() {
        return this.a.isUnsubscribed();
    }

    @Override
    public void unsubscribe() {
        this.a.unsubscribe();
    }
}
