package app.productlist.state

import app.product2.Orientation
import com.dorravex.model.config.ProductListThemeNavigationBar

internal sealed class ProductListState {
    object Loading : ProductListState()
    data class Ready(
        val title: String,
        val products: List<ProductListItem>,
        val orientation: Orientation,
        val hasMoreProducts: Boolean,
        val navigationBarTheme: ProductListThemeNavigationBar?,
        val basketProductsCount: Int,
        val hasFiltersApplied: Boolean,
    ) : ProductListState()
}
