package app.brands.ui

import app.brands.model.BannerState
import app.brands.model.BrandState
import app.homepage.Typefaces
import com.dorravex.model.config.theme.brands.FeaturedBrandTheme
import com.dorravex.model.config.theme.brands.ListCellTheme
import com.dorravex.model.config.theme.brands.ListSectionHeaderTheme
import com.dorravex.model.config.theme.brands.ScrollerTheme

/**
 * Rows the brand list renders: section headers, brand items, a featured-brand banner and the fast
 * scroller. Theme styles may be null. FeaturedBrand takes only a Visible banner.
 */
sealed class BrandListRow {
    data class Section constructor(val text: kotlin.String, val typefaces: Typefaces, val style: ListSectionHeaderTheme?) : BrandListRow()
    data class Item constructor(val state: BrandState, val typefaces: Typefaces, val style: ListCellTheme?) : BrandListRow()
    data class FeaturedBrand constructor(val title: kotlin.String, val style: FeaturedBrandTheme?, val data: BannerState.Visible, val typefaces: Typefaces): BrandListRow()
    data class FastScroller constructor(val range: List<kotlin.String>, val scrollerTheme: ScrollerTheme?, val typefaces: Typefaces): BrandListRow()
}
