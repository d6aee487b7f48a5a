/*
 * Builds the bottom tab bar and decides which screen each tab opens. In onCreate the tab list in
 * the injected tab controller is rebuilt, either as a fixed sequence gated by config flags or from
 * the configured tab entries. The code then inflates a menu sized to the tab count, copies titles
 * and icons onto its items, optionally paints a gradient over labels and icons, wires a basket
 * badge, applies any deep link from the intent extras and may show a start screen. Tab taps go
 * through navigationItemListener, which maps the menu id back to a tab item and asks the routers
 * to open the matching fragment.
 */
package com.dorravex.android.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.VectorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import java.util.Locale

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf

import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lebs.android.R
import com.lebs.android.databinding.ActivityMainBinding

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

import app.base.BaseActivity
import app.base.appComponent
import app.base.ProgressControl
import app.di.StoreLocaleManager
import app.account.ToolbarStyle as AccountToolbarStyle
import app.account.ShopifyLoginUseCase
import app.homepage.DeepLinkType
import app.homepage.HomepageFragment
import app.homepage.MainActivityRouter
import app.homepage.NavBarVisibilityCallbacks as NavigationListener
import app.homepage.Navigator
import app.homepage.TabBarItem2
import app.homepage.TabBarItemType
import app.homepage.TabBarController as TabBarViewModel
import app.basket.ui.BasketFragment
import app.basket.ui.BasketSummary
import app.basket.ui2.BasketWishlistFragment
import app.blog.ui.BlogFragment
import app.blog.ui.BlogPostFragment
import app.blog.ui.BlogWithCategoriesFragment
import app.bookmarks.ui.BookmarksFragment
import app.brands.ui.BrandsFragment as BrandDirectoryFragment
import app.brands.BrandsFragment
import app.brands.BrandsTabsFragment
import app.discover.ui.DiscoverFragment
import app.discover.ui.DiscoverFragment2
import app.settings.AppConfig
import app.settings.AppSharedPreferences
import app.storage.ShopifyStore
import app.ui.ToolbarStyle
import app.util.applyGradient
import app.ui.modules.ButtonLinker
import app.ui.modules.ModuleUtilsKt.parseColorOrDefault
import com.dorravex.android.ui.startscreen.StartFragmentContainer
import app.util.rx.applyIoObserveMain
import app.logging.Logger
import timber.log.Timber

/**
 * Implements HasAndroidInjector so fragments hosted here can be injected through
 * dispatchingAndroidInjector.
 */
class MainActivity : BaseActivity(), HasAndroidInjector {

    // region DI injected stuff
    @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * Usable only after appComponent.inject(this) in onCreate has set the lateinit field; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    @Inject lateinit var vennConfig: AppConfig

    @Inject lateinit var mainActivityRouter: MainActivityRouter

    @Inject lateinit var router: Navigator

    @Inject lateinit var basketService: BasketSummary

    /**
     * Holds the tab list that onCreate replaces; the selection listener, onBackPressed and the
     * badge code all resolve tabs from it by type or navigation id.
     */
    @Inject lateinit var tabBarViewModel: TabBarViewModel

    @Inject lateinit var loginService: ShopifyLoginUseCase

    @Inject lateinit var vennSharedPreferences: AppSharedPreferences

    @Inject lateinit var buttonLinker: ButtonLinker

    @Inject lateinit var shopifySharedPreferences: ShopifyStore

    @Inject lateinit var localeUtil: StoreLocaleManager



