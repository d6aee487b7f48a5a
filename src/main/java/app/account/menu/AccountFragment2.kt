/*
 * Builds the account menu screen from the injected app config and the stored customer. After
 * onAttach injects the fields, onViewCreated decides which rows appear in the profile, contact,
 * settings and logout sections and passes each list to addRows. Each row is a ClickableRowItem
 * whose lambda builds a handler around this fragment and invokes it. The header is filled by
 * refreshHeader once at view creation and again on every customerSubject emission, while a
 * customer fetch runs alongside; both subscriptions are added to state.
 */
package app.account.menu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import app.di.Analytics
import app.di.ResourceStrings
import app.di.SessionCleaner
import app.util.rx.applyIoObserveMain as applyNetworkSchedulers
import app.homepage.MainActivityRouter
import app.homepage.Navigator
import app.account.LoyaltyUrlBuilder
import app.base.BaseFragment
import app.ui.modules.ButtonLinker
import app.ui.modules.colorOrDefault
import app.ui.module.scroll.AppBarScrollElevation.bindScrollView
import app.account.auth.CustomerAccountService
import app.settings.AppConfig
import app.settings.AppSharedPreferences as AppPreferences
import app.ui.account.dpToPx
import com.lebs.android.R
import com.dorravex.android.ui.common.widget.ClickableRowView
import javax.inject.Inject

/**
 * Account menu fragment; the rows it shows depend entirely on flags and links in vennConfig.info,
 * read when the view is created.
 */
class AccountFragment2 : BaseFragment() {

    @Inject lateinit var adapter: LoyaltyUrlBuilder
    /**
     * Read by onViewCreated to choose rows and by refreshHeader to decide the header layout; click
     * handlers reach it through getAppConfig.
     */
    @Inject lateinit var vennConfig: AppConfig

    /** The config under the name the menu's click handlers read it by. */
    fun getAppConfig(): AppConfig = vennConfig
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var router: Navigator
    @Inject lateinit var sharedState: SessionCleaner
    @Inject lateinit var vennSharedPreferences: AppPreferences
    @Inject lateinit var navigationHelper: MainActivityRouter
    @Inject lateinit var customerService: CustomerAccountService
    @Inject lateinit var buttonLinker: ButtonLinker
    @Inject lateinit var viewBinder: ResourceStrings

    /**
     * One menu row. addRows calls onClickListener from the row view's click listener, so each tap
     * builds a fresh handler instance.
     */
    data class ClickableRowItem(val iconId: Int, val title: String, val onClickListener: () -> Unit)

    // Required fragment argument; a missing or non-string value fails on first access
    val toolbarType: String by lazy {
        /**
         * The safe cast turns a value of another type into null, so a wrong type and a missing key
         * both end in requireNotNull, whose message is the key name.
         */
        val value = arguments?.get("BUNDLE_TOOLBAR_TYPE") as? String
        requireNotNull(value) { "BUNDLE_TOOLBAR_TYPE" }
    }

    override fun onAttach(context: Context) {
        // Injection must happen before super.onAttach and before onViewCreated, because every
        // lateinit field above is read there and would throw if unset.
        accountComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("profile")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_account_v2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindScrollView(requireView().findViewById(R.id.appBarLayout), requireView().findViewById(R.id.scrollView))

        // Only a configured theme colour replaces the layout's background; with none set, the
        // scroll view keeps its default.
        vennConfig.theme.backgroundColor?.let {
            requireView().findViewById<ScrollView>(R.id.scrollView).setBackgroundColor(it.color.colorOrDefault())
        }

        requireView().findViewById<TextView>(R.id.appVersionTextView).text = "1.0.1997"
        vennConfig.info.copyrightText?.let {
            requireView().findViewById<TextView>(R.id.copyrightMessageTextView).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.copyrightMessageTextView).text = it
        }

        // Fills the header from stored preferences right away, so it shows before the customer
        // subject emits.
        refreshHeader()

        // Profile section

        val profileItems = mutableListOf<ClickableRowItem>()

        // Rows appear in insertion order. Account details, addresses, orders and wishlist are
        // always added; business, loyalty, returns, credit and bids rows depend on config.
        profileItems.add(
            ClickableRowItem(R.drawable.ic_profile_account, getString(R.string.account_details)) {
                AccountDetailsClickHandler(this).invoke()
            },
        )

