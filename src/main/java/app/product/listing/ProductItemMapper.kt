/*
 * Turns a Product into the ProductState that a listing cell renders. It combines the auction and
 * stock checks against the app config, prices formatted in the selected currency, and tags from
 * the theme's cell tag config. toListItem first takes the variation from
 * getLowestPricedVariationInStock. That variation's price and original price build the price
 * model, which then decides whether the sale tag appears. The basket flag and basket quantity come
 * from the caller and go straight into the result.
 */
package app.product.listing

import adjust.core.PriceFormatter
import app.product.config.Pair as ImagePreferenceContext
import app.product2.DiscountState
import app.product2.ProductPrice
import app.product2.ProductState
import app.product2.TagState
import app.product2.VariationInfo
import app.settings.CurrencyFormatter
import app.settings.CurrencySelectedService
import app.settings.AppConfig as VennConfig
import app.ui.modules.ModuleUtilsKt.filterImagesByAltText
import app.ui.modules.getDiscountPercentage
import app.ui.modules.getLowestPricedVariantionInStock as getLowestPricedVariationInStock
import app.ui.modules.isAuction
import app.ui.modules.isOnSale
import app.ui.modules.isOutOfStock
import app.ui.modules.isUnavailable
import com.dorravex.model.Product
import java.math.BigDecimal
import java.util.Locale

class ProductItemMapper(
    private val vennConfig: VennConfig,
    private val currencySelectedService: CurrencySelectedService,
    private val localFormat: CurrencyFormatter,
    private val imagePreferenceContext: ImagePreferenceContext
) {
    fun toListItem(product: Product, isInBasket: Boolean, basketQuantity: VariationInfo): ProductState {
        // This variation may be null, and every later use guards with ?.let.
        val variation = getLowestPricedVariationInStock(product)
        // The branch order matters: an auction that is also out of stock still gets an Auction
        // price, although its out-of-stock flag below is still set.
        val productPrice = when {
            isAuction(product) -> ProductPrice.Auction(
                highestBid = product.getHighestBid().orEmpty()
            )
            // Unavailable or out-of-stock products show no price at all, even if the variation has
            // one.
            isUnavailable(product, vennConfig) || isOutOfStock(product, vennConfig) -> ProductPrice.NoPrice
            else -> {
                // A missing price counts as zero
                val singlePrice = variation?.let { PriceFormatter.price(it, currencySelectedService) }?.toBigDecimal() ?: BigDecimal.ZERO
                val priceFormatted = localFormat.formatCurrency(singlePrice)
                val comparePrice = variation?.let { PriceFormatter.originalPrice(it, currencySelectedService) }?.toBigDecimal()
                // The product counts as discounted only when the original price is strictly
                // higher. For example, 8 against 10 gives Discounted, while 8 against 8, or a
                // missing original price, gives NoDiscount.
                if (comparePrice != null && comparePrice > singlePrice) {
                    ProductPrice.OriginalPrice(
                        lowestPricedVariationPrice = priceFormatted,
                        discountState = DiscountState.Discounted(
                            originalPrice = localFormat.formatCurrency(comparePrice),
                            percentage = getDiscountPercentage(variation)
                        )
                    )
                } else {
                    ProductPrice.OriginalPrice(
                        lowestPricedVariationPrice = priceFormatted,
                        discountState = DiscountState.NoDiscount
                    )
                }
            }
        }
        // The arguments are positional, so their order must match the ProductState constructor
        // exactly. The new-in flag is true only when newInCornerTag is configured and appears in
        // product.tags.
        return ProductState(
            product.id,
            isAuction(product),
            variation?.let { isOnSale(it) } == true,
            isOutOfStock(product, vennConfig),
            false,
            vennConfig.info.newInCornerTag?.let { product.tags.contains(it) } == true,
            isInBasket,
            product.vendor,
            product.name.lowercase(Locale.UK).replace(product.vendor.lowercase(Locale.UK), "").split(" ").joinToString(" ", transform = LowercaseMapper.INSTANCE),
            productPrice,
            product.shopifyCursor,
            filterImagesByAltText(product, imagePreferenceContext).firstOrNull()?.url.orEmpty(),
            run {
                // A missing list theme or missing cellTags gives an empty config, so no tags are
                // added at all.
                val cellTags = vennConfig.theme.productListTheme?.cellTags.orEmpty()
                buildList {

                    // Auction
                    if (isAuction(product)) {
                        // Built-in tags are added in a fixed order: auction, sale, out of stock.
                        // For each, the first config whose type matches case-insensitively
                        // supplies the title and style. A built-in tag with no matching config is
                        // simply skipped.
                        cellTags.firstOrNull { it.type.equals("auction", ignoreCase = true) }?.let {
                            add(TagState(it.title, it.labelStyle))
                        }
                    }

                    // Sale
                    if ((productPrice as? ProductPrice.OriginalPrice)?.discountState is DiscountState.Discounted) {
                        cellTags.firstOrNull { it.type.equals("sale", ignoreCase = true) }?.let {
                            add(TagState(it.title, it.labelStyle))
                        }
                    }

                    // Out of stock
                    if (isOutOfStock(product, vennConfig)) {
                        cellTags.firstOrNull { it.type.equals("outofstock", ignoreCase = true) }?.let {
                            add(TagState(it.title, it.labelStyle))
                        }
                    }

                    // Custom tags
                    val existingLabels = map { it.label }.toSet()
                    // Each product tag is matched case-insensitively against the config types, and
                    // only the first match is used.
                    product.tagList.forEach {
                        val matchingConfig = cellTags.firstOrNull { config -> config.type.equals(it, ignoreCase = true) }
                        // existingLabels holds only the built-in tags added above. A custom tag
                        // whose title repeats a built-in one is skipped, but two product tags that
                        // share a title both get added.
                        if (matchingConfig != null && matchingConfig.title !in existingLabels) {
                            add(TagState(matchingConfig.title, matchingConfig.labelStyle))
                        }
                    }
                }
            },
            basketQuantity
        )
    }
}