    // region variables
    lateinit var binding: ActivityMainBinding
    /**
     * Set in onCreate and unregistered in onDestroy, so it must stay the same instance between the
     * two calls.
     */
    lateinit var navigationListener: NavigationListener
    /**
     * Passed to the Discover fragment as BUNDLE_START_TAB_INDEX; the listener resets it to 0 only
     * on paths that reach its end, which are the Storekey and null cases.
     */
    @JvmField var startTabIndex = 0
    /**
     * Null when the intent has no extras or the value is not a String; otherwise onCreate passes
     * it to DeepLinkType.valueOf, which throws IllegalArgumentException for a name that matches no
     * constant.
     */
    val deepLinkType by lazy { intent?.extras?.get("DEEP_LINK_TYPE") as? String }
    val deepLinkExtra by lazy { intent?.extras?.get("DEEP_LINK_EXTRA") as? String }
    /**
     * Menu ids in tab order; onCreate updates only the first count of them, so with three tabs
     * navigation_four and navigation_five are not touched.
     */
    val navigationIds = listOf(
        R.id.navigation_one,
        R.id.navigation_two,
        R.id.navigation_three,
        R.id.navigation_four,
        R.id.navigation_five
    )
    // endregion

    // region override Activity methods
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields, including the dispatcher
        // behind androidInjector, exist when super recreates fragments from savedInstanceState.
        appComponent.inject(this)
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        navigationListener = NavigationListener(binding)
        // With recursive set to true, the listener also gets callbacks for child fragments nested
        // inside the fragments of this manager.
        supportFragmentManager.registerFragmentLifecycleCallbacks(navigationListener, true)

