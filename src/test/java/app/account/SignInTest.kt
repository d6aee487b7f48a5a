/*
 * Robolectric tests that drive the login screen the Account tab opens, then register, sign in and
 * sign out, checking results on screen and in LocalBackend's customer records. register fills the
 * form in two stages, because sign-up reveals the rest of it. accountTabOf then builds the
 * MainActivity that the login screen started, because Robolectric only records a started activity.
 * The Facebook test leaves a current access token behind, so the @After hook clears it after every
 * test.
 */
package app.account

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.account.menu.AccountContainerFragment
import app.di2.AppComponent2
import com.dorravex.android.application.MainApplication
import com.dorravex.android.ui.FromTheStart.mainActivity
import com.dorravex.android.ui.FromTheStart.mapCentredOn
import com.dorravex.android.ui.FromTheStart.openTab
import com.dorravex.android.ui.FromTheStart.opened
import com.dorravex.android.ui.FromTheStart.tap
import com.dorravex.android.ui.FromTheStart.texts
import com.dorravex.android.ui.FromTheStart.type
import com.dorravex.android.ui.FromTheStart.waitFor
import com.dorravex.android.ui.LocalBackend
import com.dorravex.android.ui.MainActivity
import com.dorravex.android.network.CheckoutOrderRequest
import com.dorravex.android.network.CheckoutRequestAddress
import com.dorravex.android.network.CheckoutRequestBasketItem
import com.dorravex.android.network.CheckoutRequestCustomer
import androidx.test.core.app.ApplicationProvider
import com.dorravex.android.ui.login.LocationPickerActivity
import com.dorravex.android.ui.login.LoginActivity
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.login.facebookSignedIn
import com.hbb20.CountryCodePicker
import com.google.android.gms.maps.model.LatLng
import com.lebs.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Date

