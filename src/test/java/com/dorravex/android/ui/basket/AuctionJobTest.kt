/*
 * Drives auctions through the UI against the local backend, signed in as one customer before each
 * test. `auctionPage` routes to product "1011" and waits for its bid summary. `bid` then taps
 * "Place bid", types an amount in minor units and presses the bid button. `alertTexts` reads the
 * resulting dialog. The tests check that an accepted bid raises the count and is listed under
 * "Your bids", that the first bid on an auction with no bids is placed, and that a bid not above
 * the highest is refused while the count stays the same.
 */
package com.dorravex.android.ui.basket

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import com.dorravex.android.ui.FromTheStart.mainActivity
import com.dorravex.android.ui.FromTheStart.opened
import com.dorravex.android.ui.FromTheStart.signedInAs
import com.dorravex.android.ui.FromTheStart.tap
import com.dorravex.android.ui.FromTheStart.texts
import com.dorravex.android.ui.FromTheStart.waitFor
import com.dorravex.android.ui.LocalBackend
import com.dorravex.android.ui.common.widget.VennButton
import com.dorravex.android.ui.product.ProductActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lebs.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Auctions from the start: the auction's page, its bid count, the bid screen and the customer's bids. */
@RunWith(RobolectricTestRunner::class)
class AuctionJobTest {
    @get:Rule val backend = LocalBackend()
    private val server get() = backend.server

    @Before fun setUp() {
        signedInAs("sam@example.com")
    }

    /** The auction page of the barometer, once its summary shows [bids]. */
    private fun auctionPage(main: Activity, bids: String): ProductActivity {
        (main as com.dorravex.android.ui.MainActivity).router.onItemSelected("1011", false)
        // `opened` returns the `ProductActivity` started from the main activity by the routing
        // call above.
        val page = opened(main, ProductActivity::class.java)
        // The summary reads like "2 bids ·", so the count is matched together with the separator
        // that follows it.
        assertNotNull(waitFor { texts(page).firstOrNull { "$bids ·" in it } })
        return page
    }

    /**
     * The amount is typed in minor units: "20000" shows as £200.00 in the bids list.
     */
    private fun bid(page: ProductActivity, minorUnits: String): AuctionBidActivity {
        tap(page.window.decorView, "Place bid")
        val bidScreen = opened(page, AuctionBidActivity::class.java)
        bidScreen.findViewById<EditText>(R.id.bidAmountEditText).setText(minorUnits)
        // The click goes to the inner `Button` with id `button` inside the `VennButton`, not to
        // the wrapper.
        bidScreen.findViewById<VennButton>(R.id.placeBidButton).findViewById<Button>(R.id.button).performClick()
        return bidScreen
    }

    /**
     * The tests read index 1 of the dialog's texts as its message.
     */
    private fun alertTexts() = waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it) } }!!

    @Test
    fun aBidFromTheAuctionPageIsCountedAndListedUnderMyBids() {
        // Set before `mainActivity()`, so the app starts with `profileV2` turned on.
        server.storeConfig()["profileV2"] = true
        val main = mainActivity()
        val page = auctionPage(main, "2 bids")
        bid(page, "20000")
        assertEquals("Your bid has been placed", alertTexts()[1])
        assertNotNull(waitFor { texts(page).firstOrNull { "3 bids ·" in it } })

        val tabs = main.findViewById<BottomNavigationView>(R.id.navView)
        // Selects the fifth tab by setting its item id, the same as tapping it.
        tabs.selectedItemId = tabs.menu.getItem(4).itemId
        waitFor { texts(main).takeIf { "Your bids" in it } }
        tap(main.window.decorView, "Your bids")
        // Both the amount (20000 minor units as £200.00) and the product name must appear under
        // "Your bids".
        assertNotNull(waitFor { texts(main).takeIf { "£200.00" in it && "Brass Ship's Barometer" in it } })
    }

    @Test
    fun theFirstBidOnAnAuctionWithoutBidsIsPlaced() {
        // Removes every seeded bid on "1011", so the summary starts at "0 bids".
        server.auctionBids().removeIf { it["productId"] == "1011" }
        val page = auctionPage(mainActivity(), "0 bids")
        bid(page, "10000")
        assertEquals("Your bid has been placed", alertTexts()[1])
        // With one bid the summary uses the singular "1 bid".
        assertNotNull(waitFor { texts(page).firstOrNull { "1 bid" in it } })
    }

    @Test
    fun aBidThatDoesNotBeatTheHighestIsRefusedBeforeItIsSent() {
        val page = auctionPage(mainActivity(), "2 bids")
        // 17500 does not beat the highest seeded bid, so the app refuses it with the message
        // asserted below.
        bid(page, "17500")
        assertEquals("Your bid must be higher than the current highest bid", alertTexts()[1])
        // The block always returns null, so this only idles for 2000 ms; a bid sent by mistake
        // would have time to change the count before it is checked.
        waitFor(2000) { null }
        assertNotNull(texts(page).firstOrNull { "2 bids ·" in it })
    }
}