        // A null or empty configured list selects the fixed default sequence; any non-empty list
        // uses the configured entries instead.
        if (tabBarViewModel.vennConfig.info.vennTabBarItems.isNullOrEmpty()) {
            // Previous solution - use some predefined tab
            Timber.d("Using tab tab V1")

            // Each item takes its title and id from the current list size, which is the index it
            // is appended at. With the basket shown, Blog and Brands off and catalogue mode off,
            // the tabs are Home 0, Discover 1, Basket 2, Bookmarks 3 and Account 4.
            tabBarViewModel.tabItems = emptyList()
            tabBarViewModel.tabItems += TabBarItem2(tabBarViewModel.titleForIndex(tabBarViewModel.tabItems.size), R.drawable.ic_home, tabBarViewModel.idForIndex(tabBarViewModel.tabItems.size), TabBarItemType.Home, null)
            tabBarViewModel.tabItems += TabBarItem2(tabBarViewModel.titleForIndex(tabBarViewModel.tabItems.size), R.drawable.ic_discover_menu, tabBarViewModel.idForIndex(tabBarViewModel.tabItems.size), TabBarItemType.Discover, null)

            // The Basket tab needs both the basket not hidden and catalogue mode off. In catalogue
            // mode Account is dropped too, so with Blog and Brands off only Home, Discover and
            // Bookmarks remain.
            if (!tabBarViewModel.vennConfig.info.basketHidden && !tabBarViewModel.vennConfig.info.catalogueMode) {
                tabBarViewModel.tabItems += TabBarItem2(tabBarViewModel.titleForIndex(tabBarViewModel.tabItems.size), R.drawable.ic_basket, tabBarViewModel.idForIndex(tabBarViewModel.tabItems.size), TabBarItemType.Basket, null)
            }
            if (tabBarViewModel.vennConfig.info.dedicatedBlogTab) {
                tabBarViewModel.tabItems += TabBarItem2(tabBarViewModel.titleForIndex(tabBarViewModel.tabItems.size), R.drawable.ic_blog, tabBarViewModel.idForIndex(tabBarViewModel.tabItems.size), TabBarItemType.Blog, null)
            }
            if (tabBarViewModel.vennConfig.info.brandMenu) {
                tabBarViewModel.tabItems += TabBarItem2(tabBarViewModel.titleForIndex(tabBarViewModel.tabItems.size), R.drawable.ic_brands_menu, tabBarViewModel.idForIndex(tabBarViewModel.tabItems.size), TabBarItemType.Brands, null)
            }
            tabBarViewModel.tabItems += TabBarItem2(tabBarViewModel.titleForIndex(tabBarViewModel.tabItems.size), R.drawable.ic_bookmark_menu, tabBarViewModel.idForIndex(tabBarViewModel.tabItems.size), TabBarItemType.Bookmarks, null)

            if (!tabBarViewModel.vennConfig.info.catalogueMode) {
                tabBarViewModel.tabItems += TabBarItem2(tabBarViewModel.titleForIndex(tabBarViewModel.tabItems.size), R.drawable.ic_account, tabBarViewModel.idForIndex(tabBarViewModel.tabItems.size), TabBarItemType.Account, null)
            }

            // Reload new tabs
            tabBarViewModel.reloadTabs()
        }
        else {
            // New solution
            Timber.d("Using tab tab V2")
            // Read into a local so the null check below smart-casts it for the loop.
            val tabConfigs = tabBarViewModel.vennConfig.info.vennTabBarItems
            if (tabConfigs != null) {
                // Unknown tabBarType strings are logged and skipped without appending, so later
                // tabs move up one index. For example home, foo, basket gives Home at 0 and Basket
                // at 1.
                tabBarViewModel.tabItems = emptyList()

                // Add new ones
                tabConfigs.forEach { tabConfig ->

                    val type = when (tabConfig.tabBarType) {
                        "home" -> TabBarItemType.Home
                        "discover" -> TabBarItemType.Discover
                        "basket" -> TabBarItemType.Basket
                        "blog" -> TabBarItemType.Blog
                        "brands" -> TabBarItemType.Brands
                        "bookmarks" -> TabBarItemType.Bookmarks
                        "account" -> TabBarItemType.Account
                        "secondaryHomepage" -> TabBarItemType.SecondaryHomepage
                        "storekey" -> TabBarItemType.Storekey
                        else -> null
                    } ?: return@forEach Logger.warn("Unknown tabBarItemType")

                    var title = tabConfig.title
                    // Uppercases with the device default locale, not the store locale.
                    if (tabConfig.uppercased) { title = title.uppercase(Locale.getDefault()) }

                    // An exhaustive when over the enum needs no else, so adding a TabBarItemType
                    // value will not compile until a branch is added here.
                    val iconResId = when (type) {
                        TabBarItemType.Home -> R.drawable.ic_home
                        TabBarItemType.Discover -> R.drawable.ic_discover_menu
                        TabBarItemType.Basket -> R.drawable.ic_basket_menu
                        TabBarItemType.Blog -> R.drawable.ic_blog
                        TabBarItemType.Brands -> R.drawable.ic_brands_menu
                        TabBarItemType.Bookmarks -> R.drawable.ic_bookmark_menu
                        TabBarItemType.Account -> R.drawable.ic_account_menu
                        TabBarItemType.SecondaryHomepage -> R.drawable.ic_home_secondary
                        TabBarItemType.Storekey -> R.drawable.ic_tab_bar_store

                    }


                    // The configured storekey travels with the item and is read back by the
                    // Storekey branch of the listener.
                    tabBarViewModel.tabItems += TabBarItem2(title, iconResId, tabBarViewModel.idForIndex(tabBarViewModel.tabItems.size), type, tabConfig.storekey)
                }

                // Reload new tabs
                tabBarViewModel.reloadTabs()
            }
        }
        // The count picks the menu resource and caps how many navigation ids get a title, an icon
        // and a gradient.
        val count = tabBarViewModel.tabItems.size

        // Generic stuff
        (binding.navView as BottomNavigationView).itemIconTintList = if ((binding.navView as BottomNavigationView).resources.getBoolean(R.bool.bottom_nav_icon_tint)) (binding.navView as BottomNavigationView).itemIconTintList else null
        (binding.navView as BottomNavigationView).inflateMenu(when (count) {
            // Counts of 3, 4 and 5 use matching menus. Any other count, such as 2, 6 or the 7 tabs
            // the default sequence can produce, uses the five-item menu.
            5 -> R.menu.bottom_nav_menu_5_items
            4 -> R.menu.bottom_nav_menu_4_items
            3 -> R.menu.bottom_nav_menu_3_items
            else -> R.menu.bottom_nav_menu_5_items
        })

