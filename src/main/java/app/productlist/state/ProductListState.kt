/*
 * Models the product list screen as either loading or ready. The ready state bundles what the
 * screen draws, together with paging, basket and filter data. The ready state can only change
 * through copying.
 */
package app.productlist.state

import app.product2.Orientation
import com.dorravex.model.config.ProductListThemeNavigationBar

internal sealed class ProductListState {
    object Loading : ProductListState()
    /**
     * All properties are vals and equality is structural, so any change means a copy, and two
     * snapshots with equal fields compare equal.
     */
    data class Ready(
        val title: String,
        val products: List<ProductListItem>,
        @JvmField
        val orientation: Orientation,
        @JvmField
        val hasMoreProducts: Boolean,
        val navigationBarTheme: ProductListThemeNavigationBar?,
        val basketProductsCount: Int,
        val hasFiltersApplied: Boolean,
    ) : ProductListState() {
        fun getOrientation(): Orientation = orientation

        fun getHasMoreProducts(): Boolean = hasMoreProducts

        /**
         * For example, mask 5 (1 + 4) keeps the receiver's title and orientation and takes the
         * other five values from the arguments. If a bit is clear for title, products or
         * orientation and the argument is null, the !! throws a NullPointerException.
         */
        companion object {
            /**
             * The copy that Java callers make, with the defaults mask of copy: each set bit keeps
             * the receiver's value of that property (bit 1 title, 2 products, 4 orientation,
             * 8 hasMoreProducts, 16 navigationBarTheme, 32 basketProductsCount, 64
             * hasFiltersApplied).
             */
            @JvmStatic
            @JvmName("copy\$default")
            fun copyWithDefaults(
                ready: Ready,
                title: String?,
                products: List<ProductListItem>?,
                orientation: Orientation?,
                hasMoreProducts: Boolean,
                navigationBarTheme: ProductListThemeNavigationBar?,
                basketProductsCount: Int,
                hasFiltersApplied: Boolean,
                mask: Int,
            ): Ready = ready.copy(
                title = if (mask and 1 != 0) ready.title else title!!,
                products = if (mask and 2 != 0) ready.products else products!!,
                orientation = if (mask and 4 != 0) ready.orientation else orientation!!,
                hasMoreProducts = if (mask and 8 != 0) ready.hasMoreProducts else hasMoreProducts,
                navigationBarTheme = if (mask and 16 != 0) ready.navigationBarTheme else navigationBarTheme,
                basketProductsCount = if (mask and 32 != 0) ready.basketProductsCount else basketProductsCount,
                hasFiltersApplied = if (mask and 64 != 0) ready.hasFiltersApplied else hasFiltersApplied,
            )
        }
    }
}
