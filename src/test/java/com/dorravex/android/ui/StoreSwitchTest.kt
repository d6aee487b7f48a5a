/*
 * Starts the app after setting the country that the local backend's IP lookup reports, then checks
 * which store it ends up on. It checks the bottom navigation's tab titles, the store key and the
 * country code. Each test writes the country before `mainActivity()` launches, so that the start
 * sees it. The last test drives the Compose start screen with synthetic touches. It reads the
 * stored link config back from the config store, then shows that a second start skips the screen
 * and opens the stored link directly.
 */
package com.dorravex.android.ui

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.di2.AppComponent2
import com.dorravex.android.application.MainApplication
import com.dorravex.android.ui.FromTheStart.mainActivity
import com.dorravex.android.ui.FromTheStart.texts
import com.dorravex.android.ui.FromTheStart.waitFor
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lebs.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A start from an address of a country that the store maps to another store runs on that store's config, start screen included. */
@RunWith(RobolectricTestRunner::class)
class StoreSwitchTest {
    @get:Rule val backend = LocalBackend()
    private val server get() = backend.server

    private fun startFrom(country: String): MainActivity {
        // Written before `mainActivity()` is called, so the launch that follows reads this
        // country.
        server.ipCountries()["defaultCountry"] = country
        return mainActivity()
    }

    private fun tabTitles(main: MainActivity): List<String> {
        // Retries until the navigation view exists and its menu has at least one item; the `!!`
        // turns a null result from `waitFor` into a test failure.
        val tabs = waitFor { main.findViewById<BottomNavigationView>(R.id.navView)?.takeIf { it.menu.size() > 0 } }!!
        return (0 until tabs.menu.size()).map { tabs.menu.getItem(it).title.toString() }
    }

    /**
     * Depth-first search that returns the first `ComposeView` in the hierarchy, or null when there
     * is none; the tests treat null as "the start screen is gone".
     */
    private fun composeView(view: View): ComposeView? = when (view) {
        is ComposeView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeView(view.getChildAt(it)) }
        else -> null
    }

    /**
     * A down and an up at the same point, 50 ms apart and sharing one down time, are dispatched
     * straight to the view as a single tap.
     */
    private fun tap(view: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun aStartFromAMappedCountryRunsOnThatCountrysStore() {
        val main = startFrom("IE")
        assertEquals(listOf("Home", "Shop", "Journal", "Bag", "Account"), tabTitles(main))
        assertEquals("local-store-ie", main.vennConfig.info.storeKey)
    }

    @Test
    fun aCountryWithoutAMappingStaysOnTheDefaultStore() {
        val main = startFrom("FR")
        assertEquals(listOf("Home", "Shop", "Basket", "Wishlist", "Account"), tabTitles(main))
    }

    @Test
    fun aLaterStartFromACountryWithoutAMappingGoesBackToTheDefaultStoreUnderItsCountry() {
        // The IE start comes first, so the FR start that follows has to leave the mapped store
        // rather than begin on the default one.
        startFrom("IE")
        val main = startFrom("FR")
        assertEquals(listOf("Home", "Shop", "Basket", "Wishlist", "Account"), tabTitles(main))
        // Although the first start ran on the IE store, the default store comes back under the
        // country code "gb".
        assertEquals("gb", main.localeUtil.getCountryCode())
    }

    @Test
    fun theStartScreenShowsItsItemsAndATapStoresTheLinkAndOpensIt() {
        val main = startFrom("IE")
        // Waits until the Compose view is laid out with a nonzero size, because the tap position
        // below is computed from its width and height.
        val startScreen = waitFor { composeView(main.window.decorView)?.takeIf { it.width > 0 && it.height > 0 } }!!
        // Two items share the screen's height: a tap in the lower half picks the second, "Outerwear".
        tap(startScreen, startScreen.width / 2f, startScreen.height * 3 / 4f)
        // The config store is reached through the application's component, cast to
        // `AppComponent2`.
        val preferences = ((main.application as MainApplication).applicationComponent as AppComponent2).configStore.get()
        // The tapped item's link is kept with payload "1"; `waitFor` retries until `linkConfig` is
        // non-null.
        assertEquals("1", waitFor { preferences.linkConfig }?.payload)
        assertTrue(waitFor { texts(main).takeIf { "Outerwear, delivered free across Ireland" in it } } != null)
        // Once the link opens, no `ComposeView` is left in the window.
        assertNull(composeView(main.window.decorView))

        // The next start runs the stored link instead of asking again.
        val again = mainActivity()
        // No tap happens on this start, so the Ireland text can only come from the stored link.
        assertTrue(waitFor { texts(again).takeIf { "Outerwear, delivered free across Ireland" in it } } != null)
        assertNull(composeView(again.window.decorView))
    }
}
