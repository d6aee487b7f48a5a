package app.di

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import app.product.ProductRepository2
import app.settings.AppSharedPreferences
import app.tracking.AdjustEvents
import com.dorravex.model.BasketItem
import com.google.firebase.analytics.FirebaseAnalytics
import java.math.BigDecimal

/**
 * The app's analytics events. Each event goes to Firebase Analytics and to the attribution
 * tracker, which maps the event names it knows onto its own tokens.
 */
class Analytics(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val vennSharedPreferences: AppSharedPreferences,
    @JvmField val productRepository: ProductRepository2,
    private val context: Context
) {

    @JvmOverloads
    fun logEvent(name: String, params: Bundle? = null) {
        firebaseAnalytics.logEvent(name, params)
        AdjustEvents.trackEvent(name, params ?: Bundle())
    }

    /**
     * The same event with its parameters given as a map, each value put in the bundle by its type.
     */
    fun logEvent(name: String, params: Map<String, Any?>) {
        logEvent(name, bundleOf(*params.toList().toTypedArray()))
    }

    fun with(name: String, params: Bundle) {
        logEvent(name, params)
    }

    fun trackEvent(name: String) {
        logEvent(name)
    }

    /**
     * A product variation was added to the basket or its quantity raised.
     */
    fun trackProductChange(productId: String, variationId: String) {
        logEvent("added_product_to_bag", bundleOf("product_id" to productId, "variation_id" to variationId))
    }

    fun logProductBookmarked(productId: String) {
        logEvent("bookmarked_product", bundleOf("product_id" to productId))
    }

    fun logProductBookmarkedRemoved(productId: String) {
        logEvent("removed_bookmarked_product", bundleOf("product_id" to productId))
    }

    fun trackBasketViewed(items: List<BasketItem>, total: BigDecimal, currency: String) {
        logEvent(
            "viewed_basket",
            bundleOf("item_count" to items.sumOf { it.quantity }, "value" to total.toDouble(), "currency" to currency)
        )
    }

    /**
     * A checkout completed: one event for each product bought, then one for the basket.
     */
    fun trackPurchase(products: List<BasketItem>, checkoutTotal: BigDecimal, currency: String) {
        products.forEach { item ->
            logEvent(
                "purchased_product",
                bundleOf("product_id" to item.productId, "variation_id" to item.variationId, "quantity" to item.quantity)
            )
        }
        logEvent("purchased_basket", bundleOf("amount" to checkoutTotal.toDouble(), "currency_code" to currency))
    }

    /**
     * A Google Pay purchase, reported as Firebase's purchase event.
     */
    fun logPurchase(items: List<BasketItem>, totalCost: BigDecimal, currency: String) {
        logEvent(
            FirebaseAnalytics.Event.PURCHASE,
            bundleOf(
                FirebaseAnalytics.Param.VALUE to totalCost.toDouble(),
                FirebaseAnalytics.Param.CURRENCY to currency,
                "item_count" to items.sumOf { it.quantity }
            )
        )
    }

    /**
     * A tap on a product dot of an Instagram post. The dot names its product either by id or by
     * handle, and the other one is null.
     */
    fun trackInstagramDotClick(productId: String?, productHandle: String?) {
        logEvent("instagram_dot_clicked", bundleOf("product_id" to productId, "product_handle" to productHandle))
    }

    companion object {
        /**
         * logEvent in the form Java callers use, with its defaults mask: bit 2 drops params.
         */
        @JvmStatic
        @JvmName("logEvent\$default")
        fun logEventWithDefaults(analytics: Analytics, name: String, params: Bundle?, mask: Int) =
            analytics.logEvent(name, if (mask and 2 != 0) null else params)
    }
}
