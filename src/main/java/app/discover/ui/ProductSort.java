/*
 * Lists the sort choices for product listings and turns each one into a SortOrderId that wraps the
 * matching SortOption.
 */
package app.discover.ui;

import app.filter.model.SortOption;
import app.filter.model.SortOrder;

import kotlin.NoWhenBranchMatchedException;

public enum ProductSort {
    Recommended(),

    New(),

    MostPopular(),

    PriceLowHigh(),

    PriceHighLow();

    ProductSort() {}

    /**
     * Each constant maps to exactly one SortOption; PriceLowHigh, for example, becomes
     * SortOrderId(PRICE_LOW_TO_HIGH).
     */
    public final SortOrder.SortOrderId toFilterValueId() {
        SortOption sortOption;
        switch (this) {
            case Recommended:
                sortOption = SortOption.RECOMMENDED;
                break;
            case New:
                sortOption = SortOption.NEW;
                break;
            case MostPopular:
                sortOption = SortOption.MOST_POPULAR;
                break;
            case PriceLowHigh:
                sortOption = SortOption.PRICE_LOW_TO_HIGH;
                break;
            case PriceHighLow:
                sortOption = SortOption.PRICE_HIGH_TO_LOW;
                break;
            // Every constant has a case, so this throw is reached only if a constant is added
            // without one.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return new SortOrder.SortOrderId(sortOption);
    }
}
