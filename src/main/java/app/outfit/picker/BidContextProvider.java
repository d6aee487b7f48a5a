/*
 * Supplies MultiBidContext for injection and builds a fresh empty one on each get(), so code that
 * shares bids must share one instance.
 */
package app.outfit.picker;

public final class BidContextProvider implements javax.inject.Provider {

    public static final class Singleton {
        public static final BidContextProvider INSTANCE = new BidContextProvider();
    }

    @Override
    public Object get() {
        return new MultiBidContext();
    }
}
