/*
 * Fills the basket through the UI on a fixed 411×891 dp screen and acts on its rows. The first
 * test turns on basket bookmarks in text style and adds two products. It checks how the quantity
 * steppers are drawn, changes one line's size in the variant sheet and moves the other line to the
 * wishlist. It then checks that the wishlist is a two-column grid. The second test sets the
 * basket's product cell through `screenConfigurations` and the theme. It checks which of the
 * cell's buttons are visible and that its wishlist button saves the product. All store config is
 * written before `mainActivity()` starts the app.
 */
package com.dorravex.android.ui.basket

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.product.card.description.ActionButtonsView
import app.ui.modules.ColourOptionView
import com.dorravex.android.ui.FromTheStart.addToBag
import com.dorravex.android.ui.FromTheStart.all
import com.dorravex.android.ui.FromTheStart.mainActivity
import com.dorravex.android.ui.FromTheStart.openTab
import com.dorravex.android.ui.FromTheStart.opened
import com.dorravex.android.ui.FromTheStart.tap
import com.dorravex.android.ui.FromTheStart.texts
import com.dorravex.android.ui.FromTheStart.waitFor
import com.dorravex.android.ui.LocalBackend
import com.dorravex.android.ui.bookmarks.BookmarkVariantBottomSheetActivity
import com.google.android.material.button.MaterialButton
import com.lebs.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The basket's rows from the start: a line's variation changed in the variant sheet, a line moved to the wishlist. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BasketRowsTest {
    @get:Rule val backend = LocalBackend()
    private val server get() = backend.server

    @Test
    fun aLinesVariationIsChangedAndAnotherLineIsMovedToTheWishlist() {
        // Both flags are set before the activity starts, which is when the store config is read
        // in.
        server.storeConfig()["basketBookmarks"] = true
        server.storeConfig()["basketBookmarkStyle"] = "text"
        val main = mainActivity()
        addToBag(main, "1001", 1, "M")
        addToBag(main, "1002", 1, "L")
        openTab(main, "Basket")
        assertNotNull(waitFor { texts(main).takeIf { "Navy / M" in it } })
        // Each line's quantity picker draws its − and +: not white on the white row, and no side padding to squeeze them out.
        val steps = all(main.window.decorView).filter { it.id == R.id.subtractButton || it.id == R.id.addButton }.map { it as TextView }
        // `isNotEmpty` is checked because `all` is true for an empty list, which would let the
        // test pass with no steppers drawn.
        assertTrue(steps.isNotEmpty() && steps.all { it.currentTextColor != Color.WHITE && it.paddingLeft + it.paddingRight == 0 })

        tap(main.window.decorView, "Navy / M")
        val sheet = opened(main, BookmarkVariantBottomSheetActivity::class.java)
        // `getOrNull(1)` takes the second colour option, so `waitFor` retries until at least two
        // are shown.
        waitFor { all(sheet.window.decorView).filterIsInstance<ColourOptionView>().getOrNull(1) }!!.performClick()
        tap(sheet.window.decorView, "L")
        // Picking a size finishes the sheet straight away.
        assertTrue(sheet.isFinishing)
        val shown = waitFor { texts(main).takeIf { "Navy / L - Aran Cable Jumper" in it } }
        // The line must no longer read "Navy / M" at all, so it was changed rather than joined by
        // a second line; the assertion message is the texts that were shown.
        assertTrue(shown.toString(), shown!!.none { it.startsWith("Navy / M") })

        // The line whose texts include "Burgundy / L" is the one added as product "1002" in size
        // L.
        val merinoLine = all(main.window.decorView).filterIsInstance<BasketItemViewV2>().first { "Burgundy / L" in texts(it) }
        tap(merinoLine, "Move to wishlist")
        openTab(main, "Wishlist")
        assertNotNull(waitFor { texts(main).takeIf { "Merino Crew Neck" in it && "Aran Cable Jumper" !in it } })
        // The plain wishlist is a grid of the product list's columns.
        val grid = all(main.window.decorView).filterIsInstance<RecyclerView>().first { it.id == R.id.recyclerView }
        // Two columns, the same as a category's product list in grid mode.
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun theBasketsProductCellsOfferTheWishlistTheirOptionsEnableAndTitleEachWord() {
        // Replaces `screenConfigurations` with a map that holds only `basketListCell`.
        server.storeConfig()["screenConfigurations"] = mutableMapOf("basketListCell" to "hypatia")
        @Suppress("UNCHECKED_CAST")
        (server.storeConfig()["theme"] as MutableMap<String, Any>)["basketWishlistTheme"] =
            mapOf("basket" to mapOf("productCell" to mapOf("options" to mapOf("isAddToWishlistEnabled" to true))))
        val main = mainActivity()
        addToBag(main, "1001", 1, "M")
        openTab(main, "Basket")
        assertNotNull(waitFor { texts(main).takeIf { "Aran Cable Jumper" in it } })

        val controls = all(main.window.decorView).filterIsInstance<ActionButtonsView>().single()
        assertEquals(View.VISIBLE, controls.wishlistButton.visibility)
        // `single` requires exactly one other `MaterialButton` in the cell, and that button must
        // be invisible.
        assertEquals(View.INVISIBLE, all(controls).filterIsInstance<MaterialButton>().single { it !== controls.wishlistButton }.visibility)
        controls.wishlistButton.performClick()
        openTab(main, "Wishlist")
        assertNotNull(waitFor { texts(main).takeIf { "Aran Cable Jumper" in it } })
    }
}
