/*
 * Shows the basket as a vertical list with a total label, a checkout button and a Google Pay
 * button, and styles them from the app configuration. Injection in onCreate must come first,
 * because the item adapter is built from injected fields. onViewCreated then wires the list,
 * subscribes to the basket products and to the combined total-cost and item-count streams, and
 * sets up both buttons. Each basket emission refills the list and toggles the empty view, list,
 * buttons, title and app bar. Web-based checkout submits one snapshot of the basket and reports
 * back through hideCheckoutLoading and emptyBasket; other checkouts launch an activity.
 * Subscriptions are added to getState().
 */
package app.basket.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.base.BaseFragment
import app.basket.BasketManager
import app.bookmarks.ui.CategoryMenuKt.getProductContextFromFragment
import app.di.Analytics
import app.di.ReleaseValues
import app.homepage.Navigator
import app.homepage.Typefaces
import app.product.cell.ProductCellFactory
import app.product.config.style.FontVariant
import app.product.listing.ProductItemMapper
import app.settings.CurrencyFormatter
import app.settings.AppConfig as VennConfig
import app.ui.DimensionUtils
import app.ui.ToolbarStyle
import app.ui.visibleOrGone as setVisibleOrGone
import app.ui.visibleOrInvisible as setVisibleOrInvisible
import app.ui.setWidth
import app.ui.module.scroll.AppBarScrollElevation
import app.ui.modules.ModuleUtilsKt.toFontStyle
import app.ui.modules.parseColorOrDefault as parseColor
import app.util.rx.applyIoObserveMain as observeOnIoMain
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.Wallet
import com.lebs.android.R
import com.dorravex.android.ui.basket.CheckoutActivity
import com.dorravex.android.ui.basket.CheckoutActivityV2
import com.dorravex.android.ui.basket.GooglePayActivity
import com.dorravex.android.ui.common.widget.GooglePayButton
import com.dorravex.android.ui.common.widget.VennButton
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * User interface to display a list of basket items and the current subtotal.
 */
class BasketFragment : BaseFragment() {

    @Inject lateinit var tracker: Analytics
    @Inject lateinit var productCardProvider: ProductCellFactory
    @Inject lateinit var productStateMapper: ProductItemMapper
    @Inject lateinit var formatter: CurrencyFormatter
    /**
     * Assigned in onCreate; its items list is replaced as a whole on each basket emission.
     */
    lateinit var basketItemAdapter: BasketItemAdapter

    @Inject lateinit var vennConfig: VennConfig
    @Inject lateinit var router: Navigator
    @Inject lateinit var basketService: BasketSummary
    @Inject lateinit var basketRepository: BasketManager
    @Inject lateinit var releaseValues: ReleaseValues
    @Inject lateinit var typefaces: Typefaces
    @Inject lateinit var navigationHost: BaseActivity
    @Inject lateinit var checkoutService: CheckoutManager

    /**
     * Built once, on the first read of value in onCreate, and handed to the adapter as its
     * row-action handler; BasketRowActions receives this fragment.
     */
    private val adapterLazy = lazy { BasketRowActions(this) }

    /**
     * Re-read from the arguments on each access. It throws when the fragment was not made by
     * newInstance: a missing argument fails the !! with NullPointerException, and a name that is
     * not a ToolbarStyle constant fails valueOf with IllegalArgumentException.
     */
    private val fragmentStyle: ToolbarStyle
        get() = ToolbarStyle.valueOf(arguments?.getString(BUNDLE_FRAGMENT_STYLE)!!)

