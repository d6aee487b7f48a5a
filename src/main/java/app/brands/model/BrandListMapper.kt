/*
 * Turns an array of brand lists, one per parent, into a BrandListState.Ready, acting as an RxJava
 * Function in which the input at index i holds the brands of parents[i]. The LetterIndexer groups
 * each category's brands into letter rows, which BrandComparator then sorts. Each category gets
 * one banner from the featured-brand config. Scroller letters are built only when the theme
 * defines a scroller.
 */
package app.brands.model

import io.reactivex.functions.Function
import com.dorravex.model.config.CategoryMenuItem

class BrandListMapper(
    private val provider: BrandsViewModel,
    private val parents: List<CategoryMenuItem>
) : Function<Array<Any>, BrandListState> {
    override fun apply(o: Array<Any>): BrandListState {
        val brandCategories = (o as Array<*>).map { it as List<CategoryMenuItem> }
        val reducer = provider.brandsStateReducer

        // When every list is empty, the parents themselves are grouped by letter under one
        // placeholder category instead.
        val brandsList: Map<CategoryMenuItem, List<BrandMapEntry>> = if(brandCategories.all {  it.isEmpty() }) {
            mapOf(
                CategoryMenuItem(
                    id = "",

                    ) to parents.groupByLetter(reducer)
            )
        } else {
            parents.mapIndexed { index, categoryMenuItem ->
                val brands = brandCategories.getOrNull(index) ?: listOf()
                categoryMenuItem to brands.groupByLetter(reducer).sortedWith(BrandComparator())

            }.toMap()
        }

        // Gives one banner per category, in key order. It is Visible only when a featured entry
        // with a matching parentId has both a categoryId and an imageUrl, and Hidden otherwise.
        val banners : List<BannerState> = brandsList.keys.flatMap {
            val categoryItem = reducer.vennConfig.info.brandParentFeaturedBrand.firstOrNull { c ->                c.parentId == it.id
            }
            val categoryId = categoryItem?.categoryId
            val imageUrl = categoryItem?.imageUrl
            if(categoryId != null && imageUrl != null) {
                return@flatMap listOf(
                    BannerState.Visible(
                        imageUrl = imageUrl,
                        categoryId = categoryId
                    )
                )
            }
            return@flatMap listOf(
                BannerState.Hidden
            )

        }

        // Category titles become the keys, so with associate a repeated title keeps the last
        // category's rows.
        val map = brandsList.entries.associate { (key, value) -> key.title to value}

        val scrollerEnabled = reducer.vennConfig.theme.brandsTheme?.scroller != null
        val fastScrollerState: List<BrandsFastScrollerState> = if(!scrollerEnabled)  listOf() else {
            brandsList.values.map {rows ->
                // Letters with non-alphanumeric characters are left out of the scroller
                BrandsFastScrollerState(
                    rows.asSequence().filter { !it.letter.contains(Regex("[^a-zA-Z0-9]")) }.map { it.letter }.toList()
                )
            }.toList()
        }
        return BrandListState.Ready(
            brands = map,
            banners = banners,
            fastScrollerState = fastScrollerState,
            vennConfig = reducer.vennConfig
        )
    }

    private fun List<CategoryMenuItem>.groupByLetter(reducer: LetterIndexer) = this.groupBy {
        reducer.indexLetter(it)
    }.map { (letter, items) ->  BrandMapEntry(
        letter.toString(),
        items.map { child -> BrandState(
            child.id,
            child.title,
            false
        )}
    )}
}
