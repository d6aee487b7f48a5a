/*
 * Robolectric tests drive the app's product page from the start, against a local backend that the
 * rule gives each test. Each test starts the main activity, moves through it by tapping visible
 * texts, and checks the outcome in the screen's texts, the basket in the app's config store, or
 * what the backend recorded. The productPage helper opens a product through the main router and
 * waits for a given text before a test reads the page. Store settings such as quickAdd or
 * restockNotifications are written to server.storeConfig() before mainActivity() is called.
 */
package com.dorravex.android.ui.product

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import app.di2.AppComponent2
import app.outfit.picker.OutfitPickerCard
import com.dorravex.android.application.MainApplication
import com.dorravex.android.application.MessagingService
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
import com.dorravex.android.ui.common.widget.ProductCellView
import com.dorravex.android.ui.discover.SearchActivity
import com.dorravex.model.BasketItem
import com.lebs.android.R
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The product page from the start: its modules filled from the backend, quick add, notify me on a sold-out size, outfits. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ProductPageFromTheStartTest {
    /**
     * The rule gives each test its local backend; server is the handle whose storeConfig the tests
     * change and whose restockNotifications they read back.
     */
    @get:Rule val backend = LocalBackend()
    private val server get() = backend.server

    /**
     * Reads the basket straight from the app's config store, which is how the quick add and outfit
     * tests see what went into the bag; the cast to AppComponent2 throws if the application holds
     * another component.
     */
    private fun bag(main: MainActivity): List<BasketItem> =
        ((main.application as MainApplication).applicationComponent as AppComponent2).configStore.get().basketItems

    /**
     * Opens the product through the main router and returns the product activity only once the
     * given text shows, so later reads see the backend's content; productPage(main, "1008", "S")
     * waits for the size S, for example.
     */
    private fun productPage(main: MainActivity, productId: String, shows: String): ProductActivity {
        main.router.onItemSelected(productId, false)
        val product = opened(main, ProductActivity::class.java)
        assertNotNull(waitFor { texts(product).takeIf { shows in it } })
        return product
    }

    @Test
    fun theProductPageShowsReviewsRecommendationsAndTheDescriptionFromTheBackend() {
        val product = productPage(mainActivity(), "1001", "Lovely jumper")
        val shown = texts(product)
        assertTrue(shown.toString(), shown.containsAll(listOf("(3)", "Second one bought")))
        // Only the texts from the "You may also like" heading onward are kept, so the recommended
        // names are looked for after that heading and not earlier on the page.
        val recommended = waitFor { texts(product).dropWhile { it != "You may also like" }.takeIf { "Tweed Flat Cap" in it } }
        assertTrue(recommended.toString(), recommended!!.containsAll(listOf("Herringbone Scarf", "Cashmere Beanie")))

        tap(product.window.decorView, "Description")
        assertTrue(texts(product).any { it.startsWith("A heavy cable-knit jumper in pure wool.") })
    }

    @Test
    fun aPreviewProductCountsDownToItsRelease() {
        val product = productPage(mainActivity(), "1006", "Days")
        frames(product.window.decorView)
        frames(product.window.decorView)
        // The expected value is whole days from now to the release, and toDays drops any part day,
        // so a gap of 10 days and 23 hours gives "10".
        val release = ZonedDateTime.of(LocalDateTime.of(2099, 3, 1, 9, 0), ZoneId.of("Europe/London"))
        val days = Duration.between(ZonedDateTime.now(), release).toDays().toString()
        val shown = texts(product)
        // The number is the text read just before the "Days" label.
        assertEquals(days, shown[shown.indexOf("Days") - 1])
    }

    @Test
    fun quickAddPutsAChosenSizeInTheBagAndASingleVariationStraightIn() {
        // Quick add is switched on in the store config before the main activity starts, and the
        // Shop list's cells are then tapped on their "Quick add" text.
        server.storeConfig()["quickAdd"] = true
        val main = mainActivity()
        openTab(main, "Shop")
        waitFor { texts(main).takeIf { "Accessories" in it } }
        tap(main.window.decorView, "Accessories")
        // Finds a product cell by the product's name, waiting until the list has bound one; !!
        // fails the test if none appears.
        fun cell(name: String) = waitFor { all(main.window.decorView).filterIsInstance<ProductCellView>().firstOrNull { it.product?.name == name } }!!

        tap(cell("Leather Gloves"), "Quick add")
        val sheet = opened(main, QuickAddBottomSheetActivity::class.java)
        waitFor { texts(sheet).takeIf { "M" in it } }
        tap(sheet.window.decorView, "M")
        // Choosing M gives one line for product 1008, variation 2072, quantity 1, and the sheet
        // finishes itself.
        assertEquals(listOf(BasketItem("1008", "2072", 1)), bag(main))
        assertTrue(sheet.isFinishing)

        // The cap comes in one variation only: it goes straight into the bag.
        tap(cell("Tweed Flat Cap"), "Quick add")
        // The cap becomes a second line after the gloves, so the basket keeps the order in which
        // items were added.
        assertEquals(listOf(BasketItem("1008", "2072", 1), BasketItem("1009", "2081", 1)), bag(main))
    }

    @Test
    fun notifyMeOnASoldOutSizeRecordsASubscriptionOnTheBackend() {
        val main = mainActivity()
        // Firebase hands the app its push token.
        Robolectric.setupService(MessagingService::class.java).onNewToken("device-token-1")
        // Size S of product 1008 is sold out, so tapping it opens the restock sheet instead of
        // adding to the bag.
        val product = productPage(main, "1008", "S")
        tap(product.window.decorView, "S")
        val sheet = opened(product, RestockNotificationBottomSheetActivity::class.java)
        waitFor { texts(sheet).takeIf { "S" in it } }
        tap(sheet.window.decorView, "S")
        // The recorded subscription carries the token handed over above, the product id and the S
        // variation id, 2071.
        assertEquals(listOf(mapOf("fcmToken" to "device-token-1", "productId" to "1008", "variationId" to "2071")),
            waitFor { server.restockNotifications().takeIf { it.isNotEmpty() } })
        waitFor { sheet.takeIf { it.isFinishing } }
        assertEquals("We will let you know when it is back in stock", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutAPushTokenNotifyMeSendsNothingAndTheSheetStaysOpen() {
        val product = productPage(mainActivity(), "1008", "S")
        tap(product.window.decorView, "S")
        val sheet = opened(product, RestockNotificationBottomSheetActivity::class.java)
        waitFor { texts(sheet).takeIf { "S" in it } }
        tap(sheet.window.decorView, "S")
        // waitFor(1000) with a block that never gives a value serves only as a pause, so a late
        // request has time to reach the backend before the list is checked to be empty.
        waitFor(1000) { null }
        assertTrue(server.restockNotifications().isEmpty())
        assertFalse(sheet.isFinishing)
    }

    @Test
    fun aSoldOutSizeTakesNoTapWhenTheStoreSendsNoRestockNotifications() {
        // With restock notifications off in the store config, the sold-out size takes no tap, so
        // the product activity starts nothing.
        server.storeConfig()["restockNotifications"] = false
        val product = productPage(mainActivity(), "1008", "S")
        tap(product.window.decorView, "S")
        assertEquals(null, org.robolectric.Shadows.shadowOf(product).nextStartedActivity)
    }

    @Test
    fun anOutfitFoundBySearchShowsItsPiecesAndEachGoesToTheBag() {
        val main = mainActivity()
        openTab(main, "Shop")
        // The search field is taken from the Shop tab; pressing Enter sends "outfit" and opens the
        // search results activity.
        val search = waitFor { main.findViewById<EditText>(R.id.searchQueryEditText) }!!
        search.setText("outfit")
        search.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        val results = opened(main, SearchActivity::class.java)
        waitFor { texts(results).takeIf { "Country Weekend Outfit" in it } }
        tap(results.window.decorView, "Country Weekend Outfit")
        val outfit = opened(results, ProductActivity::class.java)
        val pieces = waitFor { texts(outfit).takeIf { "Tweed Flat Cap" in it } }
        assertTrue(pieces.toString(), pieces!!.containsAll(listOf("Waxed Field Jacket", "£189.00", "Quilted Gilet", "£59.00", "£35.00")))

        // Each piece of the outfit has its own card, picked by the piece name it shows; first
        // throws if no card shows that name.
        fun card(name: String) = all(outfit.window.decorView).filterIsInstance<OutfitPickerCard>().first { name in texts(it) }
        tap(card("Waxed Field Jacket"), "M")
        tap(card("Waxed Field Jacket"), "Add to bag")
        tap(card("Quilted Gilet"), "L")
        tap(card("Quilted Gilet"), "Add to bag")
        tap(card("Tweed Flat Cap"), "Add to bag")
        // Each piece goes in as its own line with the variation chosen on its card: jacket 1004 in
        // M is 2031, gilet 1005 in L is 2043, and the cap 1009 is 2081.
        assertEquals(listOf(BasketItem("1004", "2031", 1), BasketItem("1005", "2043", 1), BasketItem("1009", "2081", 1)), bag(main))
    }
}
