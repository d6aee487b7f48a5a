/*
 * Provider that returns a new, empty ProductHolder on every get call; INSTANCE is one shared
 * provider object.
 */
package app.outfit.picker;

public final class ProductHolderProvider implements javax.inject.Provider<ProductHolder> {

    public static final class ProductHolderProviderHolder {
        public static final ProductHolderProvider INSTANCE = new ProductHolderProvider();
    }

    @Override
    public ProductHolder get() {
        return new ProductHolder();
    }
}
