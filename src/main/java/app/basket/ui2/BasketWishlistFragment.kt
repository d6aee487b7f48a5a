/*
 * Shows a two-tab pager for basket and wishlist, and each tab title includes an item count.
 * Dependencies are injected in onCreate from the product context. onViewCreated then styles the
 * title and tabs from the optional theme, builds the adapter with counts read directly from the
 * repositories, and links the tabs to the pager. Two Rx subscriptions then rewrite each title as
 * new counts arrive. Both subscriptions are stored in the inherited state.
 */
package app.basket.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.base.BaseActivity
import app.base.BaseFragment
import app.basket.ui.BasketSummary
import app.bookmarks.ui.BookmarkProductsLoader
import app.bookmarks.ui.CategoryMenuKt.getProductContextFromFragment
import app.homepage.Typefaces
import app.settings.AppConfig as VennConfig
import app.ui.DimensionUtils
import app.ui.modules.parseColorOrDefault
import app.util.rx.applyIoObserveMain
import com.google.android.material.tabs.TabLayout
import com.lebs.android.R
import io.reactivex.internal.functions.Functions
import javax.inject.Inject

class BasketWishlistFragment : BaseFragment() {

  @Inject
  lateinit var baseActivity: BaseActivity

  @Inject lateinit var basketService: BasketSummary
  @Inject lateinit var bookmarksService: BookmarkProductsLoader
  @Inject lateinit var typefaces: Typefaces
  @Inject lateinit var vennConfig: VennConfig

  override fun onCreate(
    savedInstanceState: Bundle?
  ) {
    super.onCreate(savedInstanceState)

    // If the context lookup returns null, injection is skipped and the lateinit fields stay unset.
    // Accessing them in onViewCreated would then throw.
    getProductContextFromFragment(this)
      ?.inject(this)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    requireView().findViewById<TextView>(R.id.titleTextView)
      .setText(getString(R.string.shopping_bag))

    val tabLayout = requireView().findViewById<TabLayout>(R.id.tabLayout)

    // The basketWishlistTheme setters below run after this call, so they win on any attribute that
    // both set.
    DimensionUtils.applyTheme(vennConfig.theme, tabLayout)

    val basketWishlistTheme =
      vennConfig.theme.basketWishlistTheme

    // Without a basketWishlistTheme, the title and tabs keep the styling from the layout and
    // applyTheme, and no font listener is added.
    if (basketWishlistTheme != null) {

      basketWishlistTheme.titleFontType?.let {
        val titleFont = typefaces.loadTypeface(it)
        requireView().findViewById<TextView>(R.id.titleTextView).setTypeface(titleFont)
      }
      basketWishlistTheme.titleFontSize?.let {
        // The value is read as sp, so a configured 18 gives 18sp text.
        requireView().findViewById<TextView>(R.id.titleTextView).textSize = it.toFloat()
      }
      basketWishlistTheme.titleColor?.color?.let {
        requireView().findViewById<TextView>(R.id.titleTextView)
          .setTextColor(it.parseColorOrDefault())
      }
      basketWishlistTheme.selectedButtonUnderlineColor?.color?.let {
        requireView().findViewById<TabLayout>(R.id.tabLayout)
          .setSelectedTabIndicatorColor(it.parseColorOrDefault())
      }
      // Tab text colours change only when both the selected and the unselected colour are present.
      // If either one is missing, both keep their current values.
      basketWishlistTheme.selectedButtonTextColor?.color?.let { selectedButtonTextColor ->
        val selectedTextColor = selectedButtonTextColor.parseColorOrDefault()
        basketWishlistTheme.buttonTextColor?.color?.let {
          requireView().findViewById<TabLayout>(R.id.tabLayout)
            .setTabTextColors(
              it.parseColorOrDefault(),
              selectedTextColor
            )
        }
      }
      requireView().findViewById<TabLayout>(R.id.tabLayout)
        .addOnTabSelectedListener(TabFontListener(basketWishlistTheme, this))
    }

    // The initial titles use counts read from the repositories, so the tabs show numbers before
    // any stream emits. For example, three basket items format your_basket_count with 3.
    val pagerAdapter = TabPagerAdapter(
      childFragmentManager,
      getString(R.string.your_basket_count, basketService.basketRepository.getAll().count()),
      getString(R.string.wishlist_count, bookmarksService.bookmarkRepository.getSavedProducts().count())
    )
    requireView().findViewById<TabLayout>(R.id.tabLayout)
      .tabMode = TabLayout.MODE_FIXED

    requireView().findViewById<ViewPager>(R.id.viewPager)
      .adapter = pagerAdapter

    requireView().findViewById<TabLayout>(R.id.tabLayout)
      .setupWithViewPager(
        requireView().findViewById<ViewPager>(R.id.viewPager)
      )

    // The pager always opens on the basket tab at index 0.
    requireView().findViewById<ViewPager>(R.id.viewPager)
      .currentItem = 0

    // The completion and subscribe callbacks do nothing. An error goes to BasketErrorLogger and
    // ends this stream, so the title stops updating.
    val basketCountDisposable = basketService
      .itemCount()
      .applyIoObserveMain()
      .subscribe(
        { count ->
          pagerAdapter.firstTitle = getString(R.string.your_basket_count, count)
          // Tabs linked by setupWithViewPager rebuild their labels when the adapter reports a
          // change. Without this call the new firstTitle would not appear.
          pagerAdapter.notifyDataSetChanged()
        },
        BasketErrorLogger,
        Functions.EMPTY_ACTION,
        Functions.emptyConsumer()
      )
    // The subscription is kept in the inherited state. This class never disposes it itself.
    state.add(basketCountDisposable)

    // This title uses the size of each emitted bookmark list, while the initial title uses the
    // repository's saved products.
    val wishlistDisposable = bookmarksService
      .loadBookmarks()
      .applyIoObserveMain()
      .subscribe(
        { bookmarks ->
          pagerAdapter.secondTitle = getString(R.string.wishlist_count, bookmarks.size)
          pagerAdapter.notifyDataSetChanged()
        },
        WishlistErrorLogger,
        Functions.EMPTY_ACTION,
        Functions.emptyConsumer()
      )
    state.add(wishlistDisposable)
  }

  /**
   * The view is inflated without attaching it to the container, because the fragment framework
   * attaches the returned view itself.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater.inflate(
    R.layout.fragment_basket_wishlist,
    container,
    false
  )
}
