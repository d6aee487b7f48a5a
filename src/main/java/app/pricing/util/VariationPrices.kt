package app.pricing.util

import app.settings.CurrencySelectedService
import com.dorravex.model.config.ProductVariationConfig

/**
 * The variation's price in the selected currency, falling back to its base price when no price
 * is listed for that currency.
 */
fun getPrice(variation: ProductVariationConfig, currencySelectedService: CurrencySelectedService): String {
    val currencyCode = currencySelectedService.getCurrencyCode()
    return variation.prices.firstOrNull { it.currencyCode == currencyCode }?.amount ?: variation.price
}

/**
 * The variation's original (before sale) price in the selected currency, falling back to its base
 * original price; null when it has none.
 */
fun getOriginalPrice(variation: ProductVariationConfig, currencySelectedService: CurrencySelectedService): String? {
    val currencyCode = currencySelectedService.getCurrencyCode()
    return variation.originalPrices.firstOrNull { it.currencyCode == currencyCode }?.amount ?: variation.originalPrice
}
