package app.account

import com.dorravex.android.ui.FromTheStart.mainActivity
import com.dorravex.android.ui.FromTheStart.opened
import com.dorravex.android.ui.FromTheStart.tap
import com.dorravex.android.ui.FromTheStart.texts
import com.dorravex.android.ui.FromTheStart.type
import com.dorravex.android.ui.FromTheStart.waitFor
import com.dorravex.android.ui.account.AccountActivity
import com.lebs.android.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.BackendServer

/** Sign-up, sign-in and sign-out, from the app's start against the local backend. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private lateinit var server: BackendServer

    @Before fun startServer() { server = BackendServer.start(8080); org.robolectric.shadows.ShadowLog.stream = System.out; timber.log.Timber.plant(timber.log.Timber.DebugTree()) }

    @After fun stopServer() { server.stop() }

    @Test
    fun aCustomerSignsUpOnTheAccountScreenAndSeesTheirAccount() {
        val main = mainActivity()
        tap(main, R.id.accountButton)
        val account = opened(main, AccountActivity::class.java)
        type(account, R.id.emailAddressEditText, "quick@example.com")
        type(account, R.id.passwordEditText, "secret1")
        tap(account, R.id.signUpButton)
        type(account, R.id.firstNameEditText, "Quinn")
        type(account, R.id.lastNameEditText, "Quick")
        tap(account, R.id.signUpButton)
        val shown = waitFor { account.findViewById<android.view.View>(R.id.logoutButton) }
        println(texts(account))
        assertTrue(shown != null)
    }
}
