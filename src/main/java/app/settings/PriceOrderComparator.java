/*
 * Orders ProductVariationConfig items by price, lowest first, in the same way as
 * PriceAscendingComparator. Each price string is parsed into a BigDecimal on every comparison.
 */
package app.settings;

import com.dorravex.model.config.ProductVariationConfig;

import java.math.BigDecimal;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PriceOrderComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        ProductVariationConfig first = (ProductVariationConfig) t;
        // A price string that is not numeric throws NumberFormatException.
        BigDecimal firstPrice = new BigDecimal(first.price);
        ProductVariationConfig second = (ProductVariationConfig) t2;
        return ComparisonsKt.compareValues(firstPrice, new BigDecimal(second.price));
    }
}
