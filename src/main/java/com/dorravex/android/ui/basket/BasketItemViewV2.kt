/*
 * Builds one basket row whose layout and styling come entirely from AppConfig. Dependencies are
 * injected first because the layout choice reads vennConfig, and only then is the layout inflated.
 * Styling takes one of two paths: a dedicated basket and wishlist theme applied through
 * setupWithNewTheme, or, when that theme is absent, a set of older per-field theme values. Views
 * are reached through synthetic properties bound by id, so every layout variant must use the same
 * ids.
 */
package com.dorravex.android.ui.basket

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import app.homepage.Navigator
import app.homepage.Typefaces
import app.base.BaseActivity
import app.basket.ui.VariantSheetClickListener
import app.basket.ui.WishlistClickListener
import app.bookmarks.ui.CategoryMenuKt.getProductContext
import app.ui.modules.parseColorOrDefault as parseColor
import app.settings.AppConfig
import app.settings.CurrencyFormatter
import app.settings.CurrencySelectedService
import app.basket.BasketManager
import app.saved.ProductIdStore
import app.product.config.Pair as PairData
import app.ui.ColorConfigResolver
import app.ui.DimensionUtils
import app.ui.setHeightMultiplier
import app.ui.setAspectRatioScaleType as setScaleTypeByName
import app.ui.strikeThrough as setStrikeThrough
import app.ui.visibleOrGone as setVisibleOrGone
import com.facebook.drawee.view.SimpleDraweeView
import com.lebs.android.R
import com.dorravex.model.config.BasketWishlistThemeConfig
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_basket_item_v2.view.*

/**
 * Represents a single item on the basket list UI.
 */
