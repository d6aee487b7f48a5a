package app.product.listing;

public final class ProductListTypeSwitchMap$WhenMappings {
    /**
     * Indexed by enum ordinal; any constant not mapped below stays 0, which matches no case.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[ProductListSource.Feed.ProductListType.values().length];

    static {
        $EnumSwitchMapping$0[ProductListSource.Feed.ProductListType.TRENDING.ordinal()] = 1;
        $EnumSwitchMapping$0[ProductListSource.Feed.ProductListType.RECOMMENDED.ordinal()] = 2;
    }
}
