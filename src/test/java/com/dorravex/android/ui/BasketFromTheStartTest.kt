/*
 * Fills the bag through product pages as a customer would, then reads the lines and total on the
 * Basket tab or the basket screen. Each addToBag opens a product through the main activity's
 * router and picks a colour by index and sizes by label. It then taps add to bag and finishes the
 * product page. The whole class runs at one fixed screen size.
 */
package com.dorravex.android.ui

import com.dorravex.android.ui.FromTheStart.addToBag
import com.dorravex.android.ui.FromTheStart.mainActivity
import com.dorravex.android.ui.FromTheStart.opened
import com.dorravex.android.ui.FromTheStart.texts
import com.dorravex.android.ui.FromTheStart.waitFor
import com.dorravex.android.ui.basket.BasketActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lebs.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The bag from the start: sizes and colours picked on the product page, then the Basket tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BasketFromTheStartTest {
    @get:Rule val backend = LocalBackend()

    @Test
    fun theBagKeepsItsLinesThroughARestartAndShowsItsTotal() {
        val first = mainActivity()
        addToBag(first, "1001", 1, "M")
        addToBag(first, "1002", 1, "L")
        // Finishing this MainActivity and building a new one from the splash checks that the lines
        // outlast the screen.
        first.finish()

        val main = mainActivity()
        val tabs = waitFor { main.findViewById<BottomNavigationView>(R.id.navView)?.takeIf { it.menu.size() > 0 } }!!
        // The Basket tab is found by its title, not its position.
        val basket = (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.first { it.title == "Basket" }.itemId
        // Waits until the badge on the Basket tab shows 2, one for each line added above.
        assertEquals(2, waitFor { tabs.getBadge(basket)?.number?.takeIf { it == 2 } })
        tabs.selectedItemId = basket
        // The total is £89.00 for 1001 plus £49.00 for the Merino line, £138.00 in all.
        val shown = waitFor { texts(main).takeIf { "2 items - £138.00" in it } }
        assertTrue(shown.toString(), shown!!.containsAll(listOf("Navy / M - Aran Cable Jumper", "Burgundy / L - Merino Crew Neck")))
    }

    @Test
    fun aSizeSoldOutInTheChosenColourTakesNoTapAndTheNextSizeIsAdded() {
        val main = mainActivity()
        // This picks colour index 0, then taps M and L. M is sold out in that colour, so only L
        // reaches the bag.
        addToBag(main, "1001", 0, "M", "L")
        // onCleared starts BasketActivity, which opened reads from the shadow and builds.
        main.router.onCleared()
        val basket = opened(main, BasketActivity::class.java)
        val shown = waitFor { texts(basket).takeIf { "1 item - £89.00" in it } }
        assertTrue(shown.toString(), shown!!.contains("Cream / L - Aran Cable Jumper"))
    }
}