    companion object {
        private const val BUNDLE_FRAGMENT_STYLE = "BUNDLE_FRAGMENT_STYLE"

        @JvmStatic
        fun newInstance(fragmentStyle: ToolbarStyle): BasketFragment {
            val basketFragment = BasketFragment()
            basketFragment.arguments = Bundle().apply {
                putString(BUNDLE_FRAGMENT_STYLE, fragmentStyle.name)
            }
            return basketFragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("basket")

        super.onCreate(savedInstanceState)

        // Injection has to finish before the adapter is built below, because its constructor takes
        // the injected vennConfig, productCardProvider and productStateMapper.
        val component = getProductContextFromFragment(this)
        component?.injectBasketFragment(this)

        basketItemAdapter = BasketItemAdapter(vennConfig, productCardProvider, productStateMapper, adapterLazy.value)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_basket, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppBarScrollElevation.bindRecyclerView(
            requireView().findViewById(R.id.appBarLayout),
            requireView().findViewById(R.id.recyclerView)
        )

        requireView().findViewById<TextView>(R.id.titleTextView).text = getString(R.string.basket)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = basketItemAdapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // Starts the list subscription; observeBasketItems decides per emission which views are
        // shown.
        observeBasketItems()

        // combineLatest emits nothing until both total cost and item count have emitted once, then
        // emits the latest pair whenever either changes; for example, a new count of 3 is paired
        // with the last known total.
        Observables.combineLatest(basketService.totalCost(), basketService.itemCount())
            .observeOnIoMain()
            .subscribe(BasketTotalLabelUpdater(this), ErrorLogger)
            .addTo(getState())

        // This initial state hides the title only for NoActionBar; once the first basket emission
        // arrives, observeBasketItems also hides it for SearchBar.
        requireView().findViewById<View>(R.id.titleTextView).visibility = if (fragmentStyle == ToolbarStyle.NoActionBar) View.GONE else View.VISIBLE

        requireView().findViewById<VennButton>(R.id.checkoutButton).setOnClickListener {
            // Web checkout shows the button's loading state and uses take(1), so only the current
            // basket is submitted and later basket changes do not submit again. The snapshot goes
            // through CheckoutSubmitFunction. The response and error listeners receive this
            // fragment, which offers hideCheckoutLoading and emptyBasket.
            if (vennConfig.info.webBasedCheckout) {
                requireView().findViewById<VennButton>(R.id.checkoutButton).setLoading(true)
                checkoutService.basketService.loadBasketProducts()
                    .take(1)
                    .flatMap(CheckoutSubmitFunction(checkoutService))
                    .observeOnIoMain()
                    .subscribe(CheckoutResponseListener(this), CheckoutErrorListener(this))
                    .addTo(getState())
            } else {
                // The checkoutV2 flag on the router's config picks between the two native checkout
                // screens; either one is started from the router's activity.
                val checkoutIntent = if (router.config.info.checkoutV2)
                    Intent(router.activity, CheckoutActivityV2::class.java)
                else
                    Intent(router.activity, CheckoutActivity::class.java)

                router.activity.startActivity(checkoutIntent)
            }
        }

        // This click does not check the readiness result itself; that result goes only to
        // GooglePayButtonVisibilityListener below.
        requireView().findViewById<GooglePayButton>(R.id.googlePayButton).setOnClickListener {
            val intent = Intent(router.activity, GooglePayActivity::class.java)
            router.activity.startActivity(intent)
        }

        // basket page customisations
        val wishlistThemeConfig = vennConfig.theme.basketWishlistTheme

        // use wishlist theme customisations if provided, otherwise the basket theme ones
        if (wishlistThemeConfig != null) {
            // With a wishlist theme, the divider above the buttons is removed and each button
            // margin is set to 32 dp, converted to pixels for setWidth.
            requireView().findViewById<View>(R.id.bottomButtonsLineAbove).visibility = View.GONE

            wishlistThemeConfig.checkoutButtonColor?.let {
                requireView().findViewById<VennButton>(R.id.checkoutButton).setButtonBackgroundColor(it)
            }

            // Absent theme values fall back to size 0F, a null color and FontVariant.regular; the
            // color string goes through parseColorOrDefault.
            requireView().findViewById<VennButton>(R.id.checkoutButton).applyFont(wishlistThemeConfig.checkoutButtonFontSize ?: 0F, wishlistThemeConfig.checkoutButtonFontColor?.color?.parseColor(), wishlistThemeConfig.checkoutButtonFontType?.let { toFontStyle(it) } ?: FontVariant.regular)

            requireView().findViewById<View>(R.id.buttonMarginStart).setWidth(DimensionUtils.dpToPx(32))
            requireView().findViewById<View>(R.id.buttonMarginEnd).setWidth(DimensionUtils.dpToPx(32))

            requireView().findViewById<TextView>(R.id.totalTextView).setAllCaps(true)

            wishlistThemeConfig.totalFontSize?.let {
                // TextView.textSize is read as sp, so a configured 16 gives 16 sp.
                requireView().findViewById<TextView>(R.id.totalTextView).textSize = it.toFloat()
            }

            wishlistThemeConfig.totalFontColor?.color?.let {
                requireView().findViewById<TextView>(R.id.totalTextView).setTextColor(IntFieldParser.parseIntField(it, 0, 1))
            }

            wishlistThemeConfig.messageFont?.let {
                val textFont = typefaces.loadTypeface(it)
                // loadTypeface may return null, in which case the layout's typeface is kept.
                if (textFont != null) {
                    requireView().findViewById<TextView>(R.id.basketMessageTextView).typeface = textFont
                }
            }

        } else {
            // The message is shown only when one is configured; otherwise its visibility stays as
            // the layout defines it.
            vennConfig.info.basketMessage?.let {
                requireView().findViewById<View>(R.id.basketMessageTextView).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.basketMessageTextView).text = it
            }

            vennConfig.theme.basketMessageFontType?.let {
                val textFont = typefaces.loadTypeface(it)
                if (textFont != null) {
                    requireView().findViewById<TextView>(R.id.basketMessageTextView).typeface = textFont
                }
            }

            vennConfig.theme.basketMessageFontSize?.let {
                // Truncates to whole sp before setting; for example, 14.7 becomes 14f.
                requireView().findViewById<TextView>(R.id.basketMessageTextView).textSize = it.toInt().toFloat()
            }

            vennConfig.theme.basketMessageFontColor?.color?.let {
                requireView().findViewById<TextView>(R.id.basketMessageTextView).setTextColor(IntFieldParser.parseIntField(it, 0, 1))
            }

            vennConfig.theme.basketCTAButtonColor?.let {
                requireView().findViewById<VennButton>(R.id.checkoutButton).setButtonBackgroundColor(it)
            }

            // Applied only when configured, so a missing value leaves the button's own caps
            // setting.
            vennConfig.theme.basketCTAUppercase?.let {
                requireView().findViewById<VennButton>(R.id.checkoutButton).setAllCaps(it)
            }

        }

        // Google Pay

        val isReadyToPayJson = JSONObject()
            .put(
                "allowedAuthMethods", JSONArray()
                .put("PAN_ONLY")
                .put("CRYPTOGRAM_3DS")
            )
            .put(
                "allowedCardNetworks",
                JSONArray()
                    .put("AMEX")
                    .put("DISCOVER")
                    .put("JCB")
                    .put("MASTERCARD")
                    .put("VISA")
            )
            .toString()

        // The JSON names the card auth methods and networks that the readiness check asks about;
        // fromJson parses it into the request.
        val req = IsReadyToPayRequest.fromJson(isReadyToPayJson)

        // The Google Pay environment comes from releaseValues rather than being fixed here.
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(releaseValues.googlePayEnvironment)
            .build()
        val paymentsClient = Wallet.getPaymentsClient(requireActivity(), walletOptions)

        // The call to isReadyToPay is asynchronous and returns a Task. We need to provide an
        // OnCompleteListener to be triggered when the result of the call is known.
        val task = paymentsClient.isReadyToPay(req)
        // Registering with the activity scopes the listener to it: the Tasks API removes
        // activity-scoped listeners when that activity stops.
        task.addOnCompleteListener(requireActivity(), GooglePayButtonVisibilityListener(this))
    }

