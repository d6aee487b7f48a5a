/*
 * Supplies a new, empty Pair on every get call; Holder.INSTANCE shares one factory.
 */
package app.product.config;

public final class PairFactory implements javax.inject.Provider {
    @Override
    public Object get() {
        return new Pair();
    }

    public static final class Holder {
        public static final PairFactory INSTANCE = new PairFactory();
    }
}