class BasketItemViewV2(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0, 0) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var baseActivity: BaseActivity
    @Inject
    lateinit var vennConfig: AppConfig

    @Inject
    lateinit var localFormat: CurrencyFormatter

    @Inject
    lateinit var typefaces: Typefaces

    @Inject
    lateinit var basketRepository: BasketManager

    @Inject
    lateinit var bookmarkRepository: ProductIdStore

    @Inject
    lateinit var priceColorUtils: ColorConfigResolver

    @Inject
    lateinit var currencySelectedService: CurrencySelectedService

    @Inject
    lateinit var router: Navigator

    @Inject
    lateinit var imagePreferenceContext: PairData

    // Nothing in this class assigns this field, so it must be set from outside before anything
    // reads it.
    lateinit var basketItem: ProductBasketItem

    init {
        // This runs before inflation, unlike in BasketItemView; if the context gives no injector,
        // the vennConfig read below throws.
        getProductContext(this)?.injectBasketItemV2(this)

        // For example, "v2Reversed" selects the reversed layout and "lebs" selects the lebs
        // layout; any other value, including null, falls back to the default v2 layout.
        val layout = if(vennConfig.info.basketCellStyle == "v2Reversed")
            R.layout.view_basket_item_v2_reversed
        else if (vennConfig.info.basketCellStyle == "lebs")
            R.layout.view_basket_item_v2_lebs
        else R.layout.view_basket_item_v2
        View.inflate(context, layout, this)

        val clickableLayout = findViewById<ConstraintLayout>(R.id.clickableLayout)
        val imageView = findViewById<SimpleDraweeView>(R.id.imageView)

        clickableLayout.setHeightMultiplier(imageView.id, vennConfig.info.heightMultiplier)
        vennConfig.info.imageScaleType?.let { imageView.setScaleTypeByName(it) }

        // The listener is set here, but setupWithNewTheme later hides this button when a new theme
        // is configured.
        productVariationButton.setupUsingTagTheme(isSelected = false)
        productVariationButton.setOnClickListener(VariantSheetClickListener(this@BasketItemViewV2))

        // A non-null basketWishlistTheme takes the new-theme path; otherwise the run block applies
        // the older per-field theme values.
        vennConfig.theme.basketWishlistTheme?.let { theme ->
            setupWithNewTheme(theme)
        } ?:
        run {
            //KEEP OLD THEME IF NO NEW THEME IS CONFIGURED
            if(!vennConfig.theme.showOriginalPrice) originalPriceTextView.setStrikeThrough()

            // Both branches require basketBookmarks, so setVisibleOrGone always receives true
            // here. A style other than "text" or "icon" leaves both wishlist views as the layout
            // defines them.
            if (vennConfig.info.basketBookmarks && vennConfig.info.basketBookmarkStyle == "text"){
                addToWishlistTextView.setVisibleOrGone(vennConfig.info.basketBookmarks)
                addToWishlistTextView.setOnClickListener(WishlistClickListener(this@BasketItemViewV2))
            }
            else if (vennConfig.info.basketBookmarks && vennConfig.info.basketBookmarkStyle == "icon") {
                bookmarkView.visibility = View.VISIBLE
            }

            // Set Individual text views styling
            vennConfig.theme.basketCellPriceFontType?.let {
                val typeface = typefaces.loadTypeface(it)
                // A font name that fails to load leaves the typeface from the layout unchanged.
                if (typeface != null){
                    priceTextView.typeface = typeface
                }
            }
            // toInt truncates the configured size, so 14.7 becomes 14; setTextSize with a single
            // float is measured in sp.
            vennConfig.theme.basketCellPriceFontSize?.let { priceTextView.setTextSize(it.toInt().toFloat()) }
            vennConfig.theme.priceColor?.color?.let { priceTextView.setTextColor(it.parseColor()) }

            vennConfig.theme.basketCellProductTitleFontType?.let {
                val typeface = typefaces.loadTypeface(it)
                if (typeface != null){
                    subtitleTextView.typeface = typeface
                }
            }
            vennConfig.theme.basketCellProductTitleFontSize?.let { subtitleTextView.setTextSize(it.toInt().toFloat()) }
            vennConfig.theme.basketCellProductTitleFontColor?.color?.let { subtitleTextView.setTextColor(it.parseColor()) }

            // Set common text views styling
            vennConfig.theme.basketPriceFontType?.let {
                val typeface = typefaces.loadTypeface(it)
                if (typeface != null){
                    priceTextView.typeface = typeface
                    originalPriceTextView.typeface = typeface
                    discountAmountTextView.typeface = typeface
                }
            }
            vennConfig.theme.basketProductPriceFontSize?.let {
                val size = it.toInt().toFloat()
                priceTextView.setTextSize(size)
                originalPriceTextView.setTextSize(size)
                discountAmountTextView.setTextSize(size)
            }
            vennConfig.theme.basketProductPriceColor?.color?.let {
                priceTextView.setTextColor(it.parseColor())
                originalPriceTextView.setTextColor(it.parseColor())
                discountAmountTextView.setTextColor(it.parseColor())
            }
            // Because saleColor is applied after basketProductPriceColor, it wins for the original
            // and discount texts, while the price text keeps basketProductPriceColor.
            vennConfig.theme.saleColor?.color?.let {
                originalPriceTextView.setTextColor(it.parseColor())
                discountAmountTextView.setTextColor(it.parseColor())
            }

            vennConfig.theme.basketProductTitleFontType?.let {
                val typeface = typefaces.loadTypeface(it)
                if (typeface != null){
                    subtitleTextView.typeface = typeface
                }
            }
            vennConfig.theme.basketProductTitleFontSize?.let { subtitleTextView.setTextSize(it.toInt().toFloat()) }
            vennConfig.theme.basketProductTitleColor?.color?.let { subtitleTextView.setTextColor(it.parseColor()) }

            // This is assigned even when the flag is false, so it overrides any all-caps setting
            // in the layout XML.
            subtitleTextView.isAllCaps = vennConfig.theme.basketCellCapitalizeProductTitle
        }

        // This check runs after both theme paths, so the quantity picker is hidden whichever path
        // was taken.
        if(vennConfig.info.hideQuantityPicker){
            quantityView.visibility = GONE
        }
    }

    /**
     * Sets up the view with new wishlist theme configuration.
     * @param basketWishlistTheme The theme configuration for basket wishlist
     */
    fun setupWithNewTheme(basketWishlistTheme: BasketWishlistThemeConfig) {
        //region Position and Visibility
        originalPriceTextView.setStrikeThrough()
        productVariationButton.visibility = GONE
        //endregion Position and Visibility

        //region Shadow
        val shouldDisplayShadow = basketWishlistTheme.displayShadowOnCells ?: false
        // cardView is accessed with a safe call, so this does nothing when the inflated layout has
        // no cardView. A null displayShadowOnCells counts as false and gives 0dp elevation.
        cardView?.elevation = if (shouldDisplayShadow) DimensionUtils.dpToPx(2).toFloat() else DimensionUtils.dpToPx(0).toFloat()
        //endregion Shadow

        //region Colors
        basketWishlistTheme.priceColor?.let { priceTextView.setTextColor(it.color.parseColor()) }
        basketWishlistTheme.onSalePriceFontColor?.let { salePriceTextView.setTextColor(it.color.parseColor()) }
        basketWishlistTheme.originalPriceFontColor?.let { originalPriceTextView.setTextColor(it.color.parseColor()) }
        basketWishlistTheme.percentageFontColor?.let { discountAmountTextView.setTextColor(it.color.parseColor()) }
        basketWishlistTheme.brandColor?.let { brandTextView.setTextColor(it.color.parseColor()) }
        basketWishlistTheme.productTitleColor?.let { subtitleTextView.setTextColor(it.color.parseColor()) }
        //endregion Colors

        //region Fonts
        basketWishlistTheme.priceFontType?.let {
            val typeface = typefaces.loadTypeface(it)
            if (typeface != null){
                priceTextView.typeface = typeface
            }
        }
        basketWishlistTheme.onSalePriceFontType?.let {
            val typeface = typefaces.loadTypeface(it)
            if (typeface != null){
                salePriceTextView.typeface = typeface
            }
        }
        basketWishlistTheme.originalPriceFontType?.let {
            val typeface = typefaces.loadTypeface(it)
            if (typeface != null){
                originalPriceTextView.typeface = typeface
            }
        }
        basketWishlistTheme.percentageFontType?.let {
            val typeface = typefaces.loadTypeface(it)
            if (typeface != null){
                discountAmountTextView.typeface = typeface
            }
        }
        basketWishlistTheme.brandFontType?.let {
            val typeface = typefaces.loadTypeface(it)
            if (typeface != null){
                brandTextView.typeface = typeface
            }
        }
        basketWishlistTheme.productTitleFontType?.let {
            val typeface = typefaces.loadTypeface(it)
            if (typeface != null){
                subtitleTextView.typeface = typeface
            }
        }
        //endregion Fonts

        //region Font sizes
        basketWishlistTheme.priceFontSize?.let { priceTextView.textSize = it.toFloat() }
        basketWishlistTheme.onSalePriceFontSize?.let { salePriceTextView.textSize = it.toFloat() }
        basketWishlistTheme.originalPriceFontSize?.let { originalPriceTextView.textSize = it.toFloat() }
        basketWishlistTheme.percentageFontSize?.let { discountAmountTextView.textSize = it.toFloat() }
        // The brand text auto-sizes uniformly from 1 sp up to the configured size in 1 sp steps.
        // Because of the toInt step, a brandFontSize of 12.9 gives a maximum of 12 sp.
        basketWishlistTheme.brandFontSize?.let { TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(brandTextView, 1, it.toFloat().toInt(),1,TypedValue.COMPLEX_UNIT_SP) }
        basketWishlistTheme.productTitleFontSize?.let { subtitleTextView.textSize = it.toFloat() }
        //endregion Font sizes
    }

}