    /**
     * Each call adds a new subscription to loadBasketProducts.
     */
    fun observeBasketItems() {
        // the subscription disposes itself once the items stream completes
        val disposables = CompositeDisposable()
        // The subscription is added to both the local composite and getState(); on completion,
        // doOnComplete disposes the local composite, and with it this subscription.
        basketService.loadBasketProducts()
            .observeOnIoMain()
            .doOnComplete(DisposeAction(disposables))
            .subscribe({ basketItems ->
                val basketEmpty = basketItems.isEmpty()
                // Invisible keeps the list's and buttons' space in the layout while the basket is
                // empty, whereas the total label is removed entirely with GONE.
                requireView().findViewById<View>(R.id.recyclerView).setVisibleOrInvisible(!basketEmpty)
                requireView().findViewById<View>(R.id.bottomButtons).setVisibleOrInvisible(!basketEmpty)
                requireView().findViewById<View>(R.id.totalTextView).visibility = if (basketEmpty) View.GONE else View.VISIBLE

                requireView().findViewById<View>(R.id.titleTextView).visibility =
                    if (fragmentStyle == ToolbarStyle.NoActionBar || fragmentStyle == ToolbarStyle.SearchBar) View.GONE else View.VISIBLE

                // The app bar hides only when both the total and the title are gone. For example,
                // a SearchBar screen with an empty basket hides it, but the same screen with items
                // shows it because the total is visible.
                requireView().findViewById<View>(R.id.appBarLayout).visibility =
                    if (requireView().findViewById<View>(R.id.totalTextView).visibility == View.GONE && requireView().findViewById<View>(R.id.titleTextView).visibility == View.GONE) View.GONE else View.VISIBLE

                requireView().findViewById<View>(R.id.emptyBasketView).setVisibleOrGone(basketEmpty)
                basketItemAdapter.items = basketItems
                // Rebinds every row, since the whole list is replaced on each emission.
                basketItemAdapter.notifyDataSetChanged()
            }, ErrorLogger)
            .addTo(disposables)
            .addTo(getState())
    }

    /**
     * Undoes the loading state set by the web checkout click; requireView throws
     * IllegalStateException if called after the view is destroyed.
     */
    fun hideCheckoutLoading() {
        requireView().findViewById<VennButton>(R.id.checkoutButton).setLoading(false)
    }

    /**
     * Clears the stored basket, passes each totalCost value to AnalyticsTrackingConsumer and then
     * resets the checkout button's loading state.
     */
    fun emptyBasket() {
        Timber.d("Checkout completed, emptying basket")
        basketRepository.clear()

        basketService.totalCost()
            .observeOnIoMain()
            .subscribe(AnalyticsTrackingConsumer(this), LogErrorConsumer.INSTANCE)
            .addTo(getState())
        hideCheckoutLoading()
    }
}
