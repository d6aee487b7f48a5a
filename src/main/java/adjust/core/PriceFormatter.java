package adjust.core;

import com.dorravex.model.Price;
import com.dorravex.model.config.ProductVariationConfig;

import java.util.List;

import app.settings.CurrencySelectedService;

/**
 * Prices of a product variation in the currency the customer has selected: the variation's entry
 * for that currency in prices (or originalPrices), else its own price (or originalPrice). The
 * results are plain decimal strings, as the backend sends them; formatting for display is left to
 * CurrencyFormatter.
 */
public final class PriceFormatter {

    private PriceFormatter() {
    }

    /**
     * The price to pay, never null.
     */
    public static String getPrice(ProductVariationConfig variation, CurrencySelectedService currencySelectedService) {
        String amount = amountIn(variation.prices, currencySelectedService.getCurrencyCode());
        return amount != null ? amount : variation.price;
    }

    /**
     * The "compare at" price, or null when the variation has none.
     */
    public static String getCompareAtPrice(ProductVariationConfig variation, CurrencySelectedService currencySelectedService) {
        String amount = amountIn(variation.originalPrices, currencySelectedService.getCurrencyCode());
        return amount != null ? amount : variation.originalPrice;
    }

    // The same two prices under the other names their callers use.

    public static String formatPrice(ProductVariationConfig variation, CurrencySelectedService currencySelectedService) {
        return getPrice(variation, currencySelectedService);
    }

    public static String price(ProductVariationConfig variation, CurrencySelectedService currencySelectedService) {
        return getPrice(variation, currencySelectedService);
    }

    public static String getVariantPrice(ProductVariationConfig variation, CurrencySelectedService currencySelectedService) {
        return getPrice(variation, currencySelectedService);
    }

    public static String formatOriginalPrice(ProductVariationConfig variation, CurrencySelectedService currencySelectedService) {
        return getCompareAtPrice(variation, currencySelectedService);
    }

    public static String originalPrice(ProductVariationConfig variation, CurrencySelectedService currencySelectedService) {
        return getCompareAtPrice(variation, currencySelectedService);
    }

    public static String getVariantOriginalPrice(ProductVariationConfig variation, CurrencySelectedService currencySelectedService) {
        return getCompareAtPrice(variation, currencySelectedService);
    }

    private static String amountIn(List<Price> prices, String currencyCode) {
        if (prices == null || currencyCode == null) {
            return null;
        }
        for (Price price : prices) {
            if (currencyCode.equals(price.currencyCode) && price.amount != null) {
                return price.amount;
            }
        }
        return null;
    }
}
