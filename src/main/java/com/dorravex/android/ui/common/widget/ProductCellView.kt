/*
 * A FrameLayout that shows one product tile. At construction it injects its dependencies, chooses
 * and inflates a layout from the row's column count and the configured cell style, sets margins,
 * applies theme fonts, colours, border and padding, and attaches click listeners. bindProduct then
 * fills the inflated views for one product: quick-add visibility, title, vendor, price or sold-out
 * text with sale details, one of three corner-tag schemes, the image and the bookmark. For public
 * auctions it also refreshes the bid once after a one-second delay. product and productCellConfig
 * are lateinit and only bindProduct sets them, so reading them before the first bind throws.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.product.config.Pair
import app.product.config.ProductCellConfig
import app.settings.AppConfig
import app.settings.CurrencyFormatter
import app.settings.CurrencySelectedService
import app.basket.BasketManager
import app.product.ProductRepository2
import app.di.Analytics
import app.account2.Logger.logError
import app.util.rx.applyIoObserveMain
import app.homepage.Navigator
import app.homepage.Typefaces
import app.account.ApprovalGuard
import app.base.BaseActivity
import app.layout.toolbar.ProductCellAnalyticsListener
import app.layout.toolbar.ProductCellTagView
import app.layout.toolbar.ProductCellClickListener as ProductCellViewClickListener
import app.layout.toolbar.ProductCellTapListener as ProductCellViewOnClickListener
import app.bookmarks.ui.CategoryMenuKt.getProductContext
import app.ui.modules.ModuleUtilsKt
import app.productresults.ProductCellRowContext
import app.ui.AddToBasketResultDispatcher
import app.ui.ColorConfigResolver
import app.ui.blurText as applyBlurMask
import app.ui.SpannableStrings.setBoldSpan
import app.ui.setHeightMultiplier
import app.ui.setAspectRatioScaleType as setScaleTypeByName
import app.ui.strikeThrough as setStrikeThrough
import app.ui.visibleOrGone as setVisibleOrGone
import app.ui.visibleOrInvisible as setVisibleOrInvisible
import app.ui.setWidth
import app.pricing.util.getOriginalPrice
import app.pricing.util.getPrice
import com.facebook.drawee.view.SimpleDraweeView
import com.lebs.android.R
import com.dorravex.model.Product
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ProductVariationConfig
import com.dorravex.model.config.ProductCellTagConfig
import io.reactivex.Observable
import java.math.BigDecimal
import java.util.Optional
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * overrideDoNotShowAsList forces a grid layout even in a one-column row. The AttributeSet is
 * accepted, but FrameLayout is given null, so attributes from XML are not applied to this view.
 */
