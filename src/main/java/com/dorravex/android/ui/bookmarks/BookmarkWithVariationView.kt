/*
 * Shows one bookmarked product with a single selected variation, and lets the user move that
 * variation to the basket or turn a restock notification on or off. The init block injects
 * dependencies, inflates one of two layouts and styles the text views. Styling comes from the
 * newer basket/wishlist theme when present, otherwise from legacy theme fields. It then wires
 * click listeners and subscribes to bookmark changes. Callers set product and variantId, then
 * refreshVariantViews fills prices, stock state and button visibility from the variation that
 * getProductVariant resolves. The move and notify actions read the same two fields, and both Rx
 * subscriptions are disposed with the activity's destroy disposable.
 */
package com.dorravex.android.ui.bookmarks

import adjust.core.PriceFormatter
import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseActivity
import app.basket.BasketManager
import app.bookmarks.ui.BookmarkProductClickListener
import app.bookmarks.ui.BookmarkUpdateConsumer
import app.bookmarks.ui.NotifyMeClickListener
import app.bookmarks.ui.NotifyMeErrorConsumer
import app.bookmarks.ui.NotifyMeSuccessConsumer
import app.bookmarks.ui.RestockNotificationManager
import app.bookmarks.ui.ThrowableLogConsumer
import app.bookmarks.ui.VariationNotifyClickListener
import app.bookmarks.ui.VariationToggleClickListener
import app.bookmarks.ui.CategoryMenuKt.getProductContext
import app.homepage.Navigator
import app.homepage.Typefaces
import app.product.config.Pair
import app.saved.ProductIdStore
import app.settings.CurrencyFormatter
import app.settings.CurrencySelectedService
import app.settings.AppConfig as VennConfig
import app.ui.AddToBasketResultDispatcher
import app.ui.DimensionUtils
import app.ui.SpannableStrings
import app.ui.setHeightMultiplier
import app.ui.setAspectRatioScaleType as setScaleTypeByName
import app.ui.strikeThrough as setStrikeThrough
import app.ui.modules.getDiscountPercentage
import app.ui.modules.getFirstVariationInStock
import app.ui.modules.isOnSale
import app.ui.modules.isPublicAuction
import app.ui.modules.isBlockedByConfig
import app.ui.modules.isDisabledByConfig
import app.ui.modules.parseColorOrDefault as parseColor
import app.util.rx.IoMainSchedulers
import com.facebook.drawee.view.SimpleDraweeView
import com.lebs.android.R
import com.dorravex.android.ui.module.widget.ProductVariationButton
import com.dorravex.model.Product
import com.dorravex.model.config.BasketWishlistThemeConfig
import com.dorravex.model.config.ProductVariationConfig
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * JvmOverloads generates the one- to four-argument constructors that layout inflation and code
 * callers need, with both style arguments defaulting to DEFAULT_FLAGS.
 */
class BookmarkWithVariationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAGS,
    defStyleRes: Int = DEFAULT_FLAGS
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this block runs
     * before the product and variantId initializers further down. Those fields are therefore null
     * once construction finishes, whatever happens here.
     */
    init {
        // Injection has to come first because every lateinit field is read later in this block. If
        // no product context is found, injection is skipped and the first read of vennConfig
        // throws UninitializedPropertyAccessException.
        getProductContext(this)?.injectBookmarkWithVariation(this)
        // Both layouts must contain every id that is read below without a safe call, such as
        // priceTextView and subtitleTextView. Ids read with ?. may be missing from a layout.
        if (vennConfig.getInfo().name == "lebs") {
            // Passing this as the root attaches the inflated children directly to this
            // FrameLayout, so later findViewById calls search them.
            View.inflate(getContext(), R.layout.view_bookmark_with_variation_lebs, this)
        } else {
            View.inflate(getContext(), R.layout.view_bookmark_with_variation, this)
        }

        // Initialize modern-themed UI
        val basketWishlistTheme = vennConfig.getTheme().basketWishlistTheme
        // When the new theme is present, none of the legacy basketCell* fields or saleColor are
        // applied at all.
        if (basketWishlistTheme != null)
            this.setupWithNewTheme(
                basketWishlistTheme
            )
        else {
            // Initialize legacy-themed UI
            vennConfig.getTheme().basketCellPriceFontType?.let { priceFontType ->
                typefaces.loadTypeface(priceFontType)?.let { priceTypeface ->
                    findViewById<TextView>(R.id.priceTextView).typeface = priceTypeface
                    findViewById<TextView>(R.id.originalPriceTextView).typeface = priceTypeface
                    findViewById<TextView>(R.id.discountAmountTextView).typeface = priceTypeface
                }
            }
            // The textSize property setter treats the value as sp, so a configured size of 14
            // becomes 14sp on all three price views.
            vennConfig.getTheme().basketCellPriceFontSize?.let { priceFontSize ->
                findViewById<TextView>(R.id.priceTextView).textSize = priceFontSize.toFloat()
                findViewById<TextView>(R.id.originalPriceTextView).textSize = priceFontSize.toFloat()
                findViewById<TextView>(R.id.discountAmountTextView).textSize = priceFontSize.toFloat()
            }
            vennConfig.getTheme().basketCellPriceFontColor?.color?.parseColor()?.let { priceColor ->
                findViewById<TextView>(R.id.priceTextView).setTextColor(priceColor)
                findViewById<TextView>(R.id.originalPriceTextView).setTextColor(priceColor)
                findViewById<TextView>(R.id.discountAmountTextView).setTextColor(priceColor)
            }

            // This runs after the price colour block, so when both are configured the sale colour
            // wins for the original and discount views. priceTextView keeps the price colour.
            vennConfig.getTheme().saleColor?.color?.parseColor()?.let { originalPriceColor ->
                findViewById<TextView>(R.id.originalPriceTextView).setTextColor(originalPriceColor)
                findViewById<TextView>(R.id.discountAmountTextView).setTextColor(originalPriceColor)
            }
            vennConfig.getTheme().basketCellProductTitleFontType?.let { subtitleFontType ->
                typefaces.loadTypeface(subtitleFontType)?.let { subtitleTypeFace ->
                    findViewById<TextView>(R.id.subtitleTextView).typeface = subtitleTypeFace
                }
            }
            vennConfig.getTheme().basketCellProductTitleFontSize?.let {
                findViewById<TextView>(R.id.subtitleTextView).textSize = it.toFloat()
            }
            vennConfig.getTheme().basketCellProductTitleFontColor?.color?.let {
                findViewById<TextView>(R.id.subtitleTextView).setTextColor(it.parseColor())
            }
            // This is always assigned, even when false, so it overrides any allCaps set in the
            // layout XML.
            findViewById<TextView>(R.id.subtitleTextView).isAllCaps = vennConfig.getTheme().basketCellCapitalizeProductTitle
        }

        // set click listeners
        findViewById<ConstraintLayout>(R.id.clickableLayout).setOnClickListener(BookmarkProductClickListener(this))
        // With safe calls, a layout that lacks these views simply gets no listener and no crash.
        getAddToBagButton()?.setOnClickListener(VariationToggleClickListener(this))
        findViewById<TextView>(R.id.notifyMeTextView)?.setOnClickListener(VariationNotifyClickListener(this))

        // Set image height
        findViewById<ConstraintLayout>(R.id.clickableLayout).setHeightMultiplier(
            R.id.imageView,
            vennConfig.getInfo().heightMultiplier
        )
        // The image scale type is changed only when configured; otherwise the layout's own setting
        // stays.
        vennConfig.getInfo().imageScaleType?.let {
            findViewById<SimpleDraweeView>(R.id.imageView).setScaleTypeByName(it)
        }

        // strike through original price
        findViewById<TextView>(R.id.originalPriceTextView).setStrikeThrough()

        // Update view when bookmark changes
        IoMainSchedulers.applyIoObserveMain(bookmarkRepository.changes).subscribe(
            BookmarkUpdateConsumer(this),
            ThrowableLogConsumer.instance
        ).addTo(baseActivity.createDestroyDisposable)

        // setup styling for variant button
        getProductVariationButton()?.setupUsingTagTheme(false)
        // The variation button shares the NotifyMeClickListener, so tapping it goes through the
        // same listener used for the notify action.
        getProductVariationButton()?.setOnClickListener(NotifyMeClickListener(this))
    }

    /**
     * Every field below is filled by the injection call in init and must not be read before it.
     */
    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var baseActivity: BaseActivity

    @Inject
    lateinit var router: Navigator

    @Inject
    lateinit var bookmarkRepository: ProductIdStore

    @Inject
    lateinit var basketRepository: BasketManager

    @Inject
    lateinit var restockNotificationsService: RestockNotificationManager

    @Inject
    lateinit var localFormat: CurrencyFormatter

    @Inject
    lateinit var addToBasketViewUtil: AddToBasketResultDispatcher

    @Inject
    lateinit var currencySelectedService: CurrencySelectedService

    @Inject
    lateinit var imagePreferenceContext: Pair

    @Inject
    lateinit var typefaces: Typefaces

    companion object {
        /**
         * Zero means no default style attribute and no default style resource.
         */
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Callers must set product, and optionally variantId, before calling refreshVariantViews or
     * either action. Until product is set, every method here is a no-op.
     */
    @JvmField
    var product: Product? = null
    @JvmField
    var variantId: String? = null

    /**
     * Uses the resolved variation, which may be a fallback when variantId matches nothing. The
     * item is added, the add result is handed to the dispatcher, and then the bookmark for that
     * same resolved variation is unsaved.
     */
    fun moveVariantToBasket() {
        val productVariation = getProductVariant()
        val product = this.product
        if (product != null && productVariation != null) {
            val addToBasketCallResponse = basketRepository.addItem(product, productVariation.variationId)
            addToBasketViewUtil.dispatch(addToBasketCallResponse)

            // remove old bookmark
            bookmarkRepository.updateSaved(false, product.id, this.getProductVariant()?.variationId)
        }
    }

    /**
     * Reads the current request flag and asks the service for the opposite. For example, if the
     * flag is false, it requests true.
     */
    fun toggleRestockNotification() {
        val productVariation = getProductVariant()
        val product = this.product
        if (product != null && productVariation != null) {
            val restockRequested = restockNotificationsService.isRestockRequested(product.id, productVariation.variationId)
            // show progress while the request is running
            findViewById<TextView>(R.id.notifyMeTextView)?.visibility = View.INVISIBLE
            findViewById<ProgressBar>(R.id.notifyMeProgressBar)?.visibility = View.VISIBLE
            IoMainSchedulers.applyIoObserveMain(
                restockNotificationsService.setRestockNotification(product.id, productVariation.variationId, !restockRequested)
            ).subscribe(
                NotifyMeSuccessConsumer(this),
                NotifyMeErrorConsumer(this)
            ).addTo(baseActivity.createDestroyDisposable)
        }
    }

    /**
     * Returns early when product is unset, and does nothing when product has no variations,
     * because getProductVariant then returns null.
     */
    fun refreshVariantViews() {
        val product = this.product ?: return
        val productVariation = getProductVariant()
        if (productVariation != null) {
            // Set variant text for view
            getProductVariationButton()?.setTitle(
                productVariation.option1?.value ?: "")

            // A quantity of zero or below counts as out of stock. The same rule chooses the notify
            // path below.
            val inStock = productVariation.quantity > 0
            getProductVariationButton()?.setIsOutOfStock(!inStock)

            // For public auctions, the highest bid replaces the variation price in both price
            // views. The bid may be null, and then formatCurrency receives null.
            if (isPublicAuction(product)) {
                val highestBid = localFormat.formatCurrency(product.getHighestBid()?.toBigDecimal())
                findViewById<TextView>(R.id.priceTextView).text = highestBid
                findViewById<TextView>(R.id.salePriceTextView).text = highestBid
            } else {
                val price = PriceFormatter.getVariantPrice(productVariation, currencySelectedService)
                findViewById<TextView>(R.id.priceTextView).text = localFormat.formatCurrency(price.toBigDecimal())
                findViewById<TextView>(R.id.salePriceTextView).text = localFormat.formatCurrency(price.toBigDecimal())
            }

            // Out of stock leads to the notify-me path, which hides the add-to-bag button. When in
            // stock, the add-to-bag button is hidden only if the product is blocked or disabled by
            // config.
            if (productVariation.quantity <= 0) {
                this.updateNotifyMeButton()
            } else {
                getAddToBagButton()?.visibility =
                    if (product.isBlockedByConfig(vennConfig) || product.isDisabledByConfig(vennConfig)) View.GONE else View.VISIBLE
                findViewById<TextView>(R.id.notifyMeTextView)?.visibility = View.INVISIBLE
            }

            // For example, if the product is not disabled and the variation is on sale, salePrice
            // is INVISIBLE and the price, original and discount views are VISIBLE. If it is not on
            // sale, salePrice is VISIBLE and the other three are GONE. If the product is disabled,
            // salePrice is GONE either way.
            findViewById<TextView>(R.id.salePriceTextView).visibility =
                if (product.isDisabledByConfig(vennConfig)) View.GONE else if (isOnSale(productVariation)) View.INVISIBLE else View.VISIBLE
            getProductVariationButton()?.visibility =
                if (product.isDisabledByConfig(vennConfig)) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.priceTextView).visibility =
                if (isOnSale(productVariation)) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.originalPriceTextView).visibility =
                if (isOnSale(productVariation)) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.discountAmountTextView).visibility =
                if (isOnSale(productVariation)) View.VISIBLE else View.GONE
            if (isOnSale(productVariation)) {
                // show original price
                findViewById<TextView>(R.id.originalPriceTextView).text =
                    localFormat.formatCurrency(PriceFormatter.getVariantOriginalPrice(productVariation, currencySelectedService)?.toBigDecimal())

                // The percentage text is set only when this flag is on and the variation has an
                // original price. Otherwise discountAmountTextView keeps whatever text it already
                // had.
                if (vennConfig.getTheme().basketDisplayPercentageOff) {

                    PriceFormatter.getVariantOriginalPrice(productVariation, currencySelectedService)?.let {
                        val discountAmountText = getDiscountPercentage(productVariation).let { discountAmount ->
                            context.getString(R.string.percentage_off, discountAmount)
                        }

                        // The bold span covers the whole formatted text, because the same string
                        // is passed as both target and matched text.
                        val discountSpannableString = SpannableString(discountAmountText)
                        SpannableStrings.setBoldSpan(discountSpannableString, discountAmountText)
                        findViewById<TextView>(R.id.discountAmountTextView).text = discountSpannableString
                    }
                }
            }

            // An empty or null vendor leaves the brand view's current text unchanged.
            if (!product.vendor.isNullOrEmpty())
                findViewById<TextView>(R.id.brandTextView)?.text = product.vendor
        }
    }

    /**
     * With restock notifications enabled, this always hides the add-to-bag button and shows the
     * notify view, unless the product is disabled. The label shows whether a request already
     * exists.
     */
    fun updateNotifyMeButton() {
        if (vennConfig.getInfo().restockNotifications) {
            val product = this.product
            val productVariation = getProductVariant()

            if (product != null && productVariation != null) {
                val restockRequested = restockNotificationsService.isRestockRequested(product.id, productVariation.variationId)
                if (restockRequested) {
                    findViewById<TextView>(R.id.notifyMeTextView)?.setText(R.string.remove_notification)
                } else {
                    findViewById<TextView>(R.id.notifyMeTextView)?.setText(R.string.notify_me)
                }
            } else {
                // Missing data only logs a warning. The notify view is still shown below, keeping
                // its previous label.
                timber.log.Timber.w("Showing broken notify me button since productId: ${product?.id} and variantId: ${productVariation?.variationId}")
            }
            getAddToBagButton()?.visibility = View.INVISIBLE
            findViewById<TextView>(R.id.notifyMeTextView)?.visibility =
                product?.let {
                    // A null product falls through to VISIBLE.
                    if (it.isDisabledByConfig(vennConfig)) View.GONE else View.VISIBLE
                } ?: View.VISIBLE
        } else {
            // restock notifications disabled - just hide the button
            findViewById<TextView>(R.id.notifyMeTextView)?.visibility = View.INVISIBLE
        }
    }

    /**
     * The variation is resolved in this order: exact variantId match, then the first in-stock
     * variation, then the first variation. It returns null only when product is unset or has no
     * variations.
     */
    fun getProductVariant(): ProductVariationConfig? {
        var product = this.product ?: return null
        // For example, with variations A (quantity 0) and B (quantity 3) and a variantId of C,
        // nothing matches. Resolution then falls to getFirstVariationInStock, and to A only if
        // that yields null.
        var variant = product.variations.find { v -> v.variationId == variantId }
        if (variant == null)
            variant = getFirstVariationInStock(product)
        if (variant == null)
            variant = product.variations.getOrNull(0)
        return variant
    }

    /**
     * Each theme attribute is applied only when set. Anything left null keeps the layout's
     * default.
     */
    fun setupWithNewTheme(basketWishlistTheme: BasketWishlistThemeConfig) {
        // A null shadow setting counts as false, which gives a flat card with 0dp elevation. True
        // gives 2dp.
        val displayShadow = basketWishlistTheme.displayShadowOnCells ?: false
        findViewById<CardView>(R.id.cardView)?.let { cardView ->
            if (displayShadow) {
                cardView.elevation = DimensionUtils.dp(2).toFloat()
            } else {
                cardView.elevation = DimensionUtils.dp(0).toFloat()
            }
        }

        // price
        basketWishlistTheme.priceColor?.let {
            findViewById<TextView>(R.id.priceTextView).setTextColor(it.color.parseColor())
        }
        basketWishlistTheme.priceFontType?.let {
            typefaces.loadTypeface(it)?.let {
                findViewById<TextView>(R.id.priceTextView).typeface = it
            }
        }
        basketWishlistTheme.priceFontSize?.let {
            findViewById<TextView>(R.id.priceTextView).textSize = it.toFloat()
        }
        // on sale price
        basketWishlistTheme.onSalePriceFontColor?.let {
            // The on-sale colour styles salePriceTextView, which refreshVariantViews shows when
            // the variation is not on sale.
            findViewById<TextView>(R.id.salePriceTextView).setTextColor(it.color.parseColor())
        }
        basketWishlistTheme.onSalePriceFontType?.let {
            typefaces.loadTypeface(it)?.let {
                findViewById<TextView>(R.id.salePriceTextView).typeface = it
            }
        }
        basketWishlistTheme.onSalePriceFontSize?.let {
            findViewById<TextView>(R.id.salePriceTextView).textSize = it.toFloat()
        }
        // original price
        basketWishlistTheme.originalPriceFontColor?.let {
            findViewById<TextView>(R.id.originalPriceTextView).setTextColor(it.color.parseColor())
        }
        basketWishlistTheme.originalPriceFontType?.let {
            typefaces.loadTypeface(it)?.let {
                findViewById<TextView>(R.id.originalPriceTextView).typeface = it
            }
        }
        basketWishlistTheme.originalPriceFontSize?.let {
            findViewById<TextView>(R.id.originalPriceTextView).textSize = it.toFloat()
        }
        // discount amount
        basketWishlistTheme.percentageFontColor?.let {
            findViewById<TextView>(R.id.discountAmountTextView).setTextColor(it.color.parseColor())
        }
        basketWishlistTheme.percentageFontType?.let {
            typefaces.loadTypeface(it)?.let {
                findViewById<TextView>(R.id.discountAmountTextView).typeface = it
            }
        }
        basketWishlistTheme.percentageFontSize?.let {
            findViewById<TextView>(R.id.discountAmountTextView).textSize = it.toFloat()
        }
        // brand
        basketWishlistTheme.brandColor?.let {
            findViewById<TextView>(R.id.brandTextView).setTextColor(it.color.parseColor())
        }
        basketWishlistTheme.brandFontType?.let {
            typefaces.loadTypeface(it)?.let {
                findViewById<TextView>(R.id.brandTextView).typeface = it
            }
        }
        basketWishlistTheme.brandFontSize?.let {
            findViewById<TextView>(R.id.brandTextView).textSize = it.toFloat()
        }
        // subtitle
        basketWishlistTheme.productTitleColor?.let {
            findViewById<TextView>(R.id.subtitleTextView).setTextColor(it.color.parseColor())
        }
        basketWishlistTheme.productTitleFontType?.let {
            typefaces.loadTypeface(it)?.let {
                findViewById<TextView>(R.id.subtitleTextView).typeface = it
            }
        }
        basketWishlistTheme.productTitleFontSize?.let {
            findViewById<TextView>(R.id.subtitleTextView).textSize = it.toFloat()
        }
    }

    /**
     * Both getters search the view tree on every call. Callers use safe calls on the results.
     */
    fun getAddToBagButton() = findViewById<View>(R.id.addToBagButton)
    fun getProductVariationButton() = findViewById<ProductVariationButton>(R.id.productVariationButton)
}
