/*
 * Orders ProductVariationConfig items by price, highest first. The parsed prices are compared in
 * reverse order, second against first.
 */
package app.settings;

import com.dorravex.model.config.ProductVariationConfig;

import java.math.BigDecimal;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PriceDescendingComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        ProductVariationConfig second = (ProductVariationConfig) t2;
        // For prices "3" and "10", it compares 10 with 3 and returns a positive value, so the "10"
        // item sorts ahead of the "3" item.
        BigDecimal secondPrice = new BigDecimal(second.price);
        ProductVariationConfig first = (ProductVariationConfig) t;
        return ComparisonsKt.compareValues(secondPrice, new BigDecimal(first.price));
    }
}
