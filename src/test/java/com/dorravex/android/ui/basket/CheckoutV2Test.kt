/*
 * Runs one checkout V2 order, paid with customer credit, through the UI against the local backend.
 * `setUp` turns off web-based checkout, turns on `checkoutV2` and signs in a trade customer before
 * any activity starts. The test adds a product, goes from the basket's Checkout to the credit
 * review screen and checks the summary lines. It then confirms the order and checks the success
 * dialog and the emptied basket. Finally it reads the credit used back from the backend through
 * the app's own service client.
 */
package com.dorravex.android.ui.basket

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent2
import com.dorravex.android.application.MainApplication
import com.dorravex.android.ui.FromTheStart.addToBag
import com.dorravex.android.ui.FromTheStart.mainActivity
import com.dorravex.android.ui.FromTheStart.openTab
import com.dorravex.android.ui.FromTheStart.opened
import com.dorravex.android.ui.FromTheStart.signedInAs
import com.dorravex.android.ui.FromTheStart.tap
import com.dorravex.android.ui.FromTheStart.texts
import com.dorravex.android.ui.FromTheStart.waitFor
import com.dorravex.android.ui.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Checkout V2 from the start: the backend's summary, then an order paid with the customer's credit. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CheckoutV2Test {
    @get:Rule val backend = LocalBackend()
    private val server get() = backend.server
    /**
     * Looked up from the application context on each use; the cast needs the component to be an
     * `AppComponent2`.
     */
    private val graph get() = ApplicationProvider.getApplicationContext<MainApplication>().applicationComponent as AppComponent2

    @Before fun setUp() {
        server.storeConfig()["webBasedCheckout"] = false
        server.storeConfig()["checkoutV2"] = true
        signedInAs("trade@example.com")
    }

    /**
     * Fetches the customer through the app's service with its auth token and store key and blocks
     * for the first emission; the `!!` fails the test when the customer has no credit.
     */
    private fun creditUsed() = graph.settingsProvider.get().let { client ->
        client.service.fetchCustomer(client.appConstants.getAuthToken(), client.constants.getStoreKey()).blockingFirst().credit!!.creditUsed
    }

    /**
     * Only a dialog that is still showing counts, so an earlier dismissed dialog is not read.
     */
    private fun alertTexts() = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { texts(it) } }!!

    @Test
    fun theBackendsSummaryIsShownAndTheOrderIsPaidWithTheCustomersCredit() {
        val main = mainActivity()
        addToBag(main, "1002", 1, "L")
        openTab(main, "Basket")
        waitFor { texts(main).takeIf { "Checkout" in it } }
        tap(main.window.decorView, "Checkout")
        val checkout = opened(main, CheckoutActivityV2::class.java)
        assertNotNull(waitFor { texts(checkout).takeIf { "trade@example.com" in it } })
        tap(checkout.window.decorView, "Pay with credit")
        // Waits until the next activity has been started before `opened` looks for the review
        // screen.
        waitFor { shadowOf(main).peekNextStartedActivity() }
        val review = opened(main, CreditCheckoutReviewActivity::class.java)
        val shown = texts(review)
        for ((line, amount) in listOf("Subtotal" to "£49.00", "Shipping" to "£3.95", "Tax" to "£8.17", "Total" to "£52.95")) {
            // Each label is followed by its amount in text order; for "Total", the next text must
            // be "£52.95". A missing label gives `indexOf` -1 and so compares `shown[0]`.
            assertEquals(shown.toString(), amount, shown[shown.indexOf(line) + 1])
        }
        tap(review.window.decorView, "Continue")
        assertEquals("Order placed", alertTexts()[0])
        assertTrue(graph.basketProvider.get().getItems().isEmpty())
        // The account's earlier 150.0 of used credit plus this order's 52.95 total, within 0.001.
        assertEquals(150.0 + 52.95, creditUsed().toDouble(), 0.001)
        assertTrue(checkout.isFinishing)
    }
}
