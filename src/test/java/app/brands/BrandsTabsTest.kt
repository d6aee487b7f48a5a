/*
 * Robolectric test that configures the store for brand parent tabs and a two-item bottom bar, then
 * starts the app against LocalBackend. It switches to the brands item and checks the department
 * tabs and the first department's brand list.
 */
package app.brands

import androidx.viewpager.widget.ViewPager
import com.dorravex.android.ui.FromTheStart.mainActivity
import com.dorravex.android.ui.FromTheStart.texts
import com.dorravex.android.ui.FromTheStart.waitFor
import com.dorravex.android.ui.LocalBackend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.lebs.android.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The brands tab with a tab per department of the store's brand menu, from the app's start against the local backend. */
@RunWith(RobolectricTestRunner::class)
class BrandsTabsTest {
    @get:Rule val backend = LocalBackend()
    private val server get() = backend.server

    @Test
    fun eachBrandTabListsTheBrandsOfItsDepartment() {
        server.storeConfig()["brandParentTabs"] = true
        server.storeConfig()["brandMenuHandle"] = "brands-by-department"
        server.storeConfig()["vennTabBarItems"] = listOf(mapOf("tabBarType" to "home", "title" to "Home"), mapOf("tabBarType" to "brands", "title" to "Brands"))
        val main = mainActivity()
        val tabs = waitFor { main.findViewById<BottomNavigationView>(R.id.navView)?.takeIf { it.menu.size() > 0 } }!!
        // Index 1 is the brands item, the second entry of vennTabBarItems.
        tabs.selectedItemId = tabs.menu.getItem(1).itemId

        val departments = waitFor { main.findViewById<TabLayout>(R.id.tabLayout)?.takeIf { it.tabCount > 0 } }!!
        // Tab titles are read in order, so both the department names and their sequence must
        // match.
        assertEquals(listOf("Clothing", "Accessories"), (0 until departments.tabCount).map { departments.getTabAt(it)!!.text.toString() })
        val pager = main.findViewById<ViewPager>(R.id.viewPager)
        val page = waitFor { pager.getChildAt(0)?.takeIf { "Northfold" in texts(it) } }
        // The last four non-blank texts of the first page alternate a letter and a brand beginning
        // with it: L, Larkmoor, N, Northfold.
        assertEquals(listOf("L", "Larkmoor", "N", "Northfold"), texts(page!!).filter { it.isNotBlank() }.takeLast(4))
    }
}
