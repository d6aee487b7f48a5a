/*
 * Checks the home tab against the "homepage" list in the local backend's store config: one view
 * per configured module, each filled from the backend. homeModules waits for the list container to
 * gain children. The helpers find a module by class, or by simple class name where the class is
 * not imported. They also count what a module's recycler, pager or images hold. Counts go through
 * waitFor because each module fills in after its own request returns. The link test taps the first
 * clickable view in a module and reads the intent or fragment the tap produced.
 */
package com.dorravex.android.ui

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.blog.ui.BlogPostFragment
import app.ui.modules.BannerView
import app.ui.modules.BlogCarouselView
import app.ui.modules.BookmarksRowView
import app.ui.modules.CategoryGridView
import app.ui.modules.FixedWidthButton
import app.ui.modules.PlaceholderView
import app.ui.modules.ProductGridView
import com.dorravex.android.ui.FromTheStart.mainActivity
import com.dorravex.android.ui.FromTheStart.opened
import com.dorravex.android.ui.FromTheStart.texts
import com.dorravex.android.ui.FromTheStart.waitFor
import com.dorravex.android.ui.category.CategoryActivity
import com.dorravex.android.ui.common.widget.BookmarkView
import com.dorravex.android.ui.module.widget.VCategoryRow
import com.dorravex.android.ui.product.ProductActivity
import com.facebook.drawee.view.SimpleDraweeView
import com.lebs.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home tab: every module of the store's home page filled from the backend, and a tap on each kind of link. */
@RunWith(RobolectricTestRunner::class)
class HomePageTest {
    @get:Rule val backend = LocalBackend()
    /**
     * A getter because the rule assigns server only in before(), after this instance is built.
     */
    private val server get() = backend.server