        if (vennConfig.info.businessRegistrationEnabled) {
            profileItems.add(
                ClickableRowItem(R.drawable.ic_business, getString(R.string.business_details)) {
                    BusinessDetailsClickHandler(this).invoke()
                },
            )
        }

        profileItems.add(
            ClickableRowItem(R.drawable.ic_address, getString(R.string.addresses)) {
                AddressesClickHandler(this).invoke()
            },
        )

        profileItems.add(
            ClickableRowItem(R.drawable.ic_orders, getString(R.string.orders)) {
                OrdersClickHandler(this).invoke()
            },
        )

        if (vennConfig.info.loyaltyLion) {
            // A missing program name gives an empty row title, and that same string is passed to
            // the handler.
            val loyaltyTitle = vennConfig.theme.loyaltyProgramName.orEmpty()
            profileItems.add(
                ClickableRowItem(R.drawable.ic_loyalty, loyaltyTitle) {
                    LoyaltyLionClickHandler(this, loyaltyTitle).invoke()
                },
            )
        }
        profileItems.add(
            ClickableRowItem(R.drawable.ic_bookmark_menu, getString(R.string.wishlist)) {
                WishlistClickHandler(this).invoke()
            },
        )

        if (vennConfig.info.profileReturnsLink != null) {
            profileItems.add(
                ClickableRowItem(R.drawable.ic_profile_returns, getString(R.string.returns)) {
                    // The returns link is read again when tapped rather than captured when the row
                    // was built.
                    buttonLinker.launchButtonLinkAction(vennConfig.info.profileReturnsLink)
                },
            )
        }
        if (vennConfig.info.customerCreditEnabled) {
            profileItems.add(
                ClickableRowItem(R.drawable.ic_credit, getString(R.string.credit_balance_limit)) {
                    OpenFragmentClickHandler(this).invoke()
                },
            )
        }
        if (vennConfig.info.auctions) {
            profileItems.add(
                ClickableRowItem(R.drawable.ic_auction, getString(R.string.your_bids)) {
                    OpenRewardsClickHandler(this).invoke()
                },
            )
        }

        requireView().findViewById<LinearLayout>(R.id.profileSectionLayout).addRows(profileItems)

        // Contact section

        val contactItems = mutableListOf<ClickableRowItem>()

        if (vennConfig.info.profilePhoneLink != null) {
            contactItems.add(
                ClickableRowItem(R.drawable.ic_phone, getString(R.string.phone)) {
                    PhoneClickHandler(this).invoke()
                },
            )
        }

        if (vennConfig.info.profileWhatsappLink != null) {
            contactItems.add(
                ClickableRowItem(R.drawable.ic_whatsapp, getString(R.string.whatsapp)) {
                    WhatsAppClickHandler(this).invoke()
                },
            )
        }

        if (vennConfig.info.profileWeChatLink != null) {
            contactItems.add(
                ClickableRowItem(R.drawable.ic_wechat, getString(R.string.wechat)) {
                    WeChatClickHandler(this).invoke()
                },
            )
        }

        if (vennConfig.info.emailLink != null) {
            contactItems.add(
                ClickableRowItem(R.drawable.ic_email, getString(R.string.email)) {
                    EmailClickHandler(this).invoke()
                },
            )
        }

