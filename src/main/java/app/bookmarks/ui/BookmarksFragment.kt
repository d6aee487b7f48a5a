/*
 * Shows the user's bookmarked products on a screen whose toolbar style is passed in through the
 * fragment arguments. newInstance stores that style. onCreate injects dependencies and gives the
 * product list controller a factory for its list adapter, built from app config. onViewCreated
 * picks a vertical variation list or a product grid, applies the toolbar style, then loads
 * bookmarks on the IO scheduler and observes them on main. setBookmarks routes results by the same
 * variationWishlist flag, so the two branches must stay in step.
 */
package app.bookmarks.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.base.Dimension
import app.layout.toolbar.ProductCellAdapter
import app.product.list.ProductListController
import app.product.row.ProductListAdapter
import app.product2.Orientation
import app.product2.ProductCardOptions
import app.product2.StyleVariant
import app.productresults.ProductCellRowContext
import app.settings.AppConfig as VennConfig
import app.ui.ToolbarStyle
import app.product.cell.ProductCellFactory as CardProvider
import app.product.card.description.ProductCardView.DescriptionListener as ProductClickInterceptor
import app.ui.cardSpacing
import app.ui.dp
import app.bookmarks.ui.CategoryMenuKt.getProductContextFromFragment
import app.ui.module.scroll.AppBarScrollElevation as AppBarScrollLinker
import app.ui.visibleOrGone as setVisibleOrGone
import app.util.rx.applyIoObserveMain
import com.lebs.android.R
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_bookmarks.*
import timber.log.Timber as Logger

class BookmarksFragment : BaseFragment() {

    @Inject
    lateinit var bookmarksService: BookmarkProductsLoader
    @Inject
    lateinit var vennConfig: VennConfig
    @Inject
    lateinit var productCellRowContext: ProductCellRowContext
    @Inject
    lateinit var productAdapterWrapper: ProductListController

    companion object {

        private const val BUNDLE_FRAGMENT_STYLE = "BUNDLE_FRAGMENT_STYLE"

        @JvmStatic
        fun newInstance(fragmentStyle: ToolbarStyle): BookmarksFragment {
            val fragment = BookmarksFragment()
            // The style is stored as its enum name, and onViewCreated turns it back with
            // ToolbarStyle.valueOf.
            fragment.arguments = bundleOf(BUNDLE_FRAGMENT_STYLE to fragmentStyle.name)
            return fragment
        }

    }

    /**
     * If the arguments are missing or the entry is not a String, as when the fragment is built
     * without newInstance, first access throws IllegalArgumentException with the key as its
     * message.
     */
    private val fragmentStyle by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(BUNDLE_FRAGMENT_STYLE) as? String ?: throw IllegalArgumentException(
            BUNDLE_FRAGMENT_STYLE
        )
    }

    private val adapter = BookmarkVariationAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        trackScreen("bookmarks")
        super.onCreate(savedInstanceState)
        // Injection must happen before productAdapterWrapper and vennConfig are read below; if no
        // product context is found, injection is skipped and the first lateinit access throws
        // UninitializedPropertyAccessException.
        getProductContextFromFragment(this)?.inject(this)
        // The controller supplies the card provider and click listener to this lambda. The style
        // variant is the one whose key equals the "hypatia" screen configuration, or
        // StyleVariant.Hypatia when no key matches.
        productAdapterWrapper.attachAdapters(
            ProductCellAdapter(Dimension.width, null, null, null, 14)
        ) { cardProvider: CardProvider, listener: ProductClickInterceptor ->
            ProductListAdapter(
                cardProvider,
                Orientation.HORIZONTAL,
                listener,
                StyleVariant.values().find { it.key == vennConfig.info.screenConfigurations["hypatia"] }
                    ?: StyleVariant.Hypatia,
                null,
                vennConfig.theme.basketWishlistTheme?.wishlistConfig?.productCell?.options?.let {
                    // Each flag is true only when the config value is exactly true, so null counts
                    // as false. If the options chain is null anywhere, the default enables
                    // add-to-basket and tags only.
                    ProductCardOptions(
                        it.isAddToBasketEnabled == true,
                        it.isAddToWishlistEnabled == true,
                        it.isQuantityPickerEnabled == true,
                        it.isTagsEnabled == true
                    )
                } ?: ProductCardOptions(true, false, false, true),
                16,
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_bookmarks, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppBarScrollLinker.bindRecyclerView(
            appBarLayout, recyclerView
        )
        // Variation bookmarks are shown as a vertical list, plain products as a grid
        if (vennConfig.info.variationWishlist) {
            recyclerView.cardSpacing(vennConfig)
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            recyclerView.setPadding(0, 16.dp, 0, 16.dp)
        } else {
            recyclerView.cardSpacing(vennConfig)
            recyclerView.adapter = productAdapterWrapper.resolveAdapter()
            // Column count is one only when useProductsListV2 is true; false or null uses
            // productCellRowContext.columnCount.
            recyclerView.layoutManager = GridLayoutManager(
                context,
                if (vennConfig.info.useProductsListV2 != true) productCellRowContext.columnCount else 1
            )
        }
        // valueOf throws if the stored name no longer matches a constant. Styles not listed leave
        // the toolbar and app bar as inflated.
        when (ToolbarStyle.valueOf(fragmentStyle)) {
            ToolbarStyle.BackButtonLowercaseTitle -> {
                toolbar.setNavigationIcon(R.drawable.ic_back)
                toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
            }

            ToolbarStyle.NoActionBar -> {
                appBarLayout.isVisible = false
                titleBarLayout.isVisible = false
            }

            else -> {
            }
        }
        titleTextView.text = getString(R.string.wishlist)

        // The subscription's disposable is added to getState(). On error the screen still leaves
        // the loading state, showing the empty view, and the error is logged.
        bookmarksService.loadBookmarks()
            .applyIoObserveMain()
            .subscribe(
                {
                    setBookmarks(it)
                },
                {
                    setBookmarks(
                        emptyList<ProductBookmark>()
                    )
                    Logger.e(it)
                })
            .addTo(getState())
    }

    private fun setBookmarks(bookmarks: List<ProductBookmark>) {
        // The progress bar is hidden on both success and failure, since both paths call this
        // method. An empty list shows noBookmarksView and hides the list.
        progressBar.setVisibleOrGone(false)
        val hasBookmarks = bookmarks.isNotEmpty()
        noBookmarksView.setVisibleOrGone(!hasBookmarks)
        recyclerView.setVisibleOrGone(hasBookmarks)
        // This must match the adapter chosen in onViewCreated. The variation adapter gets the full
        // list and a full refresh, while the grid path passes only each bookmark's product to the
        // controller.
        if (vennConfig.info.variationWishlist) {
            adapter.bookmarks = bookmarks
            adapter.notifyDataSetChanged()
        } else {
            productAdapterWrapper.addProducts(bookmarks.map { it.product })
        }
    }

}