    private fun homeModules(main: MainActivity): List<View> {
        // Returns once the container has at least one child. A timeout gives null, and !! fails
        // the test.
        val list = waitFor { main.findViewById<LinearLayout>(R.id.listContainer)?.takeIf { it.childCount > 0 } }!!
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * single() throws unless exactly one module has the type, so each lookup also asserts that the
     * module is unique.
     */
    private inline fun <reified V : View> List<View>.module(): V = filterIsInstance<V>().single()

    /**
     * Includes the view itself, then its descendants depth first, parents before children.
     */
    private fun <V : View> descendants(view: View, type: Class<V>): List<V> =
        listOfNotNull(type.takeIf { it.isInstance(view) }?.cast(view)) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { descendants(view.getChildAt(it), type) } else emptyList()

    /**
     * Expects exactly one RecyclerView in the module. It reads the adapter's count, so rows not
     * yet laid out still count.
     */
    private fun itemCount(module: View) = descendants(module, RecyclerView::class.java).single().adapter!!.itemCount

    @Test
    fun everyHomeModuleShowsItsContentFromTheBackend() {
        // A customer saves a product of the home page and looks at it: the saved and recently viewed rows then have it.
        val first = mainActivity()
        val grid = homeModules(first).module<ProductGridView>()
        waitFor { texts(grid).takeIf { "Aran Cable Jumper" in it } }
        // The bookmark icon of the first card saves that product.
        descendants(grid, BookmarkView::class.java).first().findViewById<View>(R.id.bookmarkImageView).performClick()
        // The first clickable view in the grid opens the product page.
        descendants(grid, View::class.java).first { it.hasOnClickListeners() }.performClick()
        val product = opened(first, ProductActivity::class.java)
        // Waits for the price so the product page has loaded before the home page is built again.
        waitFor { texts(product).takeIf { "£89.00" in it } }

        // A second MainActivity from the splash builds the home page again, now with the saved and
        // viewed product.
        val modules = homeModules(mainActivity())
        @Suppress("UNCHECKED_CAST")
        val configured = (server.storeConfig()["homepage"] as List<Map<String, Any>>).map { it["moduleType"] }
        // There is one view per configured module, and none is a PlaceholderView, so every
        // configured type is known.
        assertEquals(configured.size, modules.size)
        assertTrue(modules.none { it is PlaceholderView })

        // Keyed by simple class name. If two modules shared a class, associateBy would keep the
        // last.
        val byName = modules.associateBy { it.javaClass.simpleName }
        assertEquals(2, descendants(byName.getValue("ImageCarouselView"), ViewPager::class.java).single().adapter!!.count)
        assertEquals(2, descendants(byName.getValue("StackImageView"), SimpleDraweeView::class.java).count { it.hasOnClickListeners() })
        assertEquals(listOf("Free delivery on orders over £100"), texts(byName.getValue("BannerView")))
        // The banner's own colour shows behind its text: the frame inside paints nothing over it.
        assertNull(byName.getValue("BannerView").findViewById<View>(R.id.bannerView).background)
        // The category row: its category's title and products.
        val row = modules.module<VCategoryRow>()
        // The row's first text is its category's title. This waits until it is non-empty.
        assertEquals("Knitwear", waitFor { texts(row).firstOrNull()?.takeIf { it.isNotEmpty() } })
        assertEquals(3, waitFor { itemCount(row).takeIf { it > 0 } })
        assertTrue(waitFor { texts(modules.module<CategoryGridView>()).takeIf { it.size == 4 } }!!
            .containsAll(listOf("New In", "Knitwear", "Outerwear", "Accessories")))
        assertEquals(3, waitFor { itemCount(byName.getValue("CategoryCarouselView")).takeIf { it > 0 } })
        // One item, the product bookmarked at the start of this test.
        assertEquals(1, waitFor { itemCount(byName.getValue("BookmarksRowView")).takeIf { it > 0 } })
        assertEquals(1, waitFor { itemCount(byName.getValue("ProductRecommendationsView")).takeIf { it > 0 } })
        // The photo grid shows the four most viewed products.
        val photos = descendants(byName.getValue("ProductPhotoGridView"), SimpleDraweeView::class.java)
        // Only images bound to a product have a click listener, so this waits until four are
        // bound.
        assertEquals(4, waitFor { photos.count { it.hasOnClickListeners() }.takeIf { it == 4 } })
        assertEquals(listOf("Knitwear", "Outerwear", "Accessories"), texts(byName.getValue("ButtonBarView")))
        assertEquals(listOf("Northfold", "Larkmoor"), texts(byName.getValue("HorizontalButtonStackView")))
        assertEquals(listOf("Shop the sale"), texts(modules.module<FixedWidthButton>()))
        assertEquals(listOf("Made to last: read how we choose our mills"), texts(byName.getValue("ProductAttributeView")))
        // Instagram: the strip and the grid show the account's posts.
        assertEquals(3, waitFor { itemCount(byName.getValue("FourSixtyView")).takeIf { it > 0 } })
        assertEquals(3, waitFor { descendants(byName.getValue("ImageGridModuleView"), SimpleDraweeView::class.java).size.takeIf { it > 0 } })
        // The blog carousel: one page for each post, newest first.
        val pager = descendants(modules.module<BlogCarouselView>(), ViewPager::class.java).single()
        // Waits until the pager's adapter holds the posts.
        assertEquals(4, waitFor { pager.adapter!!.count.takeIf { it > 0 } })
        assertEquals("The autumn edit", texts(pager.getChildAt(0)).first())
    }

    @Test
    fun aNewCustomerHasNoSavedRowAndAnUnknownModuleShowsItsType() {
        @Suppress("UNCHECKED_CAST")
        val homepage = server.storeConfig()["homepage"] as MutableList<Any>
        // Inserting an unknown type, VLookbook, at index 0 makes the home page show a
        // PlaceholderView with that type as its text.
        homepage.add(0, mapOf("moduleType" to "VLookbook", "attributes" to emptyMap<String, Any>()))
        val modules = homeModules(mainActivity())
        assertEquals(listOf("VLookbook"), texts(modules.module<PlaceholderView>()))
        // A new customer has saved nothing, so no bookmarks row is shown even though the config
        // lists one.
        assertTrue(modules.none { it is BookmarksRowView })
        // Worked example: with N entries configured, the insert makes N+1. The placeholder takes
        // the new entry and the bookmarks row drops out, leaving N views, that is homepage.size -
        // 1.
        assertEquals(homepage.size - 1, modules.size)
    }

    @Test
    fun aCategoryCarouselWithoutCategoriesShowsAnEmptyRow() {
        // Replaces the whole home page with one category carousel whose id list is empty.
        server.storeConfig()["homepage"] = listOf(mapOf("moduleType" to "VCategoriesCarousel", "attributes" to mapOf("categoryIds" to emptyList<String>())))
        val carousel = homeModules(mainActivity()).single()
        // The carousel module is still built; its recycler's adapter holds 0 items.
        assertEquals(0, itemCount(carousel))
    }

    @Test
    fun eachKindOfLinkOpensItsScreen() {
        val main = mainActivity()
        val modules = homeModules(main)

        // A banner and a button link to a category.
        descendants(modules.module<BannerView>(), View::class.java).first { it.hasOnClickListeners() }.performClick()
        // nextStartedActivity removes the intent it returns, so each tap's intent is read before
        // the next tap.
        assertEquals("c104", shadowOf(main).nextStartedActivity.getStringExtra("CATEGORY_ID_EXTRA"))
        descendants(modules.module<FixedWidthButton>(), View::class.java).first { it.hasOnClickListeners() }.performClick()
        val category = shadowOf(main).nextStartedActivity
        assertEquals(CategoryActivity::class.java.name, category.component!!.className)
        assertEquals("c104", category.getStringExtra("CATEGORY_ID_EXTRA"))

        // A category cell opens its category.
        val grid = modules.module<CategoryGridView>()
        waitFor { texts(grid).takeIf { it.size == 4 } }
        // The first clickable cell of the category grid links to c100.
        descendants(grid, View::class.java).first { it.hasOnClickListeners() }.performClick()
        assertEquals("c100", shadowOf(main).nextStartedActivity.getStringExtra("CATEGORY_ID_EXTRA"))

        // A product card opens the product.
        val products = modules.module<ProductGridView>()
        waitFor { texts(products).takeIf { "Aran Cable Jumper" in it } }
        // The first clickable view in the product grid opens product 1001.
        descendants(products, View::class.java).first { it.hasOnClickListeners() }.performClick()
        val product = shadowOf(main).nextStartedActivity
        assertEquals(ProductActivity::class.java.name, product.component!!.className)
        assertEquals("1001", product.getStringExtra("PRODUCT_ID_EXTRA"))

        // A page of the blog carousel opens its post.
        val pager = descendants(modules.module<BlogCarouselView>(), ViewPager::class.java).single()
        waitFor { pager.adapter!!.count.takeIf { it > 0 } }
        descendants(pager.getChildAt(0), View::class.java).first { it.hasOnClickListeners() }.performClick()
        // A blog page does not start an activity. It puts a BlogPostFragment into MainActivity's
        // fragment container, with the post id in its arguments.
        val post = waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? BlogPostFragment }
        assertEquals("a4", post!!.requireArguments().getString("BLOG_POST_ID"))
    }
}
