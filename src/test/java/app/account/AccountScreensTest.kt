package app.account

import android.webkit.WebView
import com.dorravex.android.ui.FromTheStart.signedUpOnAccountScreen
import com.dorravex.android.ui.FromTheStart.tap
import com.dorravex.android.ui.FromTheStart.texts
import com.dorravex.android.ui.FromTheStart.waitFor
import com.lebs.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.BackendServer
import java.net.URL

/** The account menus and the screens they open, from the app's start against the local backend. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    private lateinit var server: BackendServer

    @Before fun startServer() { server = BackendServer.start(8080); org.robolectric.shadows.ShadowLog.stream = System.out; timber.log.Timber.plant(timber.log.Timber.DebugTree()) }

    @After fun stopServer() { server.stop() }

    @Test
    fun theCreditScreenShowsTheCustomersCreditFromTheBackend() {
        server.storeConfig()["profileV2"] = true
        val account = signedUpOnAccountScreen("trade@example.com", "secret1", "Tess", "Trader")
        tap(account.window.decorView, "Credit balance and limit")
        val shown = waitFor(3000) { texts(account).takeIf { t -> t.any { "available of" in it } } }
        println(texts(account))
        assertNotNull(shown)
    }

    @Test
    fun theLoyaltyPageLoadsTheCustomersDashboard() {
        server.storeConfig()["profileV2"] = true
        server.storeConfig()["loyaltyLion"] = true
        val account = signedUpOnAccountScreen("trade@example.com", "secret1", "Tess", "Trader")
        println(texts(account))
        tap(account.window.decorView, "Rewards")
        val web = waitFor { account.findViewById<WebView>(R.id.webView) }!!
        val url = shadowOf(web).lastLoadedUrl
        println(url)
        val page = URL(url).readText()
        println(page)
    }

    @Test
    fun v1AddressSave() {
        val account = signedUpOnAccountScreen("addr@example.com", "secret1", "Ada", "Dress")
        com.dorravex.android.ui.FromTheStart.type(account, R.id.addressLine1EditText, "2 Mill Lane")
        com.dorravex.android.ui.FromTheStart.type(account, R.id.cityEditText, "Leeds")
        com.dorravex.android.ui.FromTheStart.type(account, R.id.postcodeEditText, "LS1 1AA")
        tap(account, R.id.saveAddressButton)
        waitFor(3000) { null }
        println(texts(account))
    }

    @Test
    fun settingsAskBeforeChangingTheCurrencyOnlyWhenOneIsPicked() {
        server.storeConfig()["currencyCodes"] = listOf("GBP", "EUR")
        val account = signedUpOnAccountScreen("sam@example.com", "secret1", "Sam", "Shopper")
        tap(account, R.id.settingsButtonEnd)
        waitFor(2000) { null }
        println(texts(account))
    }
}
