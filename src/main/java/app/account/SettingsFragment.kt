/*
 * Builds the settings screen where the user picks a store country, a language and a currency, and
 * lists the store's about links. Dependencies are injected in onCreate, and onViewCreated then
 * reads the store info from the injected config into three code lists. Those lists drive both the
 * spinner labels and the spinner positions, and the separate listener classes receive them
 * together with the same label lists. Each spinner is preselected from the current locale or
 * currency before its listener is attached. Rows that would offer only one choice are hidden.
 */
package app.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.lebs.android.R
import com.neovisionaries.i18n.CountryCode
import com.neovisionaries.i18n.CurrencyCode
import com.neovisionaries.i18n.LanguageCode
import com.dorravex.model.config.LinkConfig
import app.homepage.Navigator
import app.base.BaseFragment
import app.bookmarks.ui.CategoryMenuKt.getProductContextFromFragment
import app.di.StoreLocaleManager
import app.settings.CurrencySelectedService
import app.settings.AppConfig as VennConfig
import app.settings.AppSharedPreferences as VennSharedPreferences
import app.ui.modules.ButtonLinker
import app.ui.module.scroll.AppBarScrollElevation
import app.ui.visibleOrGone as setVisibleOrGone
import javax.inject.Inject

/**
 * The injected fields are lateinit, so they must be filled in onCreate before any view method
 * reads them; otherwise Kotlin throws UninitializedPropertyAccessException.
 */
class SettingsFragment : BaseFragment() {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var localeUtil: StoreLocaleManager

    @Inject
    lateinit var appSharedPreferences: VennSharedPreferences

    @Inject
    lateinit var router: Navigator

    @Inject
    lateinit var buttonLinker: ButtonLinker

    @Inject
    lateinit var currencySelectedService: CurrencySelectedService

    /**
     * Raw codes from the store config, index-aligned with each spinner's display names, so spinner
     * position N maps back to code N.
     */
    private lateinit var countryCodes: List<String>
    lateinit var languageCodes: List<String>
    lateinit var currencyCodes: List<String>

    companion object {

        const val ZERO_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets the screen name before super.onCreate runs.
        setScreenName("settings")
        super.onCreate(savedInstanceState)
        // Injection is skipped when no product context is found, which leaves every injected field
        // uninitialized.
        getProductContextFromFragment(this)?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppBarScrollElevation.bindScrollView(
            requireView().findViewById<AppBarLayout>(R.id.appBarLayout),
            requireView().findViewById<ScrollView>(R.id.scrollView)
        )

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_back)
        // fragmentManager is nullable, so the back button does nothing when the fragment is
        // detached.
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { fragmentManager?.popBackStack() }

        val vennStoreInfo = vennConfig.info

        // The "default" entry is a fallback, not a selectable store location
        countryCodes = vennStoreInfo
            .countryMappings
            .keys
            .toList()
            .filter { it != "default" }

        // languageCodes is a var of type List, so += builds a new list rather than changing
        // enabledLanguages. For example, ["fr"] becomes ["fr","en"].
        languageCodes = vennStoreInfo.enabledLanguages
        if (!languageCodes.contains("en")) {
            languageCodes += "en"
        }

        // A store with no currency list gets an empty spinner, and configureBranding hides that
        // spinner.
        currencyCodes = vennStoreInfo
            .currencyCodes
            ?: emptyList()

        // These run after the three lists are assigned because each configure method maps its list
        // into labels and a listener.
        configureCountryList()
        configureLanguageList()
        configureCurrencyList()

