/*
 * Shows the account screen: recently viewed products, a default-address form with save, settings
 * buttons, an orders button and logout. onAttach pulls every dependency from the account component
 * of the parent container, so the fragment only works inside such a container. onCreate attaches
 * the product list controller's adapters, and onViewCreated binds the views and starts the loads.
 * Each load and the address save runs through IoMainSchedulers.applyIoObserveMain, and the
 * resulting subscriptions are added to state. The toolbar buttons and the logout path depend on
 * the BUNDLE_TOOLBAR_TYPE argument, which must be the name of a ToolbarStyle.
 */
package app.account.menu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.lebs.android.R
import com.dorravex.android.ui.account.AddressView
import com.dorravex.android.ui.common.widget.VennButton
import app.di.SessionCleaner
import app.util.rx.IoMainSchedulers
import app.account2.ShopifyAddressService
import app.homepage.MainActivityRouter
import app.homepage.Navigator
import app.account.ToolbarStyle
import app.account.ToolbarVisibilityHelper
import app.account.details.contract.AccountContract as AccountAction
import app.base.BaseFragment
import app.base.Dimension
import app.layout.toolbar.ProductCellAdapter
import app.product.list.ProductListController
import app.outfit.picker.RecentlyViewedStore
import app.ui.module.scroll.AppBarScrollElevation as AppBarScrollLinker
import app.product.row.SpacingDecoration
import app.ui.cardSpacing
import kotlin.lazy as unsafeLazy
import app.settings.AppConfig
import app.settings.AppSharedPreferences as AppPreferences
import io.reactivex.rxkotlin.addTo

class AccountFragment : BaseFragment() {

    lateinit var vennConfig: AppConfig
    lateinit var recentlyViewedService: RecentlyViewedStore
    lateinit var settings: AppPreferences
    lateinit var shopifyAddressService: ShopifyAddressService
    lateinit var mainActivityRouter: MainActivityRouter
    lateinit var router: Navigator
    lateinit var accountToolbarViewModel: ToolbarVisibilityHelper
    lateinit var cachedDataClearer: SessionCleaner
    lateinit var productAdapterWrapper: ProductListController

    /**
     * Lazily reads the argument; a missing or non-String value makes requireNotNull throw
     * IllegalArgumentException with the key as its message.
     */
    private val toolbarType: String by unsafeLazy {
        requireNotNull(arguments?.get("BUNDLE_TOOLBAR_TYPE") as? String) { "BUNDLE_TOOLBAR_TYPE" }
    }

    companion object {

        const val requestCode = 0
    }

