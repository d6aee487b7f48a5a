/*
 * Shows one product page. onCreate injects dependencies and, when the config turns on sticky calls
 * to action, styles and wires an add-to-bag and a buy-now button whose look follows the stock of
 * the selected variation. It then loads the product by id, by handle, or both, and passes the
 * first result of each load to showProduct. showProduct either builds an outfit picker or works
 * out a page type from auction checks, tags and stock, and then adds one view for each module
 * config that matches that type. Each subscription is handed to getState(), and onDestroy sets the
 * gallery index back to 0.
 */
package com.dorravex.android.ui.product

import android.os.Bundle
import app.base.appComponent
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import app.settings.AppConfig
import app.product.ProductRepository
import app.util.rx.applyIoObserveMain
import app.homepage.Typefaces
import app.base.BaseActivity
import app.ui.module.ModuleViewFactory
import app.ui.modules.ButtonLinker
import app.ui.modules.getFirstVariationInStock
import app.ui.modules.isOutfit as isOutfitProduct
import app.ui.modules.isPrivateAuction
import app.ui.modules.isPublicAuction
import app.ui.modules.parseColor
import app.outfit.picker.OutfitPickerView
import app.outfit.picker.ProductHolder
import app.outfit.picker.RecentlyViewedStore
import app.outfit.picker.SelectedIndexHolder
import app.outfit.picker.VariationSelector
import app.ui.roundedDrawable as createBorderedDrawable
import app.ui.visibleOrGone as setVisibleOrGone
import com.lebs.android.R
import com.dorravex.model.Product
import com.dorravex.model.config.LinkConfig
import io.reactivex.functions.Consumer
import javax.inject.Inject

class ProductActivity : BaseActivity() {

    @Inject
    lateinit var productService: ProductRepository

    @Inject
    lateinit var recentlyViewedService: RecentlyViewedStore

    @Inject
    lateinit var vennConfig: AppConfig

    @Inject
    lateinit var moduleFactory: ModuleViewFactory

    @Inject
    lateinit var productContext: ProductHolder

    @Inject
    lateinit var galleryPositionTracker: SelectedIndexHolder

    @Inject
    lateinit var productVariationContext: VariationSelector

    @Inject
    lateinit var typefaces: Typefaces

    @Inject
    lateinit var buttonLinker: ButtonLinker

    /**
     * Read lazily on first use, which is the log call at the start of onCreate; null when the
     * extra is missing or is not a String.
     */
    private val productIdExtra: String? by lazy {
        intent?.extras?.get("PRODUCT_ID_EXTRA") as? String
    }

    /**
     * Same lazy read as the id; null when the handle extra is missing or is not a String.
     */
    private val productHandleExtra: String? by lazy {
        intent?.extras?.get("PRODUCT_HANDLE_EXTRA") as? String
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        timber.log.Timber.d("Showing product $productIdExtra")
        // Runs before any lateinit field below is read; reading one earlier would throw
        // UninitializedPropertyAccessException.
        appComponent.inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product)

        val productId = productIdExtra
        val productHandle = productHandleExtra

        // The bar is shown or hidden by the same flag that guards the whole setup block below, so
        // the buttons are only styled and wired when they are visible.
        findViewById<ConstraintLayout>(R.id.floatingCallToActionLayout).setVisibleOrGone(vennConfig.info.stickyProductCTAs)
        if (vennConfig.info.stickyProductCTAs) {
            vennConfig.theme.stickyBasketViewBackgroundColor?.let {
                findViewById<ConstraintLayout>(R.id.floatingCallToActionLayout).setBackgroundColor(
                    parseColor(it.color)
                )
            }

            val productTheme = vennConfig.theme.productPageTheme
            // The product page theme value wins; the sticky default is used only when productTheme
            // or its field is null.
            findViewById<Button>(R.id.addToBagButton).isAllCaps =
                productTheme?.addToBasketButtonCapitalized ?: vennConfig.theme.stickyBasketButtonCapitalized
            findViewById<Button>(R.id.buyNowButton).isAllCaps =
                productTheme?.buyNowButtonCapitalized ?: vennConfig.theme.stickyBasketButtonCapitalized

            (productTheme?.addToBasketButtonFontType
                ?: vennConfig.theme.stickyBasketButtonFontType)?.let { fontType ->
                typefaces.loadTypeface(fontType)?.let { typeface ->
                    findViewById<Button>(R.id.addToBagButton).typeface = typeface
                }
            }
            (productTheme?.buyNowButtonFontType
                ?: vennConfig.theme.stickyBasketButtonFontType)?.let { fontType ->
                typefaces.loadTypeface(fontType)?.let { typeface ->
                    findViewById<Button>(R.id.buyNowButton).typeface = typeface
                }
            }

            // Starts with the inactive look until the variation stream reports a variation that is
            // in stock.
            applyButtonStyles(isEnabled = false)

            // Both buttons only forward a fixed link name to buttonLinker, which decides what the
            // action does.
            findViewById<Button>(R.id.addToBagButton).setOnClickListener {
                buttonLinker.openLink(LinkConfig("addToBasket"))
            }

            findViewById<Button>(R.id.buyNowButton).setOnClickListener {
                buttonLinker.openLink(LinkConfig("buyNow"))
            }

            // Each emission re-reads selectedVariation rather than using the emitted value; the
            // active look needs a present variation with quantity above 0, so quantity 0 or no
            // selection gives the inactive look.
            productVariationContext.primarySelection.applyIoObserveMain().subscribe({
                val selectedVariation = productVariationContext.selectedVariation
                val variationInStock = selectedVariation.isPresent && selectedVariation.get().quantity > 0
                applyButtonStyles(isEnabled = variationInStock)
            }, VariationErrorHandler).also { getState().add(it) }

        }