        // The contact title and box are made visible only when at least one contact link is
        // configured.
        if (contactItems.size > 0) {
            requireView().findViewById<View>(R.id.contactSectionTitle).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.contactSectionBox).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.contactSectionLayout).addRows(contactItems)
        }

        // Settings section

        val settingsItems = mutableListOf<ClickableRowItem>()

        // A null code list counts as 0, so the currency row needs at least two codes; a single
        // code such as one currency gives size 1 and no row.
        if ((vennConfig.info.currencyCodes?.size ?: 0) > 1) {
            settingsItems.add(
                ClickableRowItem(R.drawable.ic_switch_currency, getString(R.string.currency)) {
                    CurrencyClickHandler(this).invoke()
                },
            )
        }

        // As with currency, a location row only makes sense with two or more country mappings to
        // choose between.
        if (vennConfig.info.countryMappings.size > 1) {
            settingsItems.add(
                ClickableRowItem(R.drawable.ic_location, getString(R.string.location)) {
                    StoreLocationClickHandler(this).invoke()
                },
            )
        }

        if (vennConfig.info.enabledLanguages.size > 1) {
            settingsItems.add(
                ClickableRowItem(R.drawable.ic_language, getString(R.string.language)) {
                    LanguageClickHandler(this).invoke()
                },
            )
        }

        // With no currency, location or language choices, the settings section is not made
        // visible.
        if (settingsItems.size > 0) {
            requireView().findViewById<View>(R.id.settingsSectionTitle).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.settingsSectionBox).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.settingsSectionLayout).addRows(settingsItems)
        }

        // Logout section

        val logoutItems =
            listOf(
                ClickableRowItem(R.drawable.ic_logout, getString(R.string.log_out)) {
                    // Logout is the single row of its section, so addRows adds no divider there.
                    LogoutClickHandler(this).invoke()
                },
            )

        requireView().findViewById<LinearLayout>(R.id.logoutSectionLayout).addRows(logoutItems)

        // The fetched value is ignored here and errors are only logged; the header is updated by
        // the customerSubject subscription below.
        customerService
            .fetchCustomer()
            .applyNetworkSchedulers()
            .subscribe(
                { },
                { timber.log.Timber.e(it) },
            )
            .also { state.add(it) }

        // Each emission calls refreshHeader, which re-reads preferences rather than using the
        // emitted value.
        customerService.customerSubject
            .applyNetworkSchedulers()
            .subscribe(
                { refreshHeader() },
                { timber.log.Timber.e(it) },
            )
            .also { state.add(it) }
    }

    /**
     * With business registration enabled and both a customer and a registration stored, the
     * business name leads and the customer's name is secondary; otherwise a stored customer's name
     * leads with a generic description. With no customer stored, both texts are left as they were.
     */
    private fun refreshHeader() {
        val customer = vennSharedPreferences.customer
        val businessRegistration = vennSharedPreferences.businessRegistration

        if (vennConfig.info.businessRegistrationEnabled && customer != null && businessRegistration != null) {
            requireView().findViewById<TextView>(R.id.nameTextView).text = businessRegistration.businessName
            requireView().findViewById<TextView>(R.id.secondaryNameTextView).text = customer.fullName
        }
        else if (customer != null) {
            requireView().findViewById<TextView>(R.id.nameTextView).text = customer.fullName
            requireView().findViewById<TextView>(R.id.secondaryNameTextView).text = getString(R.string.account_description_header)
        }
    }

    /**
     * Appends one ClickableRowView per item, full width (-1) and wrapped height (-2), with a
     * divider between consecutive rows but not after the last. For three rows the layout gains
     * five children: row, divider, row, divider, row. An empty list adds nothing.
     */
    fun LinearLayout.addRows(rows: List<ClickableRowItem>) {
        rows.forEachIndexed { index, row ->
            val recyclerView = ClickableRowView(
                context = context,
            )
            recyclerView.setTitle(row.title)
            recyclerView.setIcon(row.iconId)
            recyclerView.setOnClickListener { row.onClickListener() }
            this.addView(recyclerView, ViewGroup.LayoutParams(-1, -2))

            // rows.size - 1 is the last index, so the divider is skipped only after the final row.
            if (index != rows.size - 1) {
                // The divider takes the BoxFormDivider_Short style both from the themed context
                // and as its default style.
                val dividerView = View(
                    ContextThemeWrapper(context, R.style.BoxFormDivider_Short),
                    null,
                    R.style.BoxFormDivider_Short,
                    R.style.BoxFormDivider_Short,
                )
                // The divider is 1dp tall and inset 32dp from each side, converted to pixels with
                // dpToPx.
                val dividerParams = LinearLayout.LayoutParams(-1, dpToPx(1)).apply {
                    marginStart = dpToPx(32)
                    marginEnd = dpToPx(32)
                }
                this.addView(dividerView, dividerParams)
            }
        }
    }

    companion object {
        const val requestCode = 0
    }
}
