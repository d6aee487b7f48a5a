@file:JvmName("ProductConfigRules")

package app.ui.modules

import app.settings.AppConfig
import com.dorravex.model.Product

/**
 * A product carrying the configured preview tag is shown without a price and cannot be bought. With
 * no preview tag configured no product is unavailable.
 */
fun isUnavailable(product: Product, config: AppConfig): Boolean {
    val previewTag = config.info.productPreviewTag ?: return false
    return product.tagList.contains(previewTag)
}

/**
 * Auction products are bid on rather than added to the basket, so add-to-bag is blocked for them
 * while their price still shows.
 */
fun Product.isBlockedByConfig(config: AppConfig): Boolean = isAuction(this)

/**
 * A product the config makes unavailable: its price, variation choice and add-to-bag are hidden.
 */
fun Product.isDisabledByConfig(config: AppConfig): Boolean = isUnavailable(this, config)
