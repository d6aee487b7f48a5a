package com.dorravex.android.ui.login

import android.os.Bundle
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
