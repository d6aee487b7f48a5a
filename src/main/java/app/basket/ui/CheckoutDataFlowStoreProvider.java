/*
 * Injection provider whose get() builds a fresh, empty CheckoutDataFlowStore on every call.
 */
package app.basket.ui;

public final class CheckoutDataFlowStoreProvider implements javax.inject.Provider {

    public static final class InstanceHolder {
        /**
         * Lazily created on first access to InstanceHolder. This shares the provider only, not a
         * store.
         */
        public static final CheckoutDataFlowStoreProvider INSTANCE = new CheckoutDataFlowStoreProvider();
    }

    @Override
    public Object get() {
        return new CheckoutDataFlowStore();
    }
}