        findViewById<ImageView>(R.id.backButton).setOnClickListener { finish() }

        // Id and handle are handled separately; if both are present, showProduct runs twice and
        // the later result replaces the earlier one because the list is cleared.
        if (productId != null) {
            recentlyViewedService.recordRecentProduct(productId)

            // firstElement keeps only the first product emitted, so later updates from the
            // repository do not redraw the page.
            productService.getProductById(productId)
                    .applyIoObserveMain()
                    .firstElement()
                    .subscribe({ product ->
                        showProduct(product)
                    }, ProductIdErrorHandler)
                    .also { getState().add(it) }
        }

        if (productHandle != null) {
            productService.getProductByHandle(productHandle)
                    .applyIoObserveMain()
                    .firstElement()
                    .subscribe({ product ->
                        showProduct(product)
                    }, ProductHandleErrorHandler)
                    .also { getState().add(it) }
        }
    }

    fun showProduct(product: Product) {
        // Recorded again here by the loaded product's id, which is the only recording when the
        // page was opened by handle.
        recentlyViewedService.recordRecentProduct(product.id)
        findViewById<ProgressBar>(R.id.progressBar).setVisibleOrGone(false)
        findViewById<ScrollView>(R.id.scrollView).setVisibleOrGone(true)
        productContext.product = product
        // Clearing first keeps repeated calls from stacking module views on top of each other.
        findViewById<LinearLayout>(R.id.listContainer).removeAllViews()

        if (isOutfitProduct(product, vennConfig)) {
            val outfitPickerView = OutfitPickerView(this, null, 0, 0, 12)
            findViewById<LinearLayout>(R.id.listContainer).addView(outfitPickerView)
            outfitPickerView.setupWithProduct(product)
            trackScreen("outfit_builder")
        } else {
            // Starts as "product"; the when below keeps the first true case in its order, so a
            // product tagged both "madeToOrder" and "closed", with sales status on, gets
            // "madeToOrder".
            var pageType = "product"
            trackScreen("product")
            val isPublicAuction = isPublicAuction(product)
            val isPrivateAuction = isPrivateAuction(product)
            val tagList  = product.tagList
            val isMadeToOrder = tagList.contains("madeToOrder")
            val isPreview = vennConfig.info.productPreviewTag?.let { tagList.contains(it) } ?: false
            val isGripTapeOffer = tagList.contains("griptape-offer")
            val showStatuses = vennConfig.info.showSalesStatus
            // All three status checks are false when showSalesStatus is off, so open, closed and
            // upcoming are then never chosen.
            val isOpen = showStatuses && getFirstVariationInStock(product) != null
            val isClosed = showStatuses && tagList.contains("closed")
            val isUpcoming = showStatuses && tagList.contains("upcoming")

            pageType = when {
                isPublicAuction -> "publicAuction"
                isPrivateAuction -> "privateAuction"
                isPreview -> "preview"
                isMadeToOrder -> "madeToOrder"
                isGripTapeOffer -> "gripTapeOffer"
                isOpen ->  "open"
                isClosed ->  "closed"
                isUpcoming ->  "upcoming"
                else -> pageType
            }
            var moduleConfigs = vennConfig.modules
            if (pageType.isNotEmpty()) {
                // A module with no pageType is kept on every page type; otherwise its pageType
                // must contain the current one.
                moduleConfigs = moduleConfigs.filter { it.pageType?.contains(pageType) ?: true }
                // Modules with the "outOfStockVariation" condition stay only when at least one
                // variation has quantity 0; productContext.product was set to this product above,
                // so the check sees the current product.
                moduleConfigs = moduleConfigs.filter {
                    it.visibilityCondition != "outOfStockVariation" ||
                        productContext.product?.variations?.any { it.quantity == 0 } == true
                }
            }

            // One view is added per remaining config, in config order.
            moduleConfigs.forEach {
                val view = moduleFactory.createView(it, true)
                findViewById<LinearLayout>(R.id.listContainer).addView(view)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pushes 0 into the injected holder after this page closes, so whatever reads
        // selectedIndex next starts from position 0 instead of this page's last position.
        galleryPositionTracker.selectedIndex.accept(0)
    }

    /**
     * Title colors are set whenever the product theme gives them, whatever the enabled state. The
     * inactive look needs both a disabled state and a configured inactive color; when no inactive
     * color is set, a disabled state falls through to the active look.
     */
    fun applyButtonStyles(isEnabled: Boolean) {
        val theme = vennConfig.theme
        val productPageTheme = theme.productPageTheme

        // Apply text colors
        productPageTheme?.buyNowButtonTitleColor?.let {
            findViewById<Button>(R.id.buyNowButton).setTextColor(parseColor(it.color))
        }
        productPageTheme?.addToBasketButtonTitleColor?.let {
            findViewById<Button>(R.id.addToBagButton).setTextColor(parseColor(it.color))
        }

        // Apply button styles
        if(!isEnabled && theme.stickyBasketButtonInactiveColor != null) {
            val backgroundColor = parseColor(theme.stickyBasketButtonInactiveColor?.color)
            val borderColor = parseColor(theme.stickyBasketButtonBorderColor?.color)
            // Missing border width and corner radius become 0.
            val borderWidth = theme.stickyBasketButtonBorderWidth ?: 0
            val cornerRadius = theme.stickyBasketButtonCornerRadius ?: 0

            findViewById<Button>(R.id.addToBagButton).background = createBorderedDrawable(backgroundColor, borderColor, borderWidth, cornerRadius)
            findViewById<Button>(R.id.buyNowButton).background = createBorderedDrawable(backgroundColor, borderColor, borderWidth, cornerRadius)
        } else {
            val defaultBackgroundColor = parseColor(theme.stickyBasketButtonColor?.color)
            val defaultBorderColor = parseColor(theme.stickyBasketButtonBorderColor?.color)
            val defaultBorderWidth = theme.stickyBasketButtonBorderWidth ?: 0
            val defaultCornerRadius = theme.stickyBasketButtonCornerRadius ?: 0

            // Each button's own product-theme value overrides the sticky default; for example, a
            // theme with only addToBasketButtonColor set changes that button's fill and leaves
            // buy-now on stickyBasketButtonColor.
            val addToBagColor = productPageTheme?.addToBasketButtonColor?.color?.let { parseColor(it) } ?: defaultBackgroundColor
            val addToBagBorderColor = productPageTheme?.addToBasketButtonBorderColor?.color?.let { parseColor(it) } ?: defaultBorderColor
            val addToBagBorderWidth = productPageTheme?.addToBasketButtonBorderWidth ?: defaultBorderWidth
            val addToBagCornerRadius = productPageTheme?.addToBasketButtonCornerRadius ?: defaultCornerRadius
            findViewById<Button>(R.id.addToBagButton).background = createBorderedDrawable(addToBagColor, addToBagBorderColor, addToBagBorderWidth, addToBagCornerRadius)

            val buyNowColor = productPageTheme?.buyNowButtonColor?.color?.let { parseColor(it) } ?: defaultBackgroundColor
            val buyNowBorderColor = productPageTheme?.buyNowButtonBorderColor?.color?.let { parseColor(it) } ?: defaultBorderColor
            val buyNowBorderWidth = productPageTheme?.buyNowButtonBorderWidth ?: defaultBorderWidth
            val buyNowCornerRadius = productPageTheme?.buyNowButtonCornerRadius ?: defaultCornerRadius
            findViewById<Button>(R.id.buyNowButton).background = createBorderedDrawable(buyNowColor, buyNowBorderColor, buyNowBorderWidth, buyNowCornerRadius)

        }
    }

    /**
     * Each handler only logs. A failed load never reaches showProduct, so the progress bar and
     * scroll view keep the visibility the layout gave them.
     */
    private object ProductIdErrorHandler : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            timber.log.Timber.e(e)
        }
    }

    private object ProductHandleErrorHandler : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            timber.log.Timber.e(e)
        }
    }

    private object VariationErrorHandler : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            timber.log.Timber.e(e)
        }
    }
}