class ProductCellView @JvmOverloads constructor(
    context: Context,
    val overrideDoNotShowAsList: Boolean,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, null, defStyleAttr, defStyleRes) {

    // The form Java callers use, with the defaults mask of the constructor above: bit 4 drops
    // set, bit 8 defStyleAttr and bit 16 defStyleRes.
    constructor(context: Context, overrideDoNotShowAsList: Boolean, set: AttributeSet?, defStyleAttr: Int, defStyleRes: Int, mask: Int) : this(
        context,
        overrideDoNotShowAsList,
        if (mask and 4 != 0) null else set,
        if (mask and 8 != 0) 0 else defStyleAttr,
        if (mask and 16 != 0) 0 else defStyleRes
    )
    @Inject
    lateinit var imagePreferenceContext: Pair
    @Inject
    lateinit var localFormat: CurrencyFormatter

    @Inject
    lateinit var currencySelectedService: CurrencySelectedService
    @Inject
    lateinit var router: Navigator
    @Inject
    lateinit var baseActivity: BaseActivity
    @Inject
    lateinit var typefaces: Typefaces
    @Inject
    lateinit var vennConfig: AppConfig
    @Inject
    lateinit var priceColorUtils: ColorConfigResolver
    @Inject
    lateinit var productsService: ProductRepository2
    @Inject
    lateinit var customerApprovalService: ApprovalGuard
    @Inject
    lateinit var basketRepository: BasketManager
    @Inject
    lateinit var addToBasketViewUtil: AddToBasketResultDispatcher
    @Inject
    lateinit var productCellRowContext: ProductCellRowContext
    @Inject
    lateinit var analytics: Analytics
    /**
     * Set only by bindProduct; it is the product the quick-add path in the companion object works
     * on.
     */
    lateinit var product: Product

    /**
     * The single child that holds every view found with findViewById; updateLayoutMargins replaces
     * its layout params.
     */
    private lateinit var inflatedView: View
    lateinit var productCellConfig: ProductCellConfig
    /**
     * True only for a one-column row that is not overridden. It selects the list layout, drops
     * side margins and the border, and lets product cell tags show more than one match.
     */
    private var listStyle: Boolean = false

    init {
        // If getProductContext returns null, injection is skipped and the next line's read of
        // productCellRowContext throws UninitializedPropertyAccessException.
        getProductContext(this)?.injectProductCell(this)
        // For example, columnCount 1 with override false gives the list layout, while columnCount
        // 2 or override true gives a grid layout.
        listStyle = productCellRowContext.columnCount == 1 && !overrideDoNotShowAsList
        inflatedView = if (listStyle) {
            View.inflate(context, R.layout.view_product_cell_list, null)
        } else {
            // A null or unrecognised productCellStyle falls back to the default layout. List style
            // ignores productCellStyle when choosing the layout, but the style checks further down
            // still apply to it.
            View.inflate(
                context, when (vennConfig.infoConfig.productCellStyle) {
                    "reversedCentred" -> R.layout.view_product_cell_reversed_centred
                    "reversed" -> R.layout.view_product_cell_reversed
                    "reversedImage" -> R.layout.view_product_cell_reversed_image
                    "standardV2" -> R.layout.view_product_cell_standard_v2
                    "singleLinePrices" -> R.layout.view_product_cell_single_line_prices
                    else -> R.layout.view_product_cell
                },
                null
            )
        }
        // The child fills this FrameLayout, and the margins below inset it from the tile edges.
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

        // Side margins drop to 0 for full-width lists and for list style. Otherwise they are 8
        // passed through sp2px.
        val sides = if (vennConfig.infoConfig.fullWidthProductList || listStyle) {
            0
        } else {
            8.sp2px()
        }
        // Vertical margins depend only on fullWidthProductList. For example, list style with
        // fullWidthProductList false gets sides 0 and top and bottom 8.sp2px().
        val topBottom = if (vennConfig.infoConfig.fullWidthProductList) {
            0
        } else {
            8.sp2px()
        }

        layoutParams.setMargins(
            sides,
            topBottom,
            sides,
            topBottom
        )
        addView(
            inflatedView,
            layoutParams
        )

        // <editor-fold desc="Theme">

        val theme = vennConfig.theme
        // Each theme value is nullable and is applied only when present, so the layout's own value
        // remains otherwise. toInt() truncates fractional values, so 2.9 lines becomes 2.
        theme.productCellTitleLines?.toInt()?.let {
            findViewById<TextView>(R.id.subtitleTextView).maxLines = it
        }
        theme.productCellTitleFontSize?.toInt()?.let {
            // TextView.setTextSize(float) treats the value as sp.
            findViewById<TextView>(R.id.subtitleTextView).setTextSize(
                it.toFloat()
            )
        }
        theme.productCellTitleColor?.let {
            findViewById<TextView>(R.id.subtitleTextView).setTextColor(
                it.color.parseColor()
            )
        }
        theme.productCellTitleFontType?.let {
            typefaces.getTypeface(it)?.let { tf -> findViewById<TextView>(R.id.subtitleTextView).typeface = tf }
        }
        // Unlike the nullable settings around it, capitalisation is always assigned, so the theme
        // flag overrides the layout's setting.
        findViewById<TextView>(R.id.subtitleTextView).isAllCaps = theme.productCellTitleCapitalised
        theme.productCellPriceFontSize?.toInt()?.let {
            findViewById<TextView>(R.id.priceTextView).setTextSize(
                it.toFloat()
            )
        }
        theme.productCellSalePriceFontSize?.toInt()?.let {
            // The sale price size is not applied for singleLinePrices, which leaves that layout's
            // original price at its XML size.
            if (vennConfig.infoConfig.productCellStyle != "singleLinePrices") {
                findViewById<TextView>(R.id.originalPriceTextView).setTextSize(
                    it.toFloat()
                )
            }
        }

        // Both quick-add controls get listeners here; bindProduct decides which one, if either, is
        // visible.
        findViewById<TextView>(R.id.quickAdd).setOnClickListener(
            ProductCellViewClickListener(
                this
            )
        )
        findViewById<FrameLayout>(R.id.quickAddButton).setOnClickListener(
            ProductCellViewOnClickListener(
                this
            )
        )

        // <editor-fold desc="Layout">

        if (vennConfig.theme.displayProductCellBorder && !listStyle) {
            // The border drawable uses a white fill. The stroke colour defaults to transparent and
            // the width and radius default to 0, so a missing setting yields no visible border.
            val w = context.getColor(R.color.white)
            val b = vennConfig.theme.productCellBorderColor?.color?.parseColor()
                ?: context.getColor(R.color.transparent)
            val bw = vennConfig.theme.productCellBorderWidth ?: 0
            val cr = vennConfig.theme.productCellCornerRadius ?: 0

            val gd = GradientDrawable()
            gd.setColor(w)
            gd.cornerRadius = cr.sp2px().toFloat()
            gd.setStroke(
                bw.sp2px(),
                b
            )
            // This replaces the clickable layout's background. The else branch gives it plain
            // white instead.
            findViewById<ConstraintLayout>(R.id.clickableLayout).background = gd
        } else {
            findViewById<ConstraintLayout>(R.id.clickableLayout).setBackgroundColor(
                context.getColor(R.color.white)
            )
        }

        // </editor-fold>

        findViewById<ConstraintLayout>(R.id.clickableLayout).setOnClickListener(
            ProductCellAnalyticsListener(
                this
            )
        )

        // The original price is struck through for every style except standardV2 and
        // singleLinePrices.
        if (vennConfig.infoConfig.productCellStyle != "standardV2" && vennConfig.infoConfig.productCellStyle != "singleLinePrices") {
            findViewById<TextView>(R.id.originalPriceTextView).setStrikeThrough()
        }

        // The same multiplier goes to the product image and to the corner tag image so the overlay
        // matches the image's size.
        findViewById<ConstraintLayout>(R.id.clickableLayout).setHeightMultiplier(
            R.id.imageView,
            vennConfig.infoConfig.heightMultiplier
        )
        findViewById<ConstraintLayout>(R.id.clickableLayout).setHeightMultiplier(
            R.id.cornerTagV2ImageView,
            vennConfig.infoConfig.heightMultiplier
        )

        // The configured name is passed through unchanged; with no value, the layout's scale type
        // stays.
        vennConfig.infoConfig.imageScaleType?.let {
            findViewById<SimpleDraweeView>(R.id.imageView).setScaleTypeByName(
                it
            )
        }

        // One padding value is converted with floatToPx and applied on all four sides of both
        // images, keeping the corner tag image aligned with the product image.
        vennConfig.theme.productImagePaddingAndroid?.let {
            val padding = it.toFloat().floatToPx()
            findViewById<SimpleDraweeView>(R.id.imageView).apply {
                setPadding(
                    padding, padding,
                    padding, padding
                )
            }
            findViewById<SimpleDraweeView>(R.id.cornerTagV2ImageView).apply {
                setPadding(
                    padding, padding,
                    padding, padding
                )
            }
        }

        // The on-sale and new-product corner tags share one background colour.
        vennConfig.theme.cornerTagBackgroundColor?.let {
            findViewById<TextView>(R.id.onSaleCornerTag).setBackgroundColor(
                it.color.parseColor()
            )
            findViewById<TextView>(R.id.newProductCornerTag).setBackgroundColor(
                it.color.parseColor()
            )
        }

        // The out-of-stock tag has its own colour setting, separate from the other two tags.
        vennConfig.theme.cornerTagOutOfStockColor?.let {
            findViewById<TextView>(R.id.outOfStockCornerTag).setBackgroundColor(
                it.color.parseColor()
            )
        }

        theme.productCellPriceFontType?.let {
            typefaces.getTypeface(it)?.let { tf -> findViewById<TextView>(R.id.priceTextView).typeface = tf }
        }

        // As with the sale price size, singleLinePrices keeps the original price's typeface from
        // its layout.
        if (vennConfig.infoConfig.productCellStyle != "singleLinePrices") {
            theme.productCellSalePriceFontType?.let {
                typefaces.getTypeface(it)?.let { tf -> findViewById<TextView>(R.id.originalPriceTextView).typeface = tf }
            }
        }

        theme.productCellBrandFontType?.let {
            typefaces.getTypeface(it)?.let { tf -> findViewById<TextView>(R.id.vendorTextView).typeface = tf }
        }

        // The brand size is given in sp explicitly and is not truncated with toInt first, unlike
        // the title and price sizes.
        theme.productCellBrandFontSize?.let {
            findViewById<TextView>(R.id.vendorTextView).setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                it.toFloat()
            )
        }

        theme.productCellBrandColor?.let {
            findViewById<TextView>(R.id.vendorTextView).setTextColor(
                it.color.parseColor()
            )
        }

        // Vendor visibility is decided once here; bindProduct only replaces the text.
        findViewById<TextView>(R.id.vendorTextView).also {
            it.visibility = if (vennConfig.infoConfig.displayVendor) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // All three tags get the same font size and typeface, which setupCornerTag takes from the
        // theme.
        setupCornerTag(findViewById(R.id.onSaleCornerTag))
        setupCornerTag(findViewById(R.id.newProductCornerTag))
        setupCornerTag(findViewById(R.id.outOfStockCornerTag))

        // </editor-fold>
    }

    /**
     * Applies the theme's corner tag size, truncated to an Int, and the typeface when the theme
     * names one that getTypeface resolves.
     */
    private fun setupCornerTag(cornerTag: TextView) {
        vennConfig.theme.cornerTagFontSize?.toInt()?.let {
            cornerTag.setTextSize(
                it.toFloat()
            )
        }
        vennConfig.theme.cornerTagFontType?.let {
            typefaces.getTypeface(it)?.let { tf ->
                cornerTag.typeface = tf
            }
        }
    }

    /**
     * The expression body is the Unit from Timber.d, and also runs the binding. A cell can be
     * bound repeatedly, so each section sets or resets the state it owns rather than relying on
     * the layout defaults.
     */
    fun bindProduct(
        product: Product,
        productCellConfig: ProductCellConfig
    ) = Timber.d("Binding product cell: ${product.id}, ${product.name}")
        .also {
            this.product = product
            this.productCellConfig = productCellConfig

            // Quick add buttons
            findViewById<TextView>(R.id.quickAdd).setVisibleOrGone(false)
            // Both quick-add controls are hidden first so a previous bind cannot leave one
            // showing.
            findViewById<FrameLayout>(R.id.quickAddButton).setVisibleOrGone(false)
            // All four must hold. Auctions and products carrying the preview tag never get quick
            // add.
            if (vennConfig.infoConfig.quickAdd &&
                productCellConfig.showQuickAdd &&
                !product.isQuickAddHidden(vennConfig) &&
                !product.isPriceHidden(vennConfig)
            ) {
                // null or "normal" shows the text control and "basketIconButton" shows the icon.
                // Any other value leaves both hidden.
                when (vennConfig.infoConfig.quickAddStyle) {
                    null, "normal" -> {
                        findViewById<TextView>(R.id.quickAdd).setVisibleOrGone(true)
                    }
                    "basketIconButton" -> {
                        findViewById<FrameLayout>(R.id.quickAddButton).setVisibleOrGone(true)
                    }
                }
            }

            // Subtitle (title)
            findViewById<TextView>(R.id.subtitleTextView).text =
                product.getSubtitleText(vennConfig)

            // Vendor
            findViewById<TextView>(R.id.vendorTextView).text =
                product.vendor

            // Out of stock
            val outOfStock = product.isOutOfStock(vennConfig)
            // Prefers the cheapest in-stock variation and falls back to the cheapest overall, so
            // an out-of-stock product still has a price to show.
            val variation = product.getLowestPricedVariationInStock()
                ?: product.getLowestPricedVariation()

            // Corner tags
            val anyCornerTag = vennConfig.infoConfig.cornerTags ||
                vennConfig.infoConfig.productCellTags != null ||
                vennConfig.infoConfig.cornerTagsV2OutOfStock != null

            // Price
            if (product.isPublicAuction() &&
                product.getHighestBid()
                    ?.toBigDecimal()
                    ?.let { it > BigDecimal.ZERO } == true
            ) {
                // A public auction with a highest bid above zero shows that bid in place of a list
                // price.
                setPriceText(product)
            } else if (product.isPriceHidden(vennConfig)) {
                // INVISIBLE rather than GONE keeps the price area's space, so hidden-price cells
                // line up with their neighbours.
                findViewById<TextView>(R.id.priceTextView).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.originalPriceTextView).visibility = View.INVISIBLE
            } else {
                // Sold-out text replaces the price only when no corner tag scheme is configured;
                // with any scheme, out-of-stock products still show a price and rely on a tag.
                if (outOfStock && !anyCornerTag) {
                    setOriginalPriceVisible(false)

                    findViewById<TextView>(R.id.priceTextView).setTextColor(
                        vennConfig.theme.priceColor?.color.parseColor()
                    )

                    findViewById<TextView>(R.id.priceTextView).text =
                        context.getString(R.string.sold_out)
                } else if (variation != null) {
                    // fromPrice comes from the variation chosen above and is the price that gets
                    // shown.
                    val fromPrice =
                        getPrice(
                            variation,
                            currencySelectedService
                        ).toBigDecimal()
                    // With no highest-priced variation, the maximum is zero, so the "from" wording
                    // below cannot apply.
                    val fromPriceMax =
                        product.getHighestPricedVariation()?.let { getPrice(it, currencySelectedService) }?.toBigDecimal() ?: BigDecimal.ZERO

                    var fromPriceText = localFormat.formatCurrency(fromPrice)
                    // For example, a fromPrice of 10 and a fromPriceMax of 25 wrap the formatted
                    // 10 in the from_price string; if both are 10, the plain amount is shown.
                    if (vennConfig.infoConfig.showFromPrice && fromPrice < fromPriceMax) {
                        fromPriceText = context.getString(
                            R.string.from_price,
                            fromPriceText
                        )
                    }
                    findViewById<TextView>(R.id.priceTextView).text = fromPriceText

                    priceColorUtils.getPrimaryColor()
                        ?.let { findViewById<TextView>(R.id.priceTextView).setTextColor(it) }

                    // Customers who are not approved see the price blurred.
                    if (!customerApprovalService.isApproved()) {
                        findViewById<TextView>(R.id.priceTextView).applyBlurMask()
                    }

                    // Sale price
                    setOriginalPriceVisible(variation.isOnSale())
                    val originalPrice =
                        getOriginalPrice(
                            variation,
                            currencySelectedService
                        )?.toBigDecimal()
                    // A null, zero or matching original price leaves the original price text and
                    // colour untouched here. For example, an original of 20 with a fromPrice of 15
                    // passes the check.
                    if (originalPrice != null && originalPrice > BigDecimal.valueOf(0) && originalPrice != fromPrice) {
                        // In singleLinePrices the sale colour moves to the current price and the
                        // discount label, and the struck price turns black.
                        if (vennConfig.infoConfig.productCellStyle == "singleLinePrices") {
                            priceColorUtils.getSecondaryColor()?.let {
                                findViewById<TextView>(R.id.priceTextView).setTextColor(it)
                                findViewById<TextView>(R.id.percentageDiscountTextView).setTextColor(it)
                            }
                            findViewById<TextView>(R.id.originalPriceTextView).setTextColor(
                                context.getColor(
                                    R.color.black
                                )
                            )
                        } else {
                            priceColorUtils.getSecondaryColor()?.let {
                                findViewById<TextView>(R.id.originalPriceTextView).setTextColor(it)
                            }
                        }
                        var formattedOriginalPrice = SpannableString(
                            localFormat.formatCurrency(
                                originalPrice
                            )
                        )
                        // For example, a 25 percent discount gives the formatted original followed
                        // by " | 25% OFF", with only that suffix in bold.
                        if (vennConfig.infoConfig.productCellStyle == "standardV2") {
                            val suffix = " | ${variation.getDiscountPercentage()}% OFF"

                            formattedOriginalPrice = SpannableString(formattedOriginalPrice.toString() + suffix).apply {
                                setBoldSpan(
                                    this, suffix
                                )
                            }
                        }
                        // For the same 25 percent discount this shows "-25%".
                        if (vennConfig.infoConfig.productCellStyle == "singleLinePrices") {
                            val amountOff: String = variation.getDiscountPercentage()
                            findViewById<TextView>(R.id.percentageDiscountTextView).text = "-$amountOff%"
                            findViewById<TextView>(R.id.percentageDiscountTextView).visibility = View.VISIBLE
                        }

                        findViewById<TextView>(R.id.originalPriceTextView).text =
                            formattedOriginalPrice
                    }
                } else {
                    // With no variation at all, the price views keep whatever they held before.
                    logError("Product variation was null")
                }
            }

            // Corner tags
            if (vennConfig.infoConfig.cornerTags) {
                // All three tags are hidden first, because showCornerTag checks current visibility
                // and would otherwise see tags left by a previous bind.
                findViewById<TextView>(R.id.outOfStockCornerTag).visibility = View.GONE
                findViewById<TextView>(R.id.onSaleCornerTag).visibility = View.GONE
                findViewById<TextView>(R.id.newProductCornerTag).visibility = View.GONE

                // This shadows the outer outOfStock with the same call.
                val outOfStock = product.isOutOfStock(vennConfig)
                // Sale here is judged on the cheapest variation overall, whereas the V2 sale tag
                // uses the cheapest in-stock variation.
                val onSale = product.getLowestPricedVariation()?.isOnSale() == true
                // Call order sets priority: out of stock, then sale, then new. For example, a
                // product that is both out of stock and on sale shows only the out-of-stock tag.
                if (outOfStock) {
                    showCornerTag(findViewById(R.id.outOfStockCornerTag))
                }
                if (onSale) {
                    showCornerTag(findViewById(R.id.onSaleCornerTag))
                }

                vennConfig.infoConfig.newInCornerTag?.let {
                    if (product.tags.contains(it)) {
                        showCornerTag(findViewById(R.id.newProductCornerTag))
                    }
                }

            } else if (vennConfig.infoConfig.cornerTagsV2 != null ||
                vennConfig.infoConfig.cornerTagsV2OutOfStock != null ||
                vennConfig.infoConfig.cornerTagsV2Sale != null
            ) {
                // V2 priority is the out-of-stock image first, then the sale image, then the first
                // configured tag that the product carries; at most one image is shown.
                var cornerTag = vennConfig.infoConfig.cornerTagsV2OutOfStock

                // Invisible placeholder
                findViewById<SimpleDraweeView>(R.id.cornerTagV2ImageView).visibility =
                    View.INVISIBLE

                // If cornerTagV2 is defined and product is out of stock
                if (cornerTag != null && product.isOutOfStock(vennConfig)) {
                    // If a corner tag is being shown then update the invisible placeholder
                    findViewById<SimpleDraweeView>(R.id.cornerTagV2ImageView).visibility =
                        View.VISIBLE
                    // Image width is requested as 500 px.
                    findViewById<SimpleDraweeView>(
                        R.id.cornerTagV2ImageView
                    ).loadUrl(
                        cornerTag.imageUrl,
                        widthPx = 500 // TODO: Calculate from view width?
                    )
                } else {
                    // If product is on sale
                    cornerTag = vennConfig.infoConfig.cornerTagsV2Sale
                    // The sale check uses the cheapest in-stock variation, so a product whose only
                    // sale variation is out of stock gets no sale image.
                    if (cornerTag != null &&
                        product.getLowestPricedVariationInStock()?.isOnSale() == true
                    ) {
                        findViewById<SimpleDraweeView>(R.id.cornerTagV2ImageView).visibility =
                            View.VISIBLE
                        findViewById<SimpleDraweeView>(R.id.cornerTagV2ImageView).loadUrl(
                            cornerTag.imageUrl,
                            widthPx = 500 // TODO: Calculate from view width?
                        )
                    } else {
                        // Config order decides: the first entry whose tag appears in the product's
                        // tag list wins.
                        cornerTag = vennConfig.infoConfig.cornerTagsV2?.firstOrNull { cornerTag ->
                            product.getTagList().any { tag -> tag == cornerTag.tag }
                        }

                        // If cornerTagsV2 is defined and product has matching tag
                        if (cornerTag != null) {
                            // If a corner tag is being shown then update the invisible placeholder
                            findViewById<SimpleDraweeView>(R.id.cornerTagV2ImageView).visibility =
                                View.VISIBLE
                            findViewById<SimpleDraweeView>(
                                R.id.cornerTagV2ImageView
                            ).loadUrl(
                                cornerTag.imageUrl,
                                widthPx = 500 // TODO: Calculate from view width?
                            )
                        }
                    }
                }
            } else {
                // Show product cell tags
                vennConfig.infoConfig.productCellTags?.let cellTags@{
                    // Remove views
                    findViewById<LinearLayout>(R.id.productCellTagLayout).removeAllViews()

                    // The outOfStock flag computed earlier is reused here, so the out-of-stock
                    // entry, when configured, is always considered first.
                    val outOfStockProductCellTag =
                        it.firstOrNull { it.type == "outOfStock" }
                    if (outOfStock && outOfStockProductCellTag != null) {
                        addProductCellTag(outOfStockProductCellTag)

                        // Grid style only displays one tag
                        if (!listStyle) {
                            // Grid cells stop after the first added tag. List cells keep going and
                            // show every match.
                            return@cellTags
                        }
                    }

                    val onSale = product.getLowestPricedVariation()?.isOnSale() == true
                    val isAuction = product.isAuction()
                    // A single entry can be added twice in list style if it matches by type and
                    // also by tag, because both checks run for it.
                    vennConfig.infoConfig.productCellTags?.forEach { productCellTag ->
                        if (productCellTag.type == "sale" && onSale) {
                            addProductCellTag(productCellTag)
                            if (!listStyle) {
                                return@cellTags
                            }
                        }
                        if (productCellTag.type == "auction" && isAuction) {
                            addProductCellTag(productCellTag)
                            if (!listStyle) {
                                return@cellTags
                            }
                        }
                        // The tag check runs for entries of every type, including "sale" and
                        // "auction" entries that have a tag set.
                        productCellTag.tag?.let {
                            if (product.getTagList().any { tag -> tag == it }) {
                                addProductCellTag(productCellTag)
                                if (!listStyle) {
                                    return@cellTags
                                }
                            }
                        }
                    }
                }
            }

            // Image
            val firstImageUrl = product.filterImagesByAltText(imagePreferenceContext).firstOrNull()?.url
            // Uses the first image left after the alt-text filter; with none left, null is passed
            // as the URL.
            findViewById<SimpleDraweeView>(R.id.imageView).loadUrl(firstImageUrl, widthPx = 500) // TODO: Calculate from view width?

            findViewById<BookmarkView>(R.id.bookmarkView).setProductId(
                product.id
            )

            // Auction delayed update
            if (product.isPublicAuction()) {
                // A public auction rereads its product once after one second and rewrites the
                // price from the fresh bid. Optional wraps the lookup because RxJava 2 streams
                // cannot carry null; a missing product emits empty and changes nothing.
                val d = Observable.timer(1, TimeUnit.SECONDS)
                    .map { productsService.findProductById(product.id)?.let { Optional.of(it) } ?: Optional.empty<Product>() }
                    .distinctUntilChanged()
                    .applyIoObserveMain()
                    .subscribe({ p ->
                        if (p.isPresent) {
                            setPriceText(p.get())
                        }
                    }, ProductCellViewErrorLogger)
                // The subscription's Disposable is handed to the activity's state.
                baseActivity.getState().add(d)
            }
        }

    // Price text (pulled out so it can be executed multiple times)
    private fun setPriceText(product: Product) {
        // Shared by the initial auction bind and the delayed refresh: it formats the highest bid,
        // applies the primary colour and blurs the text for customers who are not approved.
        findViewById<TextView>(R.id.priceTextView).text =
            localFormat.formatCurrency(
                product.getHighestBid()?.toBigDecimal()
            )

        priceColorUtils.getPrimaryColor()
            ?.let { findViewById<TextView>(R.id.priceTextView).setTextColor(it) }

        if (!customerApprovalService.isApproved()) {
            findViewById<TextView>(R.id.priceTextView).applyBlurMask()
        }
    }

    companion object {
        @JvmStatic
        fun quickAdd(
            view: ProductCellView,
            product: Product
        ) {
            // Exactly one variation adds one unit of it directly and passes the result to the
            // dispatcher. Zero or several variations navigate to the quick-add screen by product
            // id.
            if (product.variations.size == 1) {
                val variation = product.variations.first()

                view.basketRepository.addItem(
                    product,
                    variation.variationId,
                    1
                )

                    .let(view.addToBasketViewUtil::dispatch)
            } else {
                view.router.navigateToQuickAdd(product.id)
            }
        }
    }

    /**
     * Non-null arguments pass through sp2px. Nulls fall back to 0 only for two columns with
     * fullWidthProductList, otherwise to 8.sp2px(). For example, one column with full width and
     * nulls gives 8.sp2px() on all sides, whereas init gave 0.
     */
    fun updateLayoutMargins(
        topBottomMargin: Int?,
        startEndMargin: Int?
    ) {
        val dp8 = 8.sp2px()

        val topBottomActual = if (topBottomMargin != null) {
            topBottomMargin.sp2px()
        } else {
            if (productCellRowContext.columnCount == 2 && vennConfig.infoConfig.fullWidthProductList) {
                0
            } else {
                dp8
            }
        }

        val sidesActual = if (startEndMargin != null) {
            startEndMargin.sp2px()
        } else {
            if (productCellRowContext.columnCount == 2 && vennConfig.infoConfig.fullWidthProductList) {
                0
            } else {
                dp8
            }
        }

        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        layoutParams.setMargins(
            sidesActual,
            topBottomActual,
            sidesActual,
            topBottomActual
        )
        // This replaces the params given to addView in init; the parent lays out the child again
        // when its params change.
        inflatedView.layoutParams = layoutParams
    }

    private fun setOriginalPriceVisible(isVisible: Boolean) {
        // Two-column rows use INVISIBLE, which keeps the original price's space; other counts use
        // GONE, which removes it.
        if (productCellRowContext.columnCount == 2) {
            findViewById<TextView>(R.id.originalPriceTextView).setVisibleOrInvisible(
                isVisible
            )
        } else {
            findViewById<TextView>(R.id.originalPriceTextView).setVisibleOrGone(
                isVisible
            )
        }

        // The blur is applied on each call, including when the view is being hidden.
        if (!customerApprovalService.isApproved()) {
            findViewById<TextView>(R.id.originalPriceTextView).applyBlurMask()
        }
    }

    private fun addProductCellTag(productCellTagConfig: ProductCellTagConfig) {
        // Each tag is followed by a spacer 8.sp2px() wide, so the last tag also has a trailing
        // spacer.
        findViewById<LinearLayout>(R.id.productCellTagLayout).addView(
            ProductCellTagView(context).apply { setup(productCellTagConfig) }
        )
        val space = Space(context)
        findViewById<LinearLayout>(R.id.productCellTagLayout).addView(space)
        space.setWidth(8.sp2px())
    }

    /**
     * Shows a corner tag unless a higher-priority one is already visible: out of stock always
     * shows, sale yields to out of stock, and new yields to both.
     */
    private fun showCornerTag(cornerTag: TextView) {
        val outOfStockShown = findViewById<TextView>(R.id.outOfStockCornerTag).visibility == View.VISIBLE

        val onSaleShown = findViewById<TextView>(R.id.onSaleCornerTag).visibility == View.VISIBLE

        // The when matches the argument against the same views found by id.
        when (cornerTag) {
            findViewById<TextView>(R.id.outOfStockCornerTag) ->
                findViewById<TextView>(R.id.outOfStockCornerTag).visibility =
                    View.VISIBLE
            findViewById<TextView>(R.id.onSaleCornerTag) ->
                if (!outOfStockShown) {
                    findViewById<TextView>(R.id.onSaleCornerTag).visibility =
                        View.VISIBLE
                }
            findViewById<TextView>(R.id.newProductCornerTag) ->
                if (!outOfStockShown && !onSaleShown) {
                    findViewById<TextView>(R.id.newProductCornerTag).visibility =
                        View.VISIBLE
                }
        }
    }
}

