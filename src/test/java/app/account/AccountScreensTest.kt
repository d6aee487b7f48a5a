/*
 * Robolectric tests that start the app against LocalBackend's server and set store-config flags on
 * that server first. They then drive the Account tab's menus and check each outcome on screen or
 * in the server's customer records. Tests that need the seeded trade customer go through tess();
 * the others sign up a fresh customer with signedUpOnAccountScreen. Results are polled with
 * waitFor, whose blocks use takeIf to return null until the expected state appears.
 */
package app.account

import android.graphics.drawable.ColorDrawable
import android.webkit.WebView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.account.details.ComposeAccountDetailsFragment
import app.account2.DefaultAddressSource
import app.account2.ShopifyAddressService
import app.bookmarks.ui.BookmarksFragment
import app.di2.AppComponent2
import app.storage.ShopifyStore
import com.dorravex.android.application.MainApplication
import androidx.fragment.app.FragmentActivity
import app.account.menu.AccountContainerFragment
import com.dorravex.android.ui.FromTheStart.mainActivity
import com.dorravex.android.ui.FromTheStart.mapCentredOn
import com.dorravex.android.ui.FromTheStart.onCompose
import com.dorravex.android.ui.FromTheStart.openTab
import com.dorravex.android.ui.FromTheStart.signedInAs
import com.dorravex.android.ui.LocalBackend
import com.dorravex.android.ui.MainActivity
import com.dorravex.android.ui.FromTheStart.opened
import com.dorravex.android.ui.FromTheStart.signedUpOnAccountScreen
import com.dorravex.android.ui.FromTheStart.tap
import com.dorravex.android.ui.FromTheStart.texts
import com.dorravex.android.ui.FromTheStart.type
import com.dorravex.android.ui.FromTheStart.waitFor
import com.dorravex.android.ui.login.LocationPickerActivity
import com.google.android.gms.maps.model.LatLng
import com.hbb20.CountryCodePicker
import com.lebs.android.R
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/** The account menus and the screens they open, from the app's start against the local backend. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    @get:Rule val backend = LocalBackend()
    /**
     * A getter, not a stored value, so each use reads the rule's server at that moment rather than
     * one captured when the test instance was built.
     */
    private val server get() = backend.server

    /** The Account tab of the backend's seeded trade customer (business, credit, phone), signed in before. */
    private fun tess(): MainActivity {
        signedInAs("trade@example.com")
        val main = mainActivity()
        openTab(main, "Account")
        // Fails the test if no AccountContainerFragment appears among the activity's top-level
        // fragments, so callers can rely on the Account menu being up.
        assertNotNull(waitFor { main.supportFragmentManager.fragments.firstOrNull { it is AccountContainerFragment } })
        return main
    }

    private fun shownFragment(activity: FragmentActivity) = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    @Test
    fun theCreditScreenShowsTheCustomersCreditFromTheBackend() {
        server.storeConfig()["profileV2"] = true
        val account = tess()
        tap(account.window.decorView, "Credit balance and limit")
        // The block yields the screen's text list only once it holds the customer's credit,
        // £850.00 of a £1,000.00 limit, and null before that.
        assertNotNull(waitFor { texts(account).takeIf { "£850.00 available of £1,000.00" in it } })
    }

    @Test
    fun theLoyaltyPageLoadsTheCustomersDashboard() {
        server.storeConfig()["profileV2"] = true
        server.storeConfig()["loyaltyLion"] = true
        val account = tess()
        tap(account.window.decorView, "Rewards")
        // Takes the URL the WebView last loaded from its Robolectric shadow and fetches it again
        // with readText, so the assertion checks the page body the local backend serves; the !!
        // fails the test if nothing was loaded.
        val page = URL(shadowOf(waitFor { account.findViewById<WebView>(R.id.webView) }).lastLoadedUrl!!).readText()
        assertTrue(page, "Tess Trader" in page && "0 points" in page)
    }

    @Test
    fun settingsAskBeforeChangingTheCurrencyOnlyWhenOneIsPicked() {
        // With two codes, the spinner holds GBP at position 0, shown as Pound Sterling, and EUR at
        // position 1, shown as Euro.
        server.storeConfig()["currencyCodes"] = listOf("GBP", "EUR")
        val account = signedUpOnAccountScreen("cara@example.com", "secret1", "Cara", "Coin")
        tap(account, R.id.settingsButtonEnd)
        val currencies = waitFor { account.findViewById<Spinner>(R.id.currencySpinner) }!!
        assertEquals("Pound Sterling", currencies.selectedItem)
        // The != true check passes both when no dialog exists and when the latest one is hidden,
        // so the initial selection must not ask.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)

        currencies.setSelection(1)
        // Picking position 1 must bring up the confirmation; a dialog of another type makes the
        // cast throw.
        val ask = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as AlertDialog? }!!
        assertTrue(account.getString(R.string.confirm_currency_change, "Euro") in texts(ask.window!!.decorView))
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val preferences = ((account.application as MainApplication).applicationComponent as AppComponent2).configStore.get()
        assertEquals("EUR", waitFor { preferences.currencyCode })
    }

    @Test
    fun theAddressSavedOnTheAccountMenuBecomesTheCustomersDefault() {
        val account = signedUpOnAccountScreen("ada@example.com", "secret1", "Ada", "Dress")
        type(account, R.id.addressLine1EditText, "2 Mill Lane")
        type(account, R.id.cityEditText, "Leeds")
        type(account, R.id.postcodeEditText, "LS1 1AA")
        account.findViewById<CountryCodePicker>(R.id.countryPicker).setCountryForNameCode("GB")
        tap(account, R.id.saveAddressButton)

        val service: ShopifyAddressService = ((account.application as MainApplication).applicationComponent as AppComponent2).wishlistProvider.get()
        // DefaultAddressSource runs as a Flowable that keeps only the latest item, and
        // blockingFirst waits for its first emission. takeIf turns an address with a null or empty
        // first line into null, so the block yields something only after the save has reached the
        // service.
        val saved = waitFor { Flowable.create(DefaultAddressSource(service), BackpressureStrategy.LATEST).blockingFirst().takeIf { !it.addressLine1.isNullOrEmpty() } }!!
        assertEquals("2 Mill Lane", saved.addressLine1)
        assertEquals("GB", saved.countryCode)
    }

    @Test
    fun theBusinessDetailsRowOpensThePickerAndSavesTheNewPlace() {
        server.storeConfig()["profileV2"] = true
        val account = tess()
        tap(account.window.decorView, "Business details")
        assertEquals("Trader Outfitters", waitFor { account.findViewById<TextView>(R.id.businessNameEditText) }!!.text.toString())
        shadowOf(account.application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        tap(account, R.id.branchLocationEditText)
        val picker = opened(account, LocationPickerActivity::class.java)
        // Calls the picker's map callback directly with a map centred on 51.5072, -0.1276;
        // continuing then hands that centre back.
        picker.onMapReady(mapCentredOn(LatLng(51.5072, -0.1276)))
        tap(picker, R.id.continueButton)
        // The field shows both coordinates to six decimals, so 51.5072 becomes 51.507200 and
        // -0.1276 becomes -0.127600. startsWith("51") keeps the block null until the picked place
        // replaces the earlier text.
        assertEquals("51.507200, -0.127600", waitFor { account.findViewById<TextView>(R.id.branchLocationEditText).text.toString().takeIf { it.startsWith("51") } })
        tap(account, R.id.saveButton)

        assertEquals(51.5072, waitFor { (server.customer("trade@example.com")!!["businessRegistration"] as Map<*, *>)["branchLocationLatitude"] })
    }

    @Test
    fun theComposeMenuOpensEachOfItsDestinations() {
        server.storeConfig()["screenConfigurations"] = mapOf("profile" to "hypatia")
        val account = tess()
        // Maps each row label to the simple class name of the screen it should show; mapOf keeps
        // this order for the loop.
        val destinations = mapOf("Account details" to "AccountDetailsHostFragment", "Business details" to "BusinessDetailsFragment",
            "Addresses" to "AccountAddressFragment", "Orders" to "OrdersFragment", "Wishlist" to BookmarksFragment::class.java.simpleName,
            "Credit balance and limit" to "AboutYouFragment", "Your bids" to "AuctionBidsFragment", "Location" to "SettingsFragment")
        for ((row, fragment) in destinations) {
            onCompose(account, row, SemanticsActions.OnClick) { it() }
            assertEquals(row, fragment, waitFor { shownFragment(account)?.javaClass?.simpleName?.takeIf { it == fragment } })
            // The screens pushed over the menu hide it with their own opaque background.
            if (fragment != "AccountDetailsHostFragment") {
                // Alpha 255 is fully opaque; a background that is not a ColorDrawable gives null
                // and fails the check.
                assertEquals(row, 255, (shownFragment(account)!!.requireView().background as? ColorDrawable)?.alpha)
            }
            // Returns to the menu before the next row, so every row is tapped from the same menu.
            account.supportFragmentManager.popBackStackImmediate()
        }
    }

    @Test
    fun aTapOnTheBlankPartOfTheOrdersScreenDoesNotReachTheMenuBeneath() {
        val account = signedUpOnAccountScreen("nell@example.com", "secret1", "Nell", "New")
        tap(account, R.id.yourOrdersButton)
        // Waits for the empty-orders message, so the Orders screen covers the menu before the tap.
        waitFor { texts(account).takeIf { account.getString(R.string.no_orders) in it } }
        // A finger where Log out lies beneath the Orders screen's blank part.
        tap(account.window.decorView, "Log out")
        // The stored username stays the same only if the Log out beneath was never reached.
        assertEquals("nell@example.com", ShopifyStore(account).username)
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun theComposeDetailsScreenSavesAFirstName() {
        server.storeConfig()["screenConfigurations"] = mapOf("profile" to "hypatia", "accountDetails" to "hypatia")
        val account = tess()
        onCompose(account, "Account details", SemanticsActions.OnClick) { it() }
        // The details fragment sits inside a top-level fragment, so the search looks through each
        // top-level fragment's child fragments.
        waitFor { account.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { it is ComposeAccountDetailsFragment } }
        // Finds the field showing the current first name, Tess, and replaces its text with Tessa
        // through its SetText action.
        onCompose(account, "Tess", SemanticsActions.SetText) { it(AnnotatedString("Tessa")) }
        onCompose(account, "Save", SemanticsActions.OnClick) { it() }
        assertEquals("Tessa", waitFor { server.customer("trade@example.com")!!["firstName"].takeIf { it == "Tessa" } })
    }
}