    override fun onAttach(context: Context) {
        // accountComponent here is the extension that goes through the parent container, so the
        // parent's onAttach must already have set its component.
        val activityComponent = (accountComponent as AccountAction).activityComponent
        val component = activityComponent.appComponent
        vennConfig = component.requestFactory.get()
        recentlyViewedService = activityComponent.createRecentlyViewedStore()
        settings = component.configStore.get()
        val shopify = component.authProvider.get()
        shopifyAddressService = component.wishlistProvider.get()
        mainActivityRouter = activityComponent.createMainActivityRouter()
        router = activityComponent.createNavigator()
        val addressObservable = component.bannerProvider.get()
        accountToolbarViewModel = ToolbarVisibilityHelper(component.requestFactory.get())
        cachedDataClearer = component.cartProvider.get()
        productAdapterWrapper = activityComponent.createProductListController()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("profile")
        super.onCreate(savedInstanceState)
        // The adapters are attached here so that getProductAdapter in onViewCreated returns the
        // adapter set up for this fragment.
        productAdapterWrapper.attachAdapters(ProductCellAdapter(Dimension.height))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(
        R.layout.fragment_account,
        container,
        false,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.titleTextView).text = getString(R.string.account)

        val appBarLayout: AppBarLayout = requireView().findViewById(R.id.appBarLayout)
        val scrollView: ScrollView = requireView().findViewById(R.id.scrollView)

        AppBarScrollLinker.bindScrollView(appBarLayout, scrollView)

        // ToolbarStyle.valueOf throws IllegalArgumentException if the argument names no
        // ToolbarStyle constant.
        accountToolbarViewModel.applyToolbarVisibility(
            requireView().findViewById(R.id.settingsButtonStart),
            requireView().findViewById(R.id.settingsButtonEnd),
            requireView().findViewById(R.id.basketToolbarEndButtonView),
            ToolbarStyle.valueOf(toolbarType),
        )
        // The comparison with true treats a null showItemSpacing the same as false, so cardSpacing
        // is used instead.
        if (vennConfig.info.showItemSpacing == true) {
            // The predicate always returns true, so the spacing applies to every item in the row.
            requireView().findViewById<RecyclerView>(R.id.recentlyViewedRecyclerView).addItemDecoration(
                SpacingDecoration(ProductListController.itemSpacing) { _, _, _ -> true }
            )
        } else {
            requireView().findViewById<RecyclerView>(R.id.recentlyViewedRecyclerView).cardSpacing(vennConfig)
        }
        requireView().findViewById<RecyclerView>(R.id.recentlyViewedRecyclerView).adapter = productAdapterWrapper.getProductAdapter()
        requireView().findViewById<RecyclerView>(R.id.recentlyViewedRecyclerView).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        requireView().findViewById<VennButton>(R.id.yourOrdersButton).setOnClickListener {
            router.openPrimaryFragment()
        }

        // The stored ids go to getProductsByIds, and the products returned are added in reverse
        // order. An empty result hides both the title and the list, while errors are only logged.
        recentlyViewedService.preferences.getRecentSearches().let { recentlyViewed ->
            state.add(
                IoMainSchedulers.applyIoObserveMain(recentlyViewedService.productsService.getProductsByIds(recentlyViewed)).subscribe({ products ->
                    requireView().findViewById<View>(R.id.recentlyViewedTitle).visibility =
                        if (products.isEmpty()) View.GONE else View.VISIBLE
                    requireView().findViewById<View>(R.id.recentlyViewedRecyclerView).visibility =
                        if (products.isNotEmpty()) View.VISIBLE else View.GONE
                    productAdapterWrapper.addProducts(products.asReversed())
                }, { timber.log.Timber.e(it) })
            )
        }
        requireView().findViewById<VennButton>(R.id.saveAddressButton).setOnClickListener {
            val addressView = requireView().findViewById<AddressView>(R.id.addressView)
            // Nothing is sent unless validate passes. A successful save scrolls the form back to
            // the top, and a failure shows the error's localized message in a short toast.
            if (addressView.validate()) {
                IoMainSchedulers.applyIoObserveMain(
                    shopifyAddressService.saveAddress(addressView.address),
                ).subscribe({
                    requireView().findViewById<ScrollView>(R.id.scrollView).smoothScrollTo(0, 0)
                }, {
                    Toast.makeText(requireContext(), it.localizedMessage, Toast.LENGTH_SHORT).show()
                }).addTo(state)
            }
        }
        requireView().findViewById<ImageView>(R.id.settingsButtonStart).setOnClickListener {
            router.openSecondaryFragment()
        }
        requireView().findViewById<ImageView>(R.id.settingsButtonEnd).setOnClickListener {
            router.openSecondaryFragment()
        }
        requireView().findViewById<VennButton>(R.id.logoutButton).setOnClickListener {
            // The session is cleared before navigating. When accountRequired is set the login
            // screen opens; otherwise the account login is shown with the same toolbar style this
            // fragment was given.
            cachedDataClearer.reset()
            if (vennConfig.info.accountRequired) {
                router.openLogin()
            } else {
                mainActivityRouter.showAccountLogin(ToolbarStyle.valueOf(toolbarType))
            }
        }
        // The default address is fetched each time the view is created and fills the AddressView;
        // errors are only logged.
        state.add(
            IoMainSchedulers.applyIoObserveMain(shopifyAddressService.getDefaultAddress()).subscribe({
                requireView().findViewById<AddressView>(R.id.addressView).setupAddress(it)
            }, { timber.log.Timber.e(it) })
        )
    }
}
