/*
 * Defines four kinds of row for the brand list: a section header, a brand item, a featured banner
 * and a fast scroller range of letters. Each row carries Typefaces and an optional theme, which is
 * null when the config defines none.
 */
package app.brands.ui

import app.brands.model.BannerState
import app.brands.model.BrandState
import app.homepage.Typefaces
import com.dorravex.model.config.theme.brands.FeaturedBrandTheme
import com.dorravex.model.config.theme.brands.ListCellTheme
import com.dorravex.model.config.theme.brands.ListSectionHeaderTheme
import com.dorravex.model.config.theme.brands.ScrollerTheme

sealed class BrandListRow {
    data class SectionRow constructor(@JvmField val text: kotlin.String, @JvmField val typefaces: Typefaces, @JvmField val style: ListSectionHeaderTheme?) : BrandListRow()
    data class ItemRow constructor(@JvmField val state: BrandState, @JvmField val typefaces: Typefaces, @JvmField val style: ListCellTheme?) : BrandListRow()
    /**
     * Takes only BannerState.Visible, so a Hidden banner can never become a row.
     */
    data class FeaturedBrandRow constructor(@JvmField val title: kotlin.String, @JvmField val style: FeaturedBrandTheme?, @JvmField val data: BannerState.Visible, @JvmField val typefaces: Typefaces): BrandListRow()
    data class FastScrollerRow constructor(@JvmField val range: List<kotlin.String>, @JvmField val scrollerTheme: ScrollerTheme?, @JvmField val typefaces: Typefaces): BrandListRow()
}
