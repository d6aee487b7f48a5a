package com.dorravex.android.ui.login

import android.content.Intent
import android.os.Bundle
import app.account.ShopifyLoginUseCase
import app.account.auth.LoginRouter
import app.base.BaseActivity
import app.base.appComponent
import com.lebs.android.R
import javax.inject.Inject

/**
 * Hosts the login flow, starting on the welcome screen when the config asks for it.
 */
class LoginActivity : BaseActivity() {

    @Inject
    lateinit var loginRouter: LoginRouter

    @Inject
    lateinit var loginService: ShopifyLoginUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // The welcome screen comes first only when the config asks for it.
        if (loginRouter.appConfig.info.displayWelcomeEnabled) {
            loginRouter.showWelcome()
        } else {
            loginRouter.showLogin()
        }
    }

    /** Hands a Facebook login started from this screen its result, as MainActivity does. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        loginService.facebookAuthService.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // The first fragment is never popped, since that would leave an empty screen. Pressing
        // back there closes the activity instead.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }
}
