package com.dorravex.android.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di2.AppComponent2
import com.dorravex.android.application.MainApplication
import com.dorravex.android.ui.login.LoginActivity
import com.dorravex.android.ui.product.ProductActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lebs.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.BackendServer

/** The app's start: the splash screen loads the store config from the local backend, keeps the lockout and the login gate, and opens the tabs. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private lateinit var server: BackendServer

    @Before fun startServer() { server = BackendServer.start(8080) }

    @After fun stopServer() { server.stop() }

    private fun <T> waitFor(limitMillis: Long = 20000, get: () -> T?): T? {
        val end = System.currentTimeMillis() + limitMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun startedBySplash(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next: Intent? = waitFor { shadowOf(splash).nextStartedActivity }
        assertNotNull("the splash screen opened nothing", next)
        return next!!
    }

    @Test
    fun aStoreThatNeedsANewerAppLocksThisOneOut() {
        @Suppress("UNCHECKED_CAST")
        (server.storeConfig()["systemInfo"] as MutableMap<String, Any>)["minimumSystemVersionAndroid"] = 1998
        assertEquals(LockoutActivity::class.java.name, startedBySplash().component!!.className)
    }

    @Test
    fun aStoreThatRequiresAnAccountAsksASignedOutCustomerToSignIn() {
        server.storeConfig()["accountRequired"] = true
        assertEquals(LoginActivity::class.java.name, startedBySplash().component!!.className)
    }

    private fun mainActivity(): MainActivity {
        val next = startedBySplash()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    private fun texts(view: View): List<String> = when {
        view is TextView && view.visibility == View.VISIBLE -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theShopTabListsTheStoresCategoriesFromItsMenu() {
        val main = mainActivity()
        val tabs = waitFor { main.findViewById<BottomNavigationView>(R.id.navView)?.takeIf { it.menu.size() > 0 } }!!
        tabs.selectedItemId = tabs.menu.getItem(1).itemId
        val shown = waitFor { texts(main.window.decorView).takeIf { "Knitwear" in it } }
        assertTrue(shown!!.containsAll(listOf("New In", "Clothing", "Accessories", "Sale")))
    }

    @Test
    fun aProductOpenedFromTheHomePageShowsItsPriceAndSizes() {
        val main = mainActivity()
        main.router.onItemSelected("1001", false)
        val productIntent = shadowOf(main).nextStartedActivity
        val product = Robolectric.buildActivity(ProductActivity::class.java, productIntent).setup().get()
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
        assertEquals(listOf("AE", "GB", "IE", "US"), waitFor { preferences.wishlistIds.takeIf { it.isNotEmpty() } })
    }
}
