/*
 * Assembles a product cell for a given orientation, style and option set, returning a new
 * ProductCardView on each call. Its content layout runs along the orientation with the image tile,
 * then the description; horizontal cells add the action strip after them, while vertical cells put
 * the tile's controls into the image container instead. The children then get the orientation and
 * options, and the theme is looked up in config by style key, falling back to the list theme's
 * cell.
 */
package app.product.cell

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.product.card.description.ProductCardView
import app.product2.Orientation
import app.product2.ProductCardOptions
import app.product2.StyleVariant
import app.settings.AppConfig as VennConfig
import app.ui.TypefaceLoader
import com.dorravex.model.config.ProductCellTheme

class ProductCellFactory(
    private val vennConfig: VennConfig,
    private val typefaces: TypefaceLoader
) {

    fun createCell(
        context: Context,
        orientation: Orientation,
        style: StyleVariant,
        options: ProductCardOptions
    ): ProductItemView {
        val viewHolder = ProductCardView(context)

        viewHolder.contentLayout.apply {
            this.orientation = when(orientation) {
                Orientation.VERTICAL -> LinearLayout.VERTICAL
                Orientation.HORIZONTAL -> LinearLayout.HORIZONTAL
            }
        }

        viewHolder.contentLayout.addView(viewHolder.imageTile)
        viewHolder.contentLayout.addView(viewHolder.descriptionView)

        // Horizontal cells carry the action strip as the third item of the content layout.
        if (orientation == Orientation.HORIZONTAL) {
            viewHolder.contentLayout.addView(viewHolder.actionView)
        }
        viewHolder.addView(viewHolder.contentLayout)

        viewHolder.imageTile.apply {
            controls.applyOrientation(orientation, options)

            // Only the view at index 1 is removed, freeing that slot for the controls that
            // vertical cells insert next.
            if (imageContainer.childCount > 1) {
                imageContainer.removeViewAt(1)
            }

            // Vertical cells show the controls inside the image container
            if (orientation == Orientation.VERTICAL) {
                imageContainer.addView(this.controls, 1)
            }

            // The tags area shows only when the options ask for it.
            detailsLayout.isVisible = options.shouldDisplayTags
            layoutParams = when (orientation) {
                Orientation.VERTICAL ->
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                Orientation.HORIZONTAL ->
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
            }
        }

        viewHolder.apply {
            descriptionView.apply {
                setOrientation(orientation)
            }

            actionView.applyOrientation(orientation, options)
        }

        // getOrDefault falls back only when style.key is absent; a key mapped to null yields null,
        // not the list theme's cell.
        viewHolder.theme = when(orientation) {
            Orientation.VERTICAL ->
                (vennConfig.theme.productCellGridTheme as Map<String, ProductCellTheme?>).getOrDefault(
                    style.key,
                    vennConfig.theme.productListTheme?.gridTheme?.cell
                )
            Orientation.HORIZONTAL ->
                (vennConfig.theme.productCellListTheme as Map<String, ProductCellTheme?>).getOrDefault(
                    style.key,
                    vennConfig.theme.productListTheme?.listTheme?.cell
                )
        }
        viewHolder.typefaces = typefaces
        viewHolder.imageUrl = vennConfig.info.imageScaleType
        return viewHolder
    }
}
