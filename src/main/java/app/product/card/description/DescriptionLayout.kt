/*
 * Builds the text block of a product card: a vertical stack of brand name, product name, variation
 * name and current price, plus a horizontal row holding a struck-through original price and a
 * discount percentage. The constructor adds no children, so setOrientation must run before bind
 * has anything to show. setOrientation sets the margins and the child order. bind fills in the
 * text and sets each view's visibility from the price state. It then applies the optional label
 * themes and rebuilds the discount row from scratch on every call.
 */
package app.product.card.description

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.product.config.image.ImageAlignment
import app.product2.Orientation
import app.product2.ProductPrice as PriceState
import app.product2.DiscountState as ProductDiscountState
import app.product2.ProductState
import app.product2.VariationInfo
import app.ui.DimensionUtils
import app.ui.ThemeApplier
import app.ui.TypefaceLoader
import com.lebs.android.R
import com.dorravex.model.config.ProductListThemeProductCellCurrentPrice
import com.dorravex.model.config.theme.brands.LabelTheme
import com.dorravex.model.config.theme.brands.VennPadding

/**
 * JvmOverloads generates the shorter constructor overloads, so the view can be created from code
 * with only a context.
 */
class DescriptionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Theme configuration for DescriptionLayout
     */
    data class Theme(
        val title: LabelTheme?,
        val subtitle: LabelTheme?,
        val originalPrice: LabelTheme?,
        val discountPercentage: LabelTheme?,
        val currentPrice: ProductListThemeProductCellCurrentPrice?,
        val typefaces: TypefaceLoader,
    )

    /**
     * Holds the brand name on one line and, unlike the next two views, has no side margins.
     */
    private val titleView = TextView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        }

        maxLines = 1
    }

    /**
     * Holds the product name, up to two lines, inset by DEFAULT_MARGIN on both sides.
     */
    private val subtitleView = TextView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(DEFAULT_MARGIN, 0, DEFAULT_MARGIN, 0)
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        }
        maxLines = 2
    }

    /**
     * Despite the name, bind puts the variation name from the product's basket quantity here, not
     * a price, and hides the view when no known variation is present.
     */
    private val originalPriceView = TextView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(DEFAULT_MARGIN, 0, DEFAULT_MARGIN, 0)
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        }
        maxLines = 2
    }

    /**
     * Shows the lowest variation price or the highest bid, and is hidden when the product has no
     * price.
     */
    private val currentPriceView = TextView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        }
    }

    /**
     * bind empties and refills this row on every call with the struck-through original price, an
     * optional separator and the discount percentage.
     */
    private val priceRow = LinearLayout(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = HORIZONTAL
    }

    /**
     * The weight of 1 lets the block take the leftover space in a LinearLayout parent;
     * setOrientation replaces the default bottom margin.
     */
    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
            1f
        ).apply {
            setMargins(0, 0, 0, DEFAULT_MARGIN)
        }
    }

    /**
     * Casts layoutParams to LinearLayout.LayoutParams, so it relies on the params set in init
     * still being of that type; any other params type throws ClassCastException.
     */
    fun setOrientation(orientation: Orientation) {


            // Despite its name, this picks the vertical gravity: vertical cards centre the block
            // vertically, horizontal cards pin it to the top.
            val hgravity = when (orientation){
                Orientation.VERTICAL -> {
                    // Update margins for vertical orientation
                    (layoutParams as LayoutParams).apply {
                        setMargins(
                            0,
                            0,
                            0,
                            resources.getDimensionPixelOffset(R.dimen.plp_vertical_card_description_bottom_margin)
                        )
                    }
                    Gravity.CENTER_VERTICAL
                }
                Orientation.HORIZONTAL -> {
                    // Update margins for horizontal orientation
                    (layoutParams as LayoutParams).apply {
                        setMargins(
                            0,
                            resources.getDimensionPixelOffset(R.dimen.plp_horizontal_card_description_top_margin),
                            0,
                            resources.getDimensionPixelOffset(R.dimen.plp_horizontal_card_description_bottom_margin)
                        )
                    }
                    Gravity.TOP
                }
            }
            gravity = Gravity.START or hgravity
            // Clearing first lets this method run more than once, since adding a child that
            // already has a parent throws IllegalStateException.
            removeAllViews()

            addView(titleView)
            addView(subtitleView)
            addView(originalPriceView)

            // A weight-1 spacer takes the leftover height, which pushes the current price and the
            // price row to the bottom of horizontal cards.
            if (orientation == Orientation.HORIZONTAL) {
                addView(View(context).apply {
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1f)
                })
            }

            addView(currentPriceView)
            addView(priceRow)
        }
    fun bind(
        product: ProductState,
        theme: Theme?
    ) {
        titleView.text = product.brandName
        subtitleView.text = product.productName
        // NoPrice hides the view and clears its text; Auction shows highestBid; OriginalPrice
        // shows lowestPricedVariationPrice.
        currentPriceView.visibility = if (product.currentPrice is PriceState.NoPrice) View.GONE else View.VISIBLE
        currentPriceView.text =  when(val price = product.currentPrice){
            is PriceState.NoPrice -> ""
            is PriceState.Auction -> price.highestBid
            is PriceState.OriginalPrice -> price.lowestPricedVariationPrice
        }
        // All three conditions must hold: an on-sale product with an auction price, or an
        // undiscounted original price, keeps the row hidden.
        val shouldShowPriceRow = product.isOnSale &&
                product.currentPrice is PriceState.OriginalPrice &&
                (product.currentPrice as PriceState.OriginalPrice).discountState is ProductDiscountState.Discounted

        // The row is cleared before its visibility is set, so a recycled card never shows the
        // previous product's discount views.
        priceRow.removeAllViews()
        priceRow.visibility = if (shouldShowPriceRow) View.VISIBLE else View.GONE

        originalPriceView.apply {

            val priceVariation =  (product.basketQuantity as? VariationInfo.Known)
            val variationVisibility = if(priceVariation == null) View.GONE else  View.VISIBLE
            originalPriceView.visibility = variationVisibility
            // Reset first, so a known variation with a null name shows a blank line rather than
            // the previous product's text.
            originalPriceView.text = ""
            priceVariation?.variationName?.run {
                originalPriceView.text = this
            }
        }


        // With a null theme no styling is applied, and the views keep whatever style an earlier
        // bind gave them.
        theme?.let { theme ->
            theme.title?.let {
                ThemeApplier.applyLabelTheme(it, theme.typefaces,titleView)
            }
            theme.subtitle?.let{
                ThemeApplier.applyLabelTheme(it, theme.typefaces,subtitleView)
            }
            // The variation-name view is styled with the subtitle theme, the same as the product
            // name.
            theme.subtitle?.let{
                ThemeApplier.applyLabelTheme(it, theme.typefaces,originalPriceView)
            }
            // Only isOnSale decides between the discounted and the notDiscounted current-price
            // theme, whatever the discount state is.
            val currentPriceTheme = if(product.isOnSale) theme.currentPrice?.discounted else theme.currentPrice?.notDiscounted
            currentPriceTheme?.let {
                ThemeApplier.applyLabelTheme(it, theme.typefaces,currentPriceView)
            }
            // The row's alignment comes from the discounted price theme, mapped onto the matching
            // Gravity constant.
            theme.currentPrice?.discounted?.textAlignment?.let {
                priceRow.gravity = when (it) {
                    ImageAlignment.start -> Gravity.START
                    ImageAlignment.center -> Gravity.CENTER
                    ImageAlignment.end -> Gravity.END
                }
            }
            // The discount views are built only inside the theme block, so with a null theme the
            // row can be visible but empty.
            val originalPrice = product.currentPrice as? PriceState.OriginalPrice
            (originalPrice?.discountState as? ProductDiscountState.Discounted )?.let { discount->
                val pricePrefix = TextView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // The strikethrough covers the whole original price string, from index 0 to
                    // its length.
                    val spannable = SpannableString(discount.originalPrice).apply {
                        setSpan(
                            StrikethroughSpan(),
                            0,
                            discount.originalPrice.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    text = spannable
                }

                // The original-price theme is copied with a fresh padding that keeps only the left
                // value.
                ThemeApplier.applyLabelTheme(theme.originalPrice?.let { it.copy(padding = VennPadding(left = it.padding?.left)) }, theme.typefaces,pricePrefix)
                priceRow.addView(pricePrefix)
                TextView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // The percentage is formatted through a string resource, so its layout can
                    // differ per locale.
                    val priceRowString = context.getString(R.string.product_row_description_discount_percentage_format, discount.percentage)
                    text = priceRowString

                    // A blank separator resource counts as absent; for example, a resource of " "
                    // becomes null and takes the else branch.
                    var additionalStr : String? = context.getString(R.string.product_row_description_discount_format_separator)
                    if (additionalStr.isNullOrBlank()) additionalStr = null

                    // With a separator, the separator view goes in before the percentage view,
                    // both use the percentage theme without padding, and the percentage gets no
                    // start margin.
                    if (additionalStr != null) {
                        val optionalStr = TextView(context).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        }
                        (layoutParams as LayoutParams).apply {
                            marginStart = 0
                        }
                        ThemeApplier.applyLabelTheme(theme.discountPercentage?.copy(padding = null), theme.typefaces,optionalStr)
                        ThemeApplier.applyLabelTheme(theme.discountPercentage?.copy(padding = null), theme.typefaces,this)
                        optionalStr.text = additionalStr
                        priceRow.addView(optionalStr)
                    } else {
                        // optional string missing
                        (layoutParams as LayoutParams).apply {
                            // Without a separator, the theme's left padding becomes the start
                            // margin instead; for example, left 4 gives dpToPx(4) pixels, and a
                            // missing value gives 0.
                            marginStart = theme.discountPercentage?.padding?.left?.let { DimensionUtils.dpToPx(it) } ?: 0
                        }
                        theme.discountPercentage?.let {
                            ThemeApplier.applyLabelTheme(it, theme.typefaces,this)
                        }
                    }
                    // Added last, so the row reads: original price, optional separator,
                    // percentage.
                    priceRow.addView(this)
                }
            }
        }
    }
    companion object {
        /**
         * Converted once when the companion is first loaded, using the display density at that
         * moment.
         */
        private  val DEFAULT_MARGIN = DimensionUtils.dpToPx(8)
    }
}
