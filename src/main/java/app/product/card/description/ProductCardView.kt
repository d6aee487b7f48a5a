/*
 * Assembles a product card from an image tile with overlay controls and tag labels, a
 * DescriptionLayout and an ActionButtonsView, all wired to one listener. Callers set theme,
 * imageUrl and typefaces before calling bind, and bind throws if the lateinit typefaces was never
 * assigned. bind applies the border and elevation, styles and loads the image only when the
 * product has a URL, and rebuilds the tags. It then hands text to the description, hands buttons
 * to the action view, and sets the click and wishlist state.
 */
package app.product.card.description

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.product.cell.ProductItemView
import app.product2.ProductState
import app.ui.DimensionUtils
import app.ui.ImageViewLoader
import app.ui.ThemeApplier
import app.ui.TypefaceLoader
import app.ui.modules.parseColorOrDefault
import app.ui.setAspectRatioScaleType as setScaleTypeByName
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.google.android.material.card.MaterialCardView
import com.lebs.android.R
import com.dorravex.model.config.ProductCellTheme

class ProductCardView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr), ProductItemView {

    val descriptionView: DescriptionLayout = DescriptionLayout(context)
    val actionView: ActionButtonsView = ActionButtonsView(context)
    val imageTile:ProductImageCard =  ProductImageCard(context, null, 0, 0, 12)
    val contentLayout: LinearLayout = LinearLayout(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

    }

    var theme: ProductCellTheme? = null
    /**
     * bind passes this to setScaleTypeByName as a scale-type name; the loaded image comes from
     * productState.imageUrl instead.
     */
    var imageUrl: String? = null
    /**
     * Must be assigned before bind, which reads it to style the tags and the description.
     */
    lateinit var typefaces: TypefaceLoader

    companion object
    {
        // Six dp converted to pixels once; bind overrides it when the theme has an elevation.
        private val Default_ELEVATION = DimensionUtils.dpToPx(6).toFloat()
    }
    init {
        cardElevation = Default_ELEVATION
        // Turns off the extra padding the card would otherwise add to keep content clear of its
        // rounded corners.
        preventCornerOverlap = false
    }

    interface DescriptionListener {
        fun onCardClicked(productState: ProductState)
        fun onTagSelected(productState: ProductState, index: Int)
        fun onAddToCartClicked(productState: ProductState)
        fun onFavoriteClicked(productState: ProductState)
    }

    /**
     * Wraps the product state so the click listener below captures the product from this bind.
     */
    data class DescriptionViewConfig(
        val productState: ProductState
    )

    override fun getView(): View = this

    override fun bind(
        productState: ProductState,
        interactionListener: DescriptionListener
    ){
        val cfg = DescriptionViewConfig(
            productState = productState
        )
        // Border values change only when both the theme and its borderStyle exist; a missing
        // colour becomes transparent and a missing width becomes 0.
        this.theme?.let { themeConfig ->
            themeConfig.borderStyle?.let { borderStyle ->
                this.strokeColor =  borderStyle.color?.parseColorOrDefault() ?: Color.TRANSPARENT
                this.strokeWidth = borderStyle.width ?: 0
            }
        }

        // The theme elevation is in dp and is converted to pixels before it replaces the default.
        theme?.elevation?.run {
            this@ProductCardView.cardElevation = DimensionUtils.dpToPx(dpValue).toFloat()
        }

        val imageTheme = this.theme?.image
        val typefaces = this.typefaces
        val itemAspectMode = this.imageUrl;

        // The overlay controls are bound before the URL check, so they update even when there is
        // no image.
        imageTile.controls.bind(productState, interactionListener)

        // The styling, placeholder, scale type, padding and loading below all apply only to a
        // non-blank image URL.
        if(!productState.imageUrl.isNullOrBlank()){
            val imageTheme = imageTheme
            if (imageTheme != null) {
                ThemeApplier.applyImageTheme(
                    imageTheme,
                    this.imageTile.productImage
                )
            }
            // The image gets a new drawee hierarchy on each bind, with the white placeholder shown
            // until the load finishes.
            this.imageTile.productImage.hierarchy =
                GenericDraweeHierarchyBuilder(
                    imageTile.resources
                )
                    .setPlaceholderImage(imageTile.context.getDrawable(R.mipmap.placeholder_white))
                    .build()

            itemAspectMode?.let { mode ->
                this.imageTile.productImage.setScaleTypeByName(mode)
            }
            // Each padding side is in dp; a missing side becomes 0 pixels.
            imageTheme?.padding?.let { padding ->
                this.imageTile.productImage.setPaddingRelative(
                    padding.left?.let { DimensionUtils.dpToPx(it) } ?: 0,
                    padding.top?.let { DimensionUtils.dpToPx(it) } ?: 0,
                    padding.right?.let { DimensionUtils.dpToPx(it) } ?: 0,
                    padding.bottom?.let { DimensionUtils.dpToPx(it) } ?: 0
                )
            }
            ImageViewLoader.loadUrl(
                this.imageTile.productImage,
                productState.imageUrl, null, null, 6
            )
        }

        // Clear old tags
        this.imageTile.detailsLayout.removeAllViews()

        // Tags are cleared above and rebuilt here, centred in the details layout.
        this.imageTile.detailsLayout.gravity = Gravity.CENTER
        productState.tags.forEachIndexed { index, tag ->
            val tagView = with(imageTile) {
                TextView(imageTile.context).apply {
                    text = tag.label
                }
            }
            ThemeApplier.applyLabelTheme(
                tag.theme,
                typefaces,
                tagView
            )
            tagView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            }

            this.imageTile.detailsLayout.addView(tagView)
            // add margin here
            if ((productState.tags.size > 1) && (index != productState.tags.size - 1)) {
                this.imageTile.detailsLayout.addView(
                    View(this.imageTile.context).apply {
                        layoutParams = ViewGroup.LayoutParams(ProductImageCard.horizontalMargin, 0)
                    }
                )
            }
        }
        // This runs outside the URL check, so the image theme, possibly null, is applied even when
        // no image is loaded.
        ThemeApplier.applyImageTheme(
            imageTheme,
            this.imageTile.productImage
        )
        // Only the text-related parts of the cell theme are passed on, together with this card's
        // typefaces.
        descriptionView.bind(
            product = cfg.productState,
            theme = theme?.run{
                DescriptionLayout.Theme(
                    title = title,
                    subtitle = subtitle,
                    originalPrice = originalPrice,
                    discountPercentage = discountPercentage,
                    currentPrice = currentPrice,
                    typefaces
                )
            }
        )
        this.actionView?.bind (
            state = productState,
            listener = interactionListener
        )
        // The click listener is replaced on every bind so it always reports the product currently
        // shown.
        setOnClickListener{
            interactionListener.onCardClicked(cfg.productState)
        }
        val isWishlisted = productState.isInWishlist
        // The wishlist icon colour comes from the discounted price's text colour, falling back to
        // black, and the same rule colours the image controls below.
        val color = theme?.run {
            currentPrice?.discounted?.textStyle?.textColor?.parseColorOrDefault()
        } ?: Color.BLACK
        actionView.setWishlisted(isWishlisted, color)

        this.imageTile.controls.setWishlisted(
            productState.isInWishlist,theme?.run {
            currentPrice?.discounted?.textStyle?.textColor?.parseColorOrDefault()
        } ?: Color.BLACK
        )
    }
}
