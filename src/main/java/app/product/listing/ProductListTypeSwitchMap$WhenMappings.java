/*
 * Lookup table for a switch over the listing type enum: TRENDING maps to case 1, RECOMMENDED to
 * case 2, and any other constant to 0.
 */
package app.product.listing;

public final class ProductListTypeSwitchMap$WhenMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[ListingSource.Nosto.NostoType.values().length];

    static {
        $EnumSwitchMapping$0[ListingSource.Nosto.NostoType.TRENDING.ordinal()] = 1;
        $EnumSwitchMapping$0[ListingSource.Nosto.NostoType.RECOMMENDED.ordinal()] = 2;
    }
}