        // Runs last because the visibility checks read the sizes of countryCodes and
        // currencyCodes.
        configureBranding(vennStoreInfo.settingsLinks)
    }

    private fun configureCurrencyList() {
        val currencyList = currencyCodes.map {
            CurrencyCode.getByCode(it).getName()
        }
        val currencyArrayAdapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item,
            currencyList
        )
        requireView().findViewById<Spinner>(R.id.currencySpinner).adapter = currencyArrayAdapter
        // The stored currency is selected before the listener is attached, so the listener is not
        // yet set when this programmatic selection happens.
        selectCurrentCurrency()
        requireView()
            .findViewById<Spinner>(R.id.currencySpinner)
            .onItemSelectedListener = CurrencySpinnerListener(currencyCodes, this, currencyList)
    }

    private fun configureLanguageList() {
        val languageList = languageCodes.map {
            LanguageCode.getByCode(it).getName()
        }
        val languageArrayAdapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item,
            languageList
        )
        requireView().findViewById<Spinner>(R.id.languagesSpinner).adapter = languageArrayAdapter
        selectCurrentLanguage()

        requireView().findViewById<Spinner>(R.id.languagesSpinner).onItemSelectedListener =
            LanguageSpinnerListener(
                languageCodes,
                this,
                languageList
            )
    }

    private fun configureCountryList() {
        val countryList = countryCodes.map {
            // The "global" key has no ISO country, so it shows a localized label. Other keys are
            // uppercased for the lookup, so "gb" becomes "GB".
            if (it == "global") {
                getString(R.string.global)
            } else {
                CountryCode.getByCode(it.uppercase()).getName()
            }
        }.toMutableList()
        val countryArrayAdapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item,
            countryList
        )
        requireView().findViewById<Spinner>(R.id.storeLocationSpinner).adapter = countryArrayAdapter
        selectCurrentCountry()

        requireView().findViewById<Spinner>(R.id.storeLocationSpinner).onItemSelectedListener =
            StoreSpinnerListener(
                countryCodes,
                this,
                countryList
            )
    }

    /**
     * Fills the about section and hides the settings that offer no choice
     *
     * @param links The list of relevant links that will be shown in the about section
     */
    private fun configureBranding(links: List<LinkConfig>) {

        // With no links, both the about title and its layout are hidden.
        val hasLinks = links.isNotEmpty()

        requireView().findViewById<View>(R.id.aboutTitleTextView).setVisibleOrGone(hasLinks)

        requireView().findViewById<View>(R.id.aboutLayout).setVisibleOrGone(hasLinks)

        links.forEach {
            val storeLink = SettingRowView(requireContext())
            // A link with a null title still gets a clickable row, shown with empty text.
            storeLink.setText(it.title ?: "")
            storeLink.setOnClickListener(LinkClickListener(this, it))
            // Rows are appended in config order to the layout inflated in onCreateView.
            requireView().findViewById<LinearLayout>(R.id.aboutLayout).addView(storeLink)
        }

        // A setting with one option or none offers no choice, so its title and control are hidden.
        // For example, currencyCodes ["EUR"] hides the currency row.
        requireView()
            .findViewById<View>(R.id.currencyTitleTextView)
            .visibility =
            if (currencyCodes.size > 1) {
                View.VISIBLE
            } else {
                View.GONE
            }

        requireView()
            .findViewById<View>(R.id.currencySpinner)
            .visibility =
            if (currencyCodes.size > 1) {
                View.VISIBLE
            } else {
                View.GONE
            }

        requireView()
            .findViewById<View>(R.id.languagesTitleTextView)
            .visibility =
            if (vennConfig.info.enabledLanguages.size > 1) {
                View.VISIBLE
            } else {
                View.GONE
            }

        requireView()
            .findViewById<View>(R.id.languagesSpinner)
            .visibility =
            if (vennConfig.info.enabledLanguages.size > 1) {
                View.VISIBLE
            } else {
                View.GONE
            }

        requireView()
            .findViewById<View>(R.id.storeLocationTitleTextView)
            .visibility =
            if (countryCodes.size > 1) {
                View.VISIBLE
            } else {
                View.GONE
            }

        requireView()
            .findViewById<View>(R.id.storeLocationSpinner)
            .visibility =
            if (countryCodes.size > 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Finds the index of the locale's country code in countryCodes. When it is absent,
     * indexOfFirst returns -1 and the spinner keeps its default first position. requireView means
     * this may only be called while the view exists.
     */
    fun selectCurrentCountry() {
        val position = countryCodes
            .indexOfFirst {
                it == localeUtil.getCountryCode()
            }
        if (position >= 0) {
            requireView()
                .findViewById<Spinner>(R.id.storeLocationSpinner)
                .setSelection(position)
        }
    }

    /**
     * Same lookup as the country one, matched against the locale's language code. Because "en" may
     * have been appended, English can be found even when the config does not enable it.
     */
    fun selectCurrentLanguage() {
        val position = languageCodes
            .indexOfFirst {
                it == localeUtil.getLanguageCode()
            }
        if (position >= 0) {
            requireView()
                .findViewById<Spinner>(R.id.languagesSpinner)
                .setSelection(position)
        }
    }

    /**
     * Matches against the code reported by currencySelectedService. An empty currency list always
     * yields -1, so no selection is made.
     */
    fun selectCurrentCurrency() {
        val position = currencyCodes
            .indexOfFirst {
                it == currencySelectedService.getCurrencyCode()
            }
        if (position >= 0) {
            requireView()
                .findViewById<Spinner>(R.id.currencySpinner)
                .setSelection(position)
        }
    }
}
