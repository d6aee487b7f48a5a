/*
 * Places a bid on one auction product, named by an intent extra, using either of two payment
 * methods. onCreate loads the product, gives the amount field a locale built from the store
 * language and the selected currency's country, and may pre-fill and lock the amount. It also
 * wires both buttons to placeBid. For public auctions, placeBid sends the typed amount for the
 * first variation after checking it beats the highest bid. For private auctions, it sends the
 * amount from the extra together with a basket built from multiBidContext. Replies go to the
 * consumer classes, and each subscription is added to createDestroyDisposable.
 */
package com.dorravex.android.ui.basket

import android.os.Bundle
import app.base.appComponent
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.blackcat.currencyedittext.CurrencyEditText
import com.lebs.android.R
import com.dorravex.android.network.AuctionBidRequest
import com.dorravex.android.network.CheckoutRequestBasketItem
import com.dorravex.android.ui.common.widget.VennButton
import com.dorravex.model.Product

import io.reactivex.rxkotlin.addTo

import java.math.BigDecimal
import java.util.Locale

import javax.inject.Inject

import app.di.CurrencyCountryMapper
import app.di.StoreLocaleManager
import app.shopify.ShopifyApiClient
import app.basket.ui.AuctionBidErrorConsumer
import app.basket.ui.AuctionBidErrorHandler
import app.basket.ui.AuctionBidSuccessConsumer
import app.basket.ui.AuctionBidSuccessNotifier
import app.base.BaseActivity
import app.layout.toolbar.showAlertWithDefault
import app.bookmarks.ui.VariationUtilsKt.getDecimalValue
import app.bookmarks.ui.VariationUtilsKt.setDecimalValue
import app.ui.modules.isPrivateAuction
import app.ui.modules.isPublicAuction
import app.ui.modules.ModuleUtilsKt.paymentMethodKey
import app.outfit.picker.MultiBidContext
import app.util.rx.applyIoObserveMain
import app.settings.CurrencyFormatter
import app.settings.CurrencySelectedService
import app.settings.AppConfig as VennConfig
import app.product.ProductRepository2
import app.product.config.PaymentMethod

class AuctionBidActivity: BaseActivity() {
    @Inject
    lateinit var vennConfig:VennConfig
    @Inject
    lateinit var productsService: ProductRepository2
    @Inject
    lateinit var vennEndpoint: ShopifyApiClient
    @Inject
    lateinit var localFormat: CurrencyFormatter
    @Inject
    lateinit var currencySelectedService: CurrencySelectedService
    @Inject
    lateinit var localeUtil: StoreLocaleManager

    @Inject
    lateinit var multiBidContext:MultiBidContext

