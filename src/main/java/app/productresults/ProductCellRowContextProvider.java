/*
 * Provider whose get builds a new ProductCellRowContext on each call; SingletonHolder keeps one
 * shared provider instance.
 */
package app.productresults;

public final class ProductCellRowContextProvider implements javax.inject.Provider {
    @Override
    public Object get() {
        return new ProductCellRowContext();
    }

    public static final class SingletonHolder {
        public static final ProductCellRowContextProvider instance = new ProductCellRowContextProvider();
    }
}
