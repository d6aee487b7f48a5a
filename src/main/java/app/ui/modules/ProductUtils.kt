/*
 * Top-level helpers over products, their variations and the app config: BigDecimal discount math,
 * stock and tag checks, category image lookup and reaching the dependency component of a parent
 * start-screen fragment. Some build on others, as isOutOfStock does on getFirstVariationInStock
 * and hasConfiguredTag, and the last four functions only forward to others under different names.
 */
package app.ui.modules

import androidx.fragment.app.Fragment
import app.settings.PriceAscendingComparator
import app.settings.PriceDescendingComparator
import app.settings.PriceOrderComparator
import app.settings.AppConfig as VennConfig
import app.product.config.style.BoxPosition
import com.dorravex.android.ui.startscreen.StartFragmentContainer
import com.dorravex.model.Product
import com.dorravex.model.config.CategoryMenuItem
import com.dorravex.model.config.ProductVariationConfig
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Returns the percent off as whole digits: price over originalPrice is rounded half-up to two
 * decimals before scaling, so price 2 against 3 gives 0.67, then 67, then "33".
 */
fun getDiscountPercentage(productVariationConfig: ProductVariationConfig): String {
    val price = productVariationConfig.price.toBigDecimal()
    val originalPrice = productVariationConfig.originalPrice?.toBigDecimal() ?: BigDecimal.valueOf(1)

    val discount = price
        .divide(originalPrice, 2, RoundingMode.HALF_UP)
        .multiply(BigDecimal.valueOf(100)).let { BigDecimal.valueOf(100).subtract(it) }

    return discount.toInt().toString()
}


fun getDisplayName(product: Product, vennConfig: VennConfig) = product.name

fun getFirstVariationInStock(product: Product) =
    product.variations.firstOrNull {
        it.quantity > 0
    }

/**
 * first() throws NoSuchElementException when the product has no variations, as in
 * getLowestPricedVariantion.
 */
fun getHighestPricedVariantion(product: Product) =
    product.variations.sortedWith(PriceDescendingComparator()).first()

fun getImageUrl(item: CategoryMenuItem, vennConfig: VennConfig): String {
    // Lookup order is categoryImages, then fallbackImages, then the item's own image; an empty
    // result then falls to defaultImages and finally to an empty string.
    return if (vennConfig.info.categoryImages != null) {
        vennConfig.info.categoryImages[item.id] ?: vennConfig.info.fallbackImages[item.id]
                ?: item.image
    } else {
        vennConfig.info.fallbackImages[item.id] ?: item.image
    }.takeIf { it.isNotEmpty() } ?: vennConfig.info.defaultImages[item.id] ?: ""
}

fun getLowestPricedVariantion(product: Product) =
    product.variations.sortedWith(PriceAscendingComparator()).first()

/**
 * Picks the earliest variation with stock in the order PriceOrderComparator gives, or null when no
 * variation has a positive quantity.
 */
fun getLowestPricedVariantionInStock(product: Product) =
    product.variations.sortedWith(PriceOrderComparator()).firstOrNull {
        it.quantity > 0
    }

/**
 * Throws if the fragment has no parent or its parent is not a StartFragmentContainer;
 * daggerComponent there is lateinit and only set once that parent is attached.
 */
fun getDaggerComponent(fragment: Fragment) = (fragment.parentFragment as StartFragmentContainer).daggerComponent

fun isOnSale(productVariationConfig: ProductVariationConfig): Boolean {
    // Without an original price nothing counts as on sale, and equal prices also give false since
    // the comparison is strict.
    val originalPrice = productVariationConfig.originalPrice?.toBigDecimal() ?: return false
    return productVariationConfig.price.toBigDecimal() < originalPrice
}

fun isOutfit(product: Product, vennConfig: VennConfig) =
    vennConfig.info.outfitProducts == true && product.tagList.contains("outfit")

fun hasConfiguredTag(product: Product, vennConfig: VennConfig): Boolean {
    val specialTag = vennConfig.info.specialTag ?: return false
    return product.tagList.contains(specialTag)
}

fun isAuction(product: Product) = isPublicAuction(product) || isPrivateAuction(product)

/**
 * A product carrying the configured special tag is never reported out of stock, even with every
 * variation at zero quantity.
 */
fun isOutOfStock(product: Product, vennConfig: VennConfig) =
    getFirstVariationInStock(product) == null && !hasConfiguredTag(product, vennConfig)

fun isPrivateAuction(product: Product) = product.tagList.contains("private_auction")

fun isPublicAuction(product: Product) = product.tagList.contains("public_auction")

fun String.parseImageStyle() =
    when (this) {
        "bottom" -> BoxPosition.Bottom
        else -> BoxPosition.Box
    }

// The names the Java callers use.
fun getSubtitle(product: Product, vennConfig: VennConfig) = getDisplayName(product, vennConfig)

fun getHighestPricedVariation(product: Product) = getHighestPricedVariantion(product)

fun getLowestPricedVariation(product: Product) = getLowestPricedVariantion(product)

fun getLowestPricedVariationInStock(product: Product) = getLowestPricedVariantionInStock(product)
