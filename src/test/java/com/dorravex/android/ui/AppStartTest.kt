/*
 * Drives the app from its splash screen, with a fresh local backend for each test. Before the
 * splash starts, a test edits the maps that server.storeConfig() returns, so the splash's next
 * screen changes. Some tests read only the intent the splash starts, through startedBySplash.
 * Others build MainActivity from that intent and run the main looper until the tabs or texts
 * appear.
 */
package com.dorravex.android.ui

import android.content.Intent
import app.di2.AppComponent2
import com.dorravex.android.application.MainApplication
import com.dorravex.android.ui.FromTheStart.mainActivity
import com.dorravex.android.ui.FromTheStart.startedBySplash
import com.dorravex.android.ui.FromTheStart.texts
import com.dorravex.android.ui.FromTheStart.waitFor
import com.dorravex.android.ui.login.LoginActivity
import com.dorravex.android.ui.product.ProductActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lebs.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's start: the splash screen loads the store config from the local backend, keeps the lockout and the login gate, and opens the tabs. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule val backend = LocalBackend()
    /**
     * A getter, not a field, because the rule assigns backend.server only in before(), after this
     * instance is built.
     */
    private val server get() = backend.server

    @Test
    fun aStoreThatNeedsANewerAppLocksThisOneOut() {
        @Suppress("UNCHECKED_CAST")
        (server.storeConfig()["systemInfo"] as MutableMap<String, Any>)["minimumSystemVersionAndroid"] = 1998
        assertEquals(LockoutActivity::class.java.name, startedBySplash().component!!.className)
    }

    @Test
    fun aStoreThatRequiresAnAccountAsksASignedOutCustomerToSignIn() {
        // No one is signed in here, so accountRequired alone sends the splash to LoginActivity.
        server.storeConfig()["accountRequired"] = true
        assertEquals(LoginActivity::class.java.name, startedBySplash().component!!.className)
    }

    @Test
    fun theShopTabListsTheStoresCategoriesFromItsMenu() {
        val main = mainActivity()
        // The menu fills after the config loads, so this waits for at least one item. If waitFor
        // times out it returns null, and !! fails the test.
        val tabs = waitFor { main.findViewById<BottomNavigationView>(R.id.navView)?.takeIf { it.menu.size() > 0 } }!!
        // Index 1 is the Shop tab, the title that splashOpensTheTabsFromTheStoreConfig checks.
        tabs.selectedItemId = tabs.menu.getItem(1).itemId
        // Waits only until "Knitwear" shows, then checks the menu's other categories in the same
        // snapshot.
        val shown = waitFor { texts(main.window.decorView).takeIf { "Knitwear" in it } }
        assertTrue(shown!!.containsAll(listOf("New In", "Clothing", "Accessories", "Sale")))
    }

    @Test
    fun aProductOpenedFromTheHomePageShowsItsPriceAndSizes() {
        val main = mainActivity()
        // The product that onItemSelected starts is read from the shadow's next started activity
        // and built as a real ProductActivity.
        main.router.onItemSelected("1001", false)
        val productIntent = shadowOf(main).nextStartedActivity
        val product = Robolectric.buildActivity(ProductActivity::class.java, productIntent).setup().get()
        // The product page has loaded once its price shows. The size labels are then checked in
        // that snapshot.
        val shown = waitFor { texts(product.window.decorView).takeIf { "£89.00" in it } }
        assertTrue(shown!!.containsAll(listOf("S", "M", "L")))
    }

    @Test
    fun splashOpensTheTabsFromTheStoreConfig() {
        val main = mainActivity()
        val tabs = waitFor { main.findViewById<BottomNavigationView>(R.id.navView)?.takeIf { it.menu.size() > 0 } }
        assertEquals(5, tabs!!.menu.size())
        assertEquals("Shop", tabs.menu.getItem(1).title.toString())

        // The start also saves the store's shipping destinations where the address form reads them.
        val preferences = ((main.application as MainApplication).applicationComponent as AppComponent2).configStore.get()
        // wishlistIds holds the saved destination codes. waitFor stops at the first non-empty
        // list, so the whole list is compared once it is written.
        assertEquals(listOf("AE", "GB", "IE", "US"), waitFor { preferences.wishlistIds.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun aNotificationOfTheBasketOrOfAnUnknownKindOpensTheTabs() {
        // The "deeplink" extra "basket" opens MainActivity with DEEP_LINK_TYPE "Basket". An
        // unrecognised value such as "offer/summer" still opens MainActivity.
        val basket = startedBySplash(Intent().putExtra("deeplink", "basket"))
        assertEquals(MainActivity::class.java.name, basket.component!!.className)
        assertEquals("Basket", basket.getStringExtra("DEEP_LINK_TYPE"))

        val unknown = startedBySplash(Intent().putExtra("deeplink", "offer/summer"))
        assertEquals(MainActivity::class.java.name, unknown.component!!.className)
    }
}