    /**
     * Read on first access in onCreate. A missing or non-String extra throws
     * IllegalArgumentException there.
     */
    val productId by lazy {
        intent?.extras?.get("PRODUCT_ID_EXTRA") as? String ?: throw IllegalArgumentException("PRODUCT_ID_EXTRA")
    }
    /**
     * When present, this amount is fixed: it locks the amount field, and the private auction path
     * requires it.
     */
    val bidAmount by lazy {
        intent?.extras?.get("BID_AMOUNT_EXTRA") as? String
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("placeBid")
        // Injection comes before any of the @Inject fields are read further down in onCreate.
        appComponent.injectAuctionBid(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auction_bid)
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_back)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }

        // An unknown product id returns here after the layout is set, so the name stays blank and
        // neither button gets a click listener.
        val product = productsService.findProductById(productId) ?: return
        findViewById<TextView>(R.id.productNameTextView).text = product.name
        val currencyCode = currencySelectedService.getCurrencyCode()


        // Language comes from the store locale and region from the country mapped from the
        // selected currency, so the amount field formats for that currency.
        val locale = Locale.Builder()
            .setLocale(localeUtil.getLocale()) // Language
            .setRegion(CurrencyCountryMapper.toCountryCode(currencyCode))
            .build()
        findViewById<CurrencyEditText>(R.id.bidAmountEditText).setLocale(locale)

        // BigDecimal throws NumberFormatException if the extra is not numeric. Disabling the field
        // keeps the supplied amount from being edited.
        if(!bidAmount.isNullOrEmpty()) {
            setDecimalValue(findViewById<CurrencyEditText>(R.id.bidAmountEditText), bidAmount?.let { BigDecimal(it) })
            findViewById<CurrencyEditText>(R.id.bidAmountEditText).isEnabled = false
        }

        if(isPublicAuction(product)) {
            val highestBidText = localFormat.formatCurrency(product.getHighestBid()?.let{ BigDecimal(it) })
            findViewById<TextView>(R.id.highestBidTextView).text = getString(R.string.current_highest, highestBidText)
        }

        // Each button shows its loading state before the request. resetBidButtons turns both off
        // again.
        findViewById<VennButton>(R.id.bidWithCreditButton).setOnClickListener {
            findViewById<VennButton>(R.id.bidWithCreditButton).setLoading(true)
            placeBid(PaymentMethod.payWithCredit, product)
        }
        findViewById<VennButton>(R.id.placeBidButton).setOnClickListener {
            findViewById<VennButton>(R.id.placeBidButton).setLoading(true)
            placeBid(PaymentMethod.payWithCheckout, product)
        }
    }
    private fun placeBid(paymentMethod: PaymentMethod, product:Product) {
        // Used only by the public path. The private path shadows this name with the intent amount.
        val bidAmount = getDecimalValue(findViewById<CurrencyEditText>(R.id.bidAmountEditText))

        if(isPublicAuction(product)){
            product.getHighestBid()?.let { BigDecimal(it) }?.let {
                // The bid must be strictly higher: with a highest bid of 100, a bid of 100 is
                // rejected and 100.01 passes. When there is no highest bid, the check is skipped.
                if(bidAmount <= it) {
                    showAlertWithDefault(R.string.error, R.string.auction_bid_not_enough)
                    resetBidButtons()
                    return
                }
            }
            val variation = product.variations.firstOrNull() ?: return
            // The public request carries the first variation's id and quantity, the amount as a
            // double, the type "public_auction" and an empty basket.
            vennEndpoint.service.placeAuctionBid(vennEndpoint.appConstants.get(), vennEndpoint.constants.get(),
            AuctionBidRequest(productId, variation.variationId, variation.quantity, bidAmount.toDouble(), "public_auction", paymentMethodKey(paymentMethod), listOf()))
                .applyIoObserveMain()
                .subscribe(AuctionBidSuccessConsumer(this), AuctionBidErrorConsumer(this)).addTo(createDestroyDisposable)
        } else if(isPrivateAuction(product)) {
            // A private bid uses the amount passed in the intent, not the field value, and stops
            // here if there is none.
            val bidAmount = this.bidAmount ?: return
            // Each entry in multiBidContext.bids becomes a basket item priced from its variation.
            // An id not on the product throws RuntimeException before filtering. Zero-quantity
            // items are then dropped, e.g. {v1: 2, v2: 0} leaves only v1.
            val basket = multiBidContext.bids.map {(variationId, bid) ->
                val variation = product.variations.firstOrNull { it.variationId == variationId } ?: throw RuntimeException("Auction bid variation not found on product")
                CheckoutRequestBasketItem(bid.quantity, variationId, BigDecimal(variation.price).toDouble(), variation.variationName, productId)
            }.filter { it.quantity > 0 }
            // At the top level, the variation id is empty and the quantity is 1, because
            // per-variation detail travels in the basket.
            vennEndpoint.service.placeAuctionBid(vennEndpoint.appConstants.get(), vennEndpoint.constants.get(), AuctionBidRequest(productId, "", 1, BigDecimal(bidAmount).toDouble(), "private_auction", paymentMethodKey(paymentMethod), basket))
                    .applyIoObserveMain()
                    .subscribe(AuctionBidSuccessNotifier(this), AuctionBidErrorHandler(this)).addTo(createDestroyDisposable)
        }
    }

    /**
     * Clears the loading state on both buttons whichever one started the request, so either can be
     * pressed again.
     */
    fun resetBidButtons() {
        findViewById<VennButton>(R.id.bidWithCreditButton).setLoading(false)
        findViewById<VennButton>(R.id.placeBidButton).setLoading(false)
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
