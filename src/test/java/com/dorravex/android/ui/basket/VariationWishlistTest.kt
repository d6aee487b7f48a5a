/*
 * Runs the variation wishlist through the UI with the `variationWishlist` flag on. A push token is
 * handed to the messaging service before the app starts. Two products are bookmarked from their
 * home-screen cells. From the wishlist, one is added to the bag, which leaves the wishlist with
 * only the other product. "Notify me" is then tapped on that remaining product, and the wishlist
 * must offer "Remove notification".
 */
package com.dorravex.android.ui.basket

import android.view.View
import app.di2.AppComponent2
import com.dorravex.android.application.MainApplication
import com.dorravex.android.application.MessagingService
import com.dorravex.android.ui.FromTheStart.all
import com.dorravex.android.ui.FromTheStart.mainActivity
import com.dorravex.android.ui.FromTheStart.openTab
import com.dorravex.android.ui.FromTheStart.tap
import com.dorravex.android.ui.FromTheStart.texts
import com.dorravex.android.ui.FromTheStart.waitFor
import com.dorravex.android.ui.LocalBackend
import com.dorravex.android.ui.bookmarks.BookmarkWithVariationView
import com.dorravex.android.ui.common.widget.BookmarkView
import com.dorravex.android.ui.common.widget.ProductCellView
import com.lebs.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The wishlist of variations from the start: a saved product moves to the bag, a sold-out one asks to be told of its restock. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class VariationWishlistTest {
    @get:Rule val backend = LocalBackend()
    private val server get() = backend.server

    @Test
    fun aSavedVariationMovesToTheBagAndASoldOutOneRecordsNotifyMe() {
        server.storeConfig()["variationWishlist"] = true
        // The push token, as Firebase hands it to the app's messaging service.
        Robolectric.buildService(MessagingService::class.java).create().get().onNewToken("fcm-token-of-this-phone")
        val main = mainActivity()
        // Retries until the product cells include Lambswool Cardigan, so both products below can
        // be found.
        val cells = waitFor { all(main.window.decorView).filterIsInstance<ProductCellView>().takeIf { c -> c.any { "Lambswool Cardigan" in texts(it) } } }!!
        for (name in listOf("Merino Crew Neck", "Lambswool Cardigan")) {
            // Exactly one `BookmarkView` per cell; its image view takes the click that saves the
            // product.
            val heart = all(cells.first { name in texts(it) }).filterIsInstance<BookmarkView>().single()
            heart.findViewById<View>(R.id.bookmarkImageView).performClick()
        }
        openTab(main, "Wishlist")

        val merino = waitFor { all(main.window.decorView).filterIsInstance<BookmarkWithVariationView>().firstOrNull { "Merino Crew Neck" in texts(it) } }!!
        tap(merino, "Add to bag")
        val basket = ((main.application as MainApplication).applicationComponent as AppComponent2).basketProvider.get()
        // Only product "1002", Merino Crew Neck, is in the basket afterwards.
        assertEquals(listOf("1002"), basket.getItems().map { it.productId })
        // Adding to the bag also takes Merino Crew Neck out of the wishlist, while Lambswool
        // Cardigan stays.
        assertNotNull(waitFor { texts(main).takeIf { "Merino Crew Neck" !in it && "Lambswool Cardigan" in it } })

        // Tapped anywhere in the window, so the first view showing "Notify me" is used.
        tap(main.window.decorView, "Notify me")
        assertNotNull(waitFor { texts(main).takeIf { "Remove notification" in it } })
    }
}