// The config and product helpers this view reads as members, under the names it uses.
private val AppConfig.infoConfig: InfoConfig get() = info

private fun Typefaces.getTypeface(name: String) = loadTypeface(name)

private fun Product.getSubtitleText(config: AppConfig) = app.ui.modules.getDisplayName(this, config)

private fun Product.filterImagesByAltText(imagePreferenceContext: Pair) =
    ModuleUtilsKt.filterImagesByAltText(this, imagePreferenceContext)

private fun Product.isOutOfStock(config: AppConfig) = app.ui.modules.isOutOfStock(this, config)

private fun Product.isAuction() = app.ui.modules.isAuction(this)

private fun Product.isPublicAuction() = app.ui.modules.isPublicAuction(this)

/**
 * The cheapest variation regardless of stock, paired with the in-stock variant below.
 */
private fun Product.getLowestPricedVariation() = app.ui.modules.getLowestPricedVariantion(this)

private fun Product.getLowestPricedVariationInStock() = app.ui.modules.getLowestPricedVariantionInStock(this)

private fun Product.getHighestPricedVariation() = app.ui.modules.getHighestPricedVariantion(this)

private fun ProductVariationConfig.isOnSale() = app.ui.modules.isOnSale(this)

private fun ProductVariationConfig.getDiscountPercentage() = app.ui.modules.getDiscountPercentage(this)

/**
 * A product carrying the configured preview tag is shown without its price.
 */
private fun Product.isPriceHidden(config: AppConfig): Boolean {
    val previewTag = config.info.productPreviewTag
    // For example, with a preview tag configured and present in the product's tags, the price is
    // hidden; a null preview tag never hides it.
    return previewTag != null && getTagList().contains(previewTag)
}

/**
 * Auction products are bid on rather than added to the basket, so they get no quick add.
 */
private fun Product.isQuickAddHidden(config: AppConfig) = isAuction()