        (binding.navView as BottomNavigationView).setOnNavigationItemSelectedListener(navigationItemListener)
        // The listener is attached first because setting selectedItemId dispatches to it, which
        // opens the initial fragment. Without a Home tab the first menu id is selected.
        val currentTabListItem = tabBarViewModel.findTabByType(TabBarItemType.Home)
        (binding.navView as BottomNavigationView).selectedItemId = currentTabListItem?.navigationId ?: R.id.navigation_one
        // 2 = unlabeled, 1 = labeled
        (binding.navView as BottomNavigationView).labelVisibilityMode =
            if (vennConfig.theme.removeTabBarItemsText) 2 else 1

        // When theme colours customisation is set. Force all icons to reload
        navigationIds.take(count).forEach { navId ->
            val navItem = (binding.navView as BottomNavigationView).menu.findItem(navId)
            // Items missing from the inflated menu or from the tab list keep their resource title
            // and icon, but the gradient code below still runs for that id.
            val tabListItem = tabBarViewModel.findTabByNavigationId(navId)
            if (navItem != null && tabListItem != null) {
                navItem.title = tabListItem.title
                navItem.icon = ContextCompat.getDrawable(this, tabListItem.iconResourceId)
            }

            // Gradient time!
            val tabBar = vennConfig.theme.tabBarTintGradient ?: return@forEach
            if (tabBar.isEmpty()) return@forEach

            // Colors that fail to parse become black, so a configured list always yields as many
            // colors as it has entries.
            val colors = tabBar.map { parseColorOrDefault(it.color, Color.BLACK) }
            if (colors.isEmpty()) return@forEach

            // The item view is found by its menu id and the label and icon views are found inside
            // it, so they must exist in the Material item layout.
            val bv: BottomNavigationItemView = (binding.navView as BottomNavigationView).findViewById(navId)
            val label = bv.findViewById<TextView>(R.id.navigation_bar_item_large_label_view)

            val width = label.paint.measureText(label.text.toString())
            // The gradient runs from the origin to the text width and the text size, repeating
            // past that; a label 120 px wide at 14 px text gets a gradient from (0,0) to (120,14).
            // Because positions are null, the colors are spaced evenly.
            val textShader: Shader = LinearGradient(0f, 0f, width, label.textSize, colors.toIntArray(), null, Shader.TileMode.REPEAT)
            label.paint.shader = textShader

            val icon = bv.findViewById<ImageView>(R.id.navigation_bar_item_icon_view)
            // Only the first two colors tint the icon, and a missing one becomes white, so a
            // single configured red gives red to white. A third color or later ones affect only
            // the label.
            val colorStart = colors.getOrNull(0) ?: Color.WHITE
            val colorEnd = colors.getOrNull(1) ?: Color.WHITE
            // Vector and layer drawables are rendered to a bitmap; any other drawable is cast to
            // BitmapDrawable and must be one.
            val iconBitmap = when (val i = icon.drawable) {
                is VectorDrawable -> i.toBitmap()
                is LayerDrawable -> i.toBitmap()
                else -> (i as BitmapDrawable).bitmap
            }
            val tintedSelected = iconBitmap.applyGradient(colorStart, colorEnd)
            val selectedIconDrawable = BitmapDrawable(icon.resources, tintedSelected)
            // The unselected state keeps the icon's current, untinted drawable.
            val unselectedIconDrawable = icon.drawable

            val selectorDrawable = StateListDrawable()
            // A StateListDrawable uses the first state that matches, and the empty state set
            // matches everything, so the selected state has to be added before it.
            selectorDrawable.addState(intArrayOf(android.R.attr.state_selected), selectedIconDrawable)
            selectorDrawable.addState(intArrayOf(), unselectedIconDrawable)
            icon.setImageDrawable(selectorDrawable)
        }

        // Basket badge
        val basketTab = tabBarViewModel.findTabByType(TabBarItemType.Basket)
        // The badge is wired only when a Basket tab exists; each emitted count replaces the
        // number, and the badge is hidden at 0.
        if (basketTab != null) {
            val productDisposable = basketService
                .itemCount()
                .applyIoObserveMain()
                .subscribe({ count ->
                    val badge = (binding.navView as BottomNavigationView ).getOrCreateBadge(basketTab.navigationId)
                    // Shadows the outer tab count with the emitted basket count; an emission of 3
                    // shows a badge reading 3.
                    badge.number = count
                    badge.isVisible = count > 0
                }, {
                    // In Rx an error ends the stream, so after this log the badge keeps its last
                    // value and stops updating.
                    Logger.warn("Invalid basket count")
                })
            // The subscription is held in the base activity's createDestroyDisposable.
            createDestroyDisposable.add(productDisposable)
        }

