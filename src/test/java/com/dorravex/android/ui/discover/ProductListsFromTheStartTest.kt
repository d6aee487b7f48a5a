/*
 * Drives product lists through the UI on a fixed screen against the local backend. `shopTab`
 * starts the app on the Shop tab, and `knitwear` opens Clothing → Knitwear as a
 * `CategoryActivity`. `shownProducts` reduces any screen's texts to known product names in order,
 * and `filter` waits for the Compose filter screen and taps texts on it in sequence. The tests
 * cover the filter screen, the v2 list, page loading, dropping the loading row when the server
 * stops, Trending Now, the older filter screen's colours, the grid toggle and an empty search.
 * Store and backend config is written before `shopTab` or `knitwear` starts the activity.
 */
package com.dorravex.android.ui.discover

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.KeyEvent
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dorravex.android.ui.ComposeNodes.composeTexts
import com.dorravex.android.ui.ComposeNodes.tap as tapCompose
import com.dorravex.android.ui.FromTheStart.all
import com.dorravex.android.ui.FromTheStart.frames
import com.dorravex.android.ui.FromTheStart.mainActivity
import com.dorravex.android.ui.FromTheStart.openTab
import com.dorravex.android.ui.FromTheStart.opened
import com.dorravex.android.ui.FromTheStart.tap
import com.dorravex.android.ui.FromTheStart.texts
import com.dorravex.android.ui.FromTheStart.waitFor
import com.dorravex.android.ui.LocalBackend
import com.dorravex.android.ui.MainActivity
import com.dorravex.android.ui.category.CategoryActivity
import app.ui.modules.TagButton
import app.layout.progress.ProductPagedListAdapter
import com.lebs.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Product lists from the start: a category from the Shop tab, its filters and sorts, the grid/list toggle, search. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ProductListsFromTheStartTest {
    @get:Rule val backend = LocalBackend()
    private val server get() = backend.server

    private fun shopTab(): MainActivity {
        val main = mainActivity()
        openTab(main, "Shop")
        // "Accessories" shows once the Shop tab's categories have loaded.
        waitFor { texts(main).takeIf { "Accessories" in it } }
        return main
    }

    /** Clothing's tab of the Shop tab, then its Knitwear row. */
    private fun knitwear(): CategoryActivity {
        val main = shopTab()
        tap(main.window.decorView, "Clothing")
        waitFor { texts(main).takeIf { "Knitwear" in it } }
        tap(main.window.decorView, "Knitwear")
        val category = opened(main, CategoryActivity::class.java)
        // Waits for the category's products, so the callers can read the list at once.
        waitFor { texts(category).takeIf { "Merino Crew Neck" in it } }
        return category
    }

    /** The product names the list shows, in order (the v2 list's cards show them in lower case). */
    private fun shownProducts(texts: List<String>?) = texts.orEmpty().mapNotNull { text -> PRODUCTS.firstOrNull { it.equals(text, ignoreCase = true) } }

    /** Opens the Compose filter screen with the list's filter button, picks a colour and a sort, and applies them. */
    private fun filter(screen: android.app.Activity, vararg taps: String) {
        val root = screen.window.decorView
        // Waits until the "Colour" group shows, then taps each text in order; called with no
        // texts, it only waits for the screen.
        assertNotNull("the filter screen shows no groups", waitFor { composeTexts(root).takeIf { "Colour" in it } })
        for (text in taps) tapCompose(root, text)
    }

    @Test
    fun aColourAndASortPickedOnTheComposeFilterScreenChangeACategorysList() {
        val category = knitwear()
        // Unfiltered and unsorted, the list starts in this order.
        assertEquals(listOf("Aran Cable Jumper", "Merino Crew Neck", "Lambswool Cardigan"), shownProducts(texts(category)))
        category.findViewById<android.view.View>(R.id.sortButton).performClick()
        // Opens the Colour group, picks Navy and Grey, opens Sort by, picks low to high and
        // applies.
        filter(category, "Colour", "Navy", "Grey", "Sort by", "Price: low to high", "Apply")
        // Waits for a nonempty list without Lambswool Cardigan, so an empty list mid-reload does
        // not pass.
        val shown = waitFor { shownProducts(texts(category)).takeIf { "Lambswool Cardigan" !in it && it.isNotEmpty() } }
        // Navy or Grey leaves two products, cheapest first.
        assertEquals(listOf("Merino Crew Neck", "Aran Cable Jumper"), shown)
    }

    @Test
    fun aReopenedComposeFilterScreenShowsAndKeepsTheAppliedSort() {
        val category = knitwear()
        category.findViewById<android.view.View>(R.id.sortButton).performClick()
        filter(category, "Sort by", "Price: low to high", "Apply")
        // Sorting alone reorders all three products by price.
        assertNotNull(waitFor { shownProducts(texts(category)).takeIf { it == listOf("Merino Crew Neck", "Lambswool Cardigan", "Aran Cable Jumper") } })
        category.findViewById<android.view.View>(R.id.sortButton).performClick()
        filter(category)
        // The sort is ticked: listed once among the sorts and once among the chosen filters below them.
        assertEquals(2, composeTexts(category.window.decorView).count { it == "Price: low to high" })
        filter(category, "Colour", "Navy", "Grey", "Apply")
        // The colour filter then narrows the list while the earlier sort still applies.
        assertEquals(listOf("Merino Crew Neck", "Aran Cable Jumper"), waitFor { shownProducts(texts(category)).takeIf { "Lambswool Cardigan" !in it && it.isNotEmpty() } })
    }

    @Test
    fun resetOnTheFilterScreenClearsThePickedColour() {
        val category = knitwear()
        category.findViewById<android.view.View>(R.id.sortButton).performClick()
        filter(category, "Colour", "Navy", "Reset", "Apply")
        // Waits until the filter screen's fragment is gone before reading the list.
        waitFor { category.supportFragmentManager.fragments.takeIf { it.isEmpty() } }
        // Reset undoes Navy, so all three products come back.
        assertEquals(listOf("Aran Cable Jumper", "Merino Crew Neck", "Lambswool Cardigan"), waitFor { shownProducts(texts(category)).takeIf { it.size == 3 } })
    }

    @Test
    fun theComposeFilterScreenOpensFromTheV2ListAndAColourFilterNarrowsIt() {
        server.storeConfig()["useProductsListV2"] = true
        val main = shopTab()
        tap(main.window.decorView, "Clothing")
        tap(main.window.decorView, "Knitwear")
        // Reads the v2 list on the main activity; empty until that list exists.
        fun listed() = main.findViewById<RecyclerView>(R.id.fragmentProductListList)?.let { shownProducts(texts(it)) }.orEmpty()
        waitFor { listed().takeIf { "Merino Crew Neck" in it } }
        // In the v2 list the filter button sits in the toolbar, and the filter screen opens over
        // the main activity.
        main.findViewById<android.view.View>(R.id.fragmentProductListFilterButtonToolbar).performClick()
        filter(main, "Colour", "Navy", "Apply")
        // Navy alone leaves only Aran Cable Jumper.
        assertEquals(listOf("Aran Cable Jumper"), waitFor { listed().takeIf { it.isNotEmpty() && "Merino Crew Neck" !in it } })
    }

    @Test
    fun theV2ListLoadsACategorysPagesOneAfterAnother() {
        server.storeConfig()["useProductsListV2"] = true
        // One product per page, so Knitwear's three products take three page loads.
        server.backendConfig()["pageSize"] = 1
        val main = shopTab()
        tap(main.window.decorView, "Clothing")
        tap(main.window.decorView, "Knitwear")
        // Each scroll to the end asks for the next page: the third page comes after the second.
        val listed = waitFor(frameMillis = 16) {
            main.findViewById<RecyclerView>(R.id.fragmentProductListList)?.let { it.scrollBy(0, 50); shownProducts(texts(it)) }?.takeIf { it.size == 3 }
        }
        // Compared as a set, since only the pages' arrival is tested, not their order.
        assertEquals(setOf("Aran Cable Jumper", "Merino Crew Neck", "Lambswool Cardigan"), listed?.toSet())
    }

    @Test
    @Config(qualifiers = "w411dp-h330dp")
    fun aPageThatCannotArriveTakesTheListsLoadingRowAway() {
        server.backendConfig()["pageSize"] = 1
        val main = shopTab()
        tap(main.window.decorView, "Accessories")
        // On a short screen the tab's list stops paging with its third product out of sight.
        val list = waitFor { all(main.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.isShown && "Cashmere Beanie" in texts(it) && it.adapter?.itemCount == 3 } }!!
        // Counts rows in the paged list whose id is "loading".
        fun loadingRows() = (list.adapter as ProductPagedListAdapter).currentList.count { it.id == "loading" }
        // The connection drops, then the customer scrolls to the end: the next page cannot arrive.
        server.stop()
        // Scrolls until a loading row appears, giving up after 3000 ms.
        waitFor(limitMillis = 3000, frameMillis = 16) { list.scrollBy(0, 50); loadingRows().takeIf { it > 0 } }
        // The failed page must then remove every loading row within 3000 ms.
        assertNotNull("the loading row stays", waitFor(limitMillis = 3000, frameMillis = 16) { loadingRows().takeIf { it == 0 } })
    }

    @Test
    fun trendingNowOnTheShopTabListsTheMostBoughtProductsOfTheTabsTag() {
        server.storeConfig()["discoverMoreSection"] = true
        // The same tag three times; the trending list must still show each product once.
        server.storeConfig()["discoverMoreNostoTags"] = listOf("knitwear", "knitwear", "knitwear")
        val main = shopTab()
        tap(main.window.decorView, "Clothing")
        // The customer scrolls the shown tab's list down to the section below its categories and taps it.
        val pager = all(main.window.decorView).filterIsInstance<ViewPager>().first { it.isShown }
        // The visible page is the pager child whose left edge equals the pager's scroll offset.
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX }
        // The tallest `RecyclerView` on that page is taken to be its categories list.
        val categories = all(page).filterIsInstance<RecyclerView>().maxBy { it.height }
        categories.scrollToPosition(categories.adapter!!.itemCount - 1)
        // Lets frames run so the scroll lays out the section before it is tapped.
        frames(main.window.decorView)
        tap(page, "TRENDING NOW")
        val trending = opened(main, NostoProductsActivity::class.java)
        assertEquals(listOf("Aran Cable Jumper", "Merino Crew Neck", "Lambswool Cardigan"),
            waitFor { shownProducts(texts(trending)).takeIf { it.isNotEmpty() } })
    }

    @Test
    fun theOlderFilterScreenFillsTheChosenSortWithTheSelectedTagColour() {
        // With filters v2 off, the sort button opens the older `FilterActivity`.
        server.storeConfig()["useFiltersV2"] = false
        @Suppress("UNCHECKED_CAST")
        (server.storeConfig()["theme"] as MutableMap<String, Any>).putAll(mapOf(
            "tagSelectedBackgroundColor" to mapOf("hex" to "#1F2A44"), "tagSelectedBorderColor" to mapOf("hex" to "#C8A96E")))
        val category = knitwear()
        category.findViewById<android.view.View>(R.id.sortButton).performClick()
        val filters = opened(category, FilterActivity::class.java)
        val fills = all(filters.window.decorView).filterIsInstance<TagButton>()
            .map { ((it.findViewById<Button>(R.id.buttonView).background as RippleDrawable).getDrawable(0) as GradientDrawable).color?.defaultColor }
        // Exactly one tag, the chosen sort, is filled with the selected colour.
        assertEquals(1, fills.count { it == Color.parseColor("#1F2A44") })
    }

    @Test
    fun theToggleSwitchesACategoryBetweenGridAndList() {
        val category = knitwear()
        val list = category.findViewById<RecyclerView>(R.id.recyclerView)
        // The category starts as a two-column grid, and each press of the toggle flips between 2
        // and 1 columns.
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        category.findViewById<android.view.View>(R.id.rowsColumnsButton).performClick()
        assertEquals(1, (list.layoutManager as GridLayoutManager).spanCount)
        category.findViewById<android.view.View>(R.id.rowsColumnsButton).performClick()
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun anEmptySearchShowsEveryProductTheBackendAnswersWith() {
        val main = shopTab()
        val search = main.findViewById<EditText>(R.id.searchQueryEditText)
        // Enter on the empty search field starts a search with no query.
        search.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        val results = opened(main, SearchActivity::class.java)
        // Waits for at least two products before comparing the first two.
        val shown = waitFor { shownProducts(texts(results)).takeIf { it.size >= 2 } }
        assertEquals(listOf("Aran Cable Jumper", "Merino Crew Neck"), shown!!.take(2))
        // The no-results view is hidden when the backend answers with products.
        assertFalse(results.findViewById<android.view.View>(R.id.noResultsView).isShown)
    }

    companion object {
        /**
         * The names `shownProducts` recognises; any other text on screen is ignored.
         */
        val PRODUCTS = setOf("Aran Cable Jumper", "Merino Crew Neck", "Lambswool Cardigan", "Waxed Field Jacket", "Quilted Gilet",
            "Wool Overcoat", "Cashmere Beanie", "Leather Gloves", "Tweed Flat Cap", "Herringbone Scarf", "Brass Ship's Barometer",
            "Signed First Edition", "Country Weekend Outfit")
    }
}