/** Registration, sign-in and sign-out from the Account tab, from the app's start against the local backend. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule val backend = LocalBackend()
    private val server get() = backend.server

    @After fun signOutOfFacebook() {
        AccessToken.setCurrentAccessToken(null)
    }

    /** The login screen that the Account tab opens for a signed-out customer. */
    private fun loginScreen(main: MainActivity): LoginActivity {
        openTab(main, "Account")
        return opened(main, LoginActivity::class.java)
    }

    /** Fills the registration form that the login screen's sign-up opens, and sends it. */
    private fun register(login: LoginActivity, email: String, firstName: String) {
        type(login, R.id.emailAddressEditText, email)
        type(login, R.id.passwordEditText, "secret1")
        tap(login, R.id.signUpButton)
        // Sign-up reveals the remaining fields; waiting for the confirm-password field makes sure
        // they exist before anything is typed into them.
        waitFor { login.findViewById<View>(R.id.confirmPasswordEditText) }
        type(login, R.id.firstNameEditText, firstName)
        type(login, R.id.lastNameEditText, "Newman")
        type(login, R.id.confirmPasswordEditText, "secret1")
        type(login, R.id.phoneNumberEditText, "2071234567")
        type(login, R.id.addressLine1EditText, "3 Mill Lane")
        type(login, R.id.cityEditText, "Leeds")
        type(login, R.id.postcodeEditText, "LS1 1AA")
        // The country picker's list gives the address its country, as a pick from its dialog does.
        login.findViewById<View>(R.id.billingAddressView).findViewById<CountryCodePicker>(R.id.countryPicker).setCountryForNameCode("GB")
        // With business registration switched off, this continue finishes registration; otherwise
        // the business form follows on the same screen, as
        // aBusinessRegistersWithItsBranchPickedOnTheMap shows.
        tap(login, R.id.continueButton)
    }

    /** The main screen that [from] restarts, with its Account tab selected. */
    private fun accountTabOf(from: Activity): MainActivity {
        // Robolectric records the intent the login screen starts rather than launching it, so the
        // shadow's next started intent is read and checked to name MainActivity.
        val main = waitFor { shadowOf(from).nextStartedActivity }!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // Builds that MainActivity from the recorded intent and takes it through setup()'s
        // lifecycle before opening its Account tab.
        return org.robolectric.Robolectric.buildActivity(MainActivity::class.java, main).setup().get().also { openTab(it, "Account") }
    }

    /**
     * Null when the Account tab shows no AccountContainerFragment, which the callers'
     * assertNotNull then reports.
     */
    private fun showsAccount(main: MainActivity) =
        waitFor { main.supportFragmentManager.fragments.firstOrNull { it is AccountContainerFragment } }

    @Test
    fun aNewCustomerRegistersSignsOutAndSignsInAgain() {
        server.storeConfig()["businessRegistrationEnabled"] = false
        val login = loginScreen(mainActivity())
        register(login, "nina@example.com", "Nina")

        var main = accountTabOf(login)
        assertNotNull("the account tab shows no account after registration", showsAccount(main))
        assertEquals("Nina", server.customer("nina@example.com")!!["firstName"])
        assertEquals("3 Mill Lane", (server.customer("nina@example.com")!!["billingAddress"] as Map<*, *>)["addressLine1"])

        // Logging out leaves the login fields in the same activity, so the sign-in is typed into
        // main itself.
        tap(main, R.id.logoutButton)
        type(main, R.id.emailAddressEditText, "nina@example.com")
        type(main, R.id.passwordEditText, "secret1")
        tap(main, R.id.logInButton)
        // The logout button reappears once signing in succeeds; a fresh main activity then checks
        // that the signed-in state holds from a new start.
        waitFor { main.findViewById<View>(R.id.logoutButton) }
        main = mainActivity()
        openTab(main, "Account")
        assertNotNull("the account tab shows no account after signing in again", showsAccount(main))
    }

    @Test
    fun aBusinessRegistersWithItsBranchPickedOnTheMap() {
        val login = loginScreen(mainActivity())
        register(login, "bea@example.com", "Bea")

        waitFor { login.findViewById<View>(R.id.businessNameEditText) }
        // The business type is chosen from its dialog list at position 1, which the backend then
        // stores as wholesale.
        tap(login, R.id.businessTypeEditText)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        type(login, R.id.businessNameEditText, "Bea's Boutique")
        type(login, R.id.tradeLicenseEditText, "TL-2002")
        type(login, R.id.vatNumberEditText, "GB987654321")
        type(login, R.id.phoneNumberEditText, "2071234568")
        shadowOf(login.application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        tap(login, R.id.branchLocationEditText)
        val picker = opened(login, LocationPickerActivity::class.java)
        picker.onMapReady(mapCentredOn(LatLng(53.7996388, -1.5491221)))
        tap(picker, R.id.continueButton)
        // Continue closes the picker and hands its centre back to the form.
        assertTrue(picker.isFinishing)
        // Coordinates are shown to six decimals: 53.7996388 rounds to 53.799639 and -1.5491221 to
        // -1.549122.
        assertEquals("53.799639, -1.549122", waitFor { login.findViewById<android.widget.TextView>(R.id.branchLocationEditText).text.toString().takeIf { it.isNotEmpty() } })
        tap(login, R.id.continueButton)

        assertNotNull(showsAccount(accountTabOf(login)))
        val business = server.customer("bea@example.com")!!["businessRegistration"] as Map<*, *>
        assertEquals("wholesale", business["businessType"])
        // The backend stores the rounded 53.799639 from the field, not the map's 53.7996388.
        assertEquals(53.799639, business["branchLocationLatitude"])
    }

    @Test
    fun aWrongPasswordOrAnEmptyEmailIsRefused() {
        server.storeConfig()["businessRegistrationEnabled"] = false
        val login = loginScreen(mainActivity())
        register(login, "omar@example.com", "Omar")
        val main = accountTabOf(login)
        showsAccount(main)
        tap(main, R.id.logoutButton)

        type(main, R.id.emailAddressEditText, "omar@example.com")
        type(main, R.id.passwordEditText, "not-the-password")
        tap(main, R.id.logInButton)
        val refused = main.getString(R.string.check_login_details)
        // The block yields the latest dialog only while it is showing the check_login_details
        // text.
        assertNotNull(waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && refused in texts(it.window!!.decorView) } })
        // Dismissing it means the isShowing check below passes only if the empty-email attempt
        // shows a refusal again.
        ShadowDialog.getLatestDialog().dismiss()

        type(main, R.id.emailAddressEditText, "")
        type(main, R.id.passwordEditText, "secret1")
        tap(main, R.id.logInButton)
        // Checked straight after the tap with no waitFor, so the refusal must already be showing
        // when the tap returns.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(refused in texts(ShadowDialog.getLatestDialog().window!!.decorView))
        assertNull(main.findViewById<View>(R.id.yourOrdersButton))
    }

    @Test
    fun facebookSignInGoesThroughMultipassAndTheOrdersShowTheCustomersOrderWithItsStatus() {
        // Lists Facebook as a supported sign-on provider before the login screen opens.
        server.storeConfig()["supportedSSOProviders"] = listOf("FACEBOOK")
        // Tess paid for a cap with her credit earlier, on another device: the app's own order call.
        val client = (ApplicationProvider.getApplicationContext<MainApplication>().applicationComponent as AppComponent2).settingsProvider.get()
        val home = CheckoutRequestAddress("1 Mill Lane", "", "Leeds", "", "LS1 1AA", "GB")
        // Placed through the app's own service with the same address passed twice; blockingFirst
        // waits until the backend has the order before the login begins.
        client.service.createShippingOrder(client.appConstants.get(), client.constants.get(), CheckoutOrderRequest(
            listOf(CheckoutRequestBasketItem(1, "2081", 35.0, "Tweed Flat Cap", "1009")), CheckoutRequestCustomer(home, home, "Tess", "Trader", "trade@example.com"))).blockingFirst()
        val login = loginScreen(mainActivity())
        tap(login, R.id.vennFacebookLoginButton)
        // The screen the Facebook button started for a result; it never runs, and its result is
        // supplied below.
        val facebook = shadowOf(login).nextStartedActivityForResult
        // A token for the backend's local Facebook user, expiring 3,600,000 ms, one hour, after
        // now.
        val token = AccessToken("local-facebook-token-tess", login.getString(R.string.facebook_app_id), "tess", listOf("email"),
            null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, Date(System.currentTimeMillis() + 3_600_000), null, null)
        // Hands the login screen RESULT_OK with the signed-in result built from that token, as
        // Facebook's own screen would return it.
        shadowOf(login).receiveResult(facebook.intent, Activity.RESULT_OK, facebookSignedIn(facebook.intent, token))

        // The multipass token named the backend's customer linked to that Facebook token.
        val main = accountTabOf(login)
        assertNotNull(showsAccount(main))
        assertEquals("trade@example.com", ((main.application as MainApplication).applicationComponent as AppComponent2).configStore.get().customer?.email)

        // Her orders list the cap, with its status.
        tap(main, R.id.yourOrdersButton)
        // The block yields the screen's texts once a Processing status shows; the list itself is
        // the failure message below.
        val orders = waitFor { texts(main).takeIf { "Processing" in it } }
        assertTrue(orders.toString(), "Tweed Flat Cap" in orders!!)
    }
}
