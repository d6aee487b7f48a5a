/*
 * Brand list rows: a category menu brand or a titled header.
 */
package app.brands

import com.dorravex.model.config.CategoryMenuItem

sealed class BrandListItem {
    data class BrandItem(@JvmField val categoryMenuItem: CategoryMenuItem) : BrandListItem()
    data class BrandHeaderItem(@JvmField val title: String) : BrandListItem()
}