        // Custom store item
        val store = tabBarViewModel.findTabByType(TabBarItemType.Storekey)
        if (store != null) {
            // The Storekey tab item gets a larger icon from a dimension resource.
            val bottomMi = (binding.navView as BottomNavigationView).findViewById<BottomNavigationItemView>(store.navigationId)
            bottomMi.setIconSize(resources.getDimension(R.dimen.tab_bar_store_icon_size).toInt())
        }

        // Handle deep links
        val deepLinkType = deepLinkType?.let { DeepLinkType.valueOf(it) }
        deepLinkType?.let {
            when (deepLinkType) {
                // A missing extra is passed on as an empty string rather than skipping the link.
                DeepLinkType.Product -> router.onItemSelected(deepLinkExtra ?: "", false)
                DeepLinkType.Basket -> router.onCleared()
                DeepLinkType.Category -> router.showCategory(deepLinkExtra ?: "")
                DeepLinkType.Blog -> mainActivityRouter.openFragment(BlogPostFragment.newInstance(deepLinkExtra ?: ""), null)
                else -> { }
            }
        }

        // Handle button configuration
        if(vennConfig.info.screenConfigurations.containsKey("startScreen")) {
            val config = vennSharedPreferences.linkConfig
            if (config != null) {
                buttonLinker.linkButtons(config)
            }
            else {
                router.showFragment(StartFragmentContainer(), "StartFragmentContainer")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every activity result to the Facebook auth service so that a login started from
        // this activity can complete.
        loginService.facebookAuthService.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back presses are handled in order: a showing progress control is hidden, then the back stack
     * is popped, then the activity finishes if Home is visible, and otherwise Home is selected.
     */
    override fun onBackPressed() {
        val currentTabTitle = getTabTitle(TabBarItemType.Home)
        // Looks up the fragment tagged Home, the tag the listener gives both Home and
        // SecondaryHomepage.
        val homeTabFragment = supportFragmentManager.findFragmentByTag(currentTabTitle)

        // Check if we have any progress control elsewhere and hide it if required
        val firstProgressControl = supportFragmentManager.fragments.filterIsInstance<ProgressControl>().firstOrNull()
        // Only the first ProgressControl among the top-level fragments is checked; if it is
        // showing, hiding it consumes the press.
        if (firstProgressControl != null && firstProgressControl.isShowing) {
            firstProgressControl.hide()
            return
        }

        // Pops only when more than one entry exists; with 2 entries one pop leaves 1, and with 1
        // or 0 the other branches run.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        }
        else if (homeTabFragment != null && homeTabFragment.isVisible) {
            supportFinishAfterTransition()
        }
        else {
            // Selecting Home goes through the listener, which opens the Home fragment again.
            val currentTabListItem = tabBarViewModel.findTabByType(TabBarItemType.Home)
            (binding.navView as BottomNavigationView).selectedItemId = currentTabListItem?.navigationId ?: R.id.navigation_one
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so no further fragment callbacks reach the listener.
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(navigationListener)
        super.onDestroy()
    }

    // endregion

    /**
     * Fragment tag used for the given tab type.
     */
    fun getTabTitle(tabBarItemType: TabBarItemType): String? {
        // Home and SecondaryHomepage share the Home tag that onBackPressed looks up. Blog has a
        // tag here, but the listener opens the blog fragment with a null tag.
        return when (tabBarItemType) {
            TabBarItemType.Home -> "Home"
            TabBarItemType.Blog -> "Blog"
            else -> null
        }
    }

    /**
     * Returning true marks the tapped item as selected; returning false leaves the previous item
     * highlighted.
     */
    val navigationItemListener: BottomNavigationView.OnNavigationItemSelectedListener = object : BottomNavigationView.OnNavigationItemSelectedListener {
        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            // Null when no tab was built for the tapped menu id, which then reaches the null
            // branch.
            val tabListItem = tabBarViewModel.findTabByNavigationId(item.itemId)

            when (tabListItem?.tabBarItemType) {
                TabBarItemType.Home -> {
                    val tabTitle = getTabTitle(TabBarItemType.Home)
                    val fragment = HomepageFragment.newInstance(false)
                    mainActivityRouter.openFragment(fragment, tabTitle)
                    return true
                }
                TabBarItemType.Discover -> {
                    val fragment = if (vennConfig.info.splitDiscover) DiscoverFragment() else DiscoverFragment2()
                    // Passes the current startTabIndex, which is not reset on this path because
                    // the branch returns true.
                    fragment.arguments = bundleOf("BUNDLE_START_TAB_INDEX" to startTabIndex)
                    mainActivityRouter.openFragment(fragment, null)
                    return true
                }
                TabBarItemType.Blog -> {
                    val fragment = if (vennConfig.info.blogCategories) BlogWithCategoriesFragment() else BlogFragment()
                    mainActivityRouter.openFragment(fragment, null)
                    return true
                }
                TabBarItemType.Brands -> {
                    // Comparing with true treats a null useBrandsV2 as false; a missing brands
                    // theme or a null showSearchbar still gets the search bar toolbar.
                    val f = if (vennConfig.info.useBrandsV2 == true) {
                        BrandDirectoryFragment.newInstance(if (vennConfig.theme.brandsTheme?.showSearchbar != false) ToolbarStyle.SearchBar else ToolbarStyle.UppercaseTitle)
                    } else if (vennConfig.info.brandParentTabs) BrandsTabsFragment() else BrandsFragment()
                    mainActivityRouter.openFragment(f, null)
                    return true
                }
                TabBarItemType.Basket -> {
                    val fragment = if (vennConfig.info.tabbedBasketAndWishlist)
                        BasketWishlistFragment()
                    else
                        BasketFragment.newInstance(ToolbarStyle.UppercaseTitle)
                    mainActivityRouter.openFragment(fragment, null)
                    return true
                }
                TabBarItemType.Bookmarks -> {
                    mainActivityRouter.openFragment(BookmarksFragment.newInstance(ToolbarStyle.UppercaseTitle), null)
                    return true
                }
                TabBarItemType.Account -> {
                    // The account screen needs both a logged-in store session and a cached
                    // customer. If either is missing, login opens when accounts are enabled, and
                    // otherwise the fallback account screen opens.
                    if (shopifySharedPreferences.isLoggedIn() && vennSharedPreferences.customer != null) {
                        mainActivityRouter.showToolbarFragment(AccountToolbarStyle.WithBasket)
                    }
                    else if (vennConfig.info.accountsEnabled) {
                        // Start with login
                        router.openLogin()
                    }
                    else {
                        // Otherwise open the fallback account screen
                        mainActivityRouter.showAccountLogin(AccountToolbarStyle.WithBasket)
                    }
                    return true
                }
                TabBarItemType.Storekey -> {
                    // A Storekey tab without a storekey does nothing. With one, the store is
                    // switched and the app restarts at the splash screen, and the tab is not
                    // marked selected.
                    val storekey = tabListItem?.storekey
                    if (storekey != null) {
                        localeUtil.forceCloneStore(storekey)
                        router.restartAppAtSplash()
                    }
                }
                TabBarItemType.SecondaryHomepage -> {
                    val tabTitle = getTabTitle(TabBarItemType.Home)
                    val fragment = HomepageFragment.newInstance(true)
                    mainActivityRouter.openFragment(fragment, tabTitle)
                    return true
                }
                // Only logs; control falls through to the reset and the false return.
                null -> Logger.warn("Navigation tab type was null")
            }

            // Reached only from the Storekey and null branches, since every other branch returns
            // true first.
            startTabIndex = 0
            return false
        }
    }
    // endregion

}
