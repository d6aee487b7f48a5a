/*
 * javax.inject provider that builds a new BasketStore on every get call; Holder keeps one shared
 * provider instance.
 */
package app.basket.ui;

public final class BasketStoreProvider implements javax.inject.Provider {

    public static final class Holder {
        public static final BasketStoreProvider INSTANCE = new BasketStoreProvider();
    }

    @Override
    public Object get() {
        return new BasketStore();
    }
}
