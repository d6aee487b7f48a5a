package app.productresults

import androidx.recyclerview.widget.RecyclerView
import app.settings.AppConfig
import app.ui.account.dpToPx

/**
 * Pads a product list by the theme's cell spacing: the grid's when more than one column shows,
 * the list's otherwise, in dp, 8 dp when the theme sets none. Half of it goes around the list so
 * the outer cells sit as far from the edges as from each other; a padding given as an argument
 * replaces the theme's on that axis. Rows scroll under the padding.
 */
fun RecyclerView.setPaddingForProducts(
    vennConfig: AppConfig,
    horizontalPadding: Int?,
    verticalPadding: Int?,
    columnCount: Int
) {
    val theme = vennConfig.theme.productListTheme
    val spacing = (if (columnCount > 1) theme?.gridTheme?.cellSpacing else theme?.listTheme?.cellSpacing) ?: 8
    val half = dpToPx(spacing) / 2
    setPadding(horizontalPadding ?: half, verticalPadding ?: half, horizontalPadding ?: half, verticalPadding ?: half)
    clipToPadding = false
}
