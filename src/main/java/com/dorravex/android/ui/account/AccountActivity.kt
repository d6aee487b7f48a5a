/*
 * Shows the account screen, which places either the toolbar fragment (when the stored login state
 * says logged in) or the account login fragment, both styled without a basket. Dependencies are
 * injected before the base class's onCreate and are read right after the layout is set. Back
 * presses unwind the fragment back stack before the activity is allowed to close.
 */
package com.dorravex.android.ui.account

import android.content.Intent
import android.os.Bundle
import app.account.ShopifyLoginUseCase
import app.storage.ShopifyStore
import app.homepage.MainActivityRouter
import app.account.ToolbarStyle
import app.base.BaseActivity
import app.base.appComponent
import com.lebs.android.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_account.*

class AccountActivity : BaseActivity() {
    @Inject
    lateinit var shopifySharedPreferences: ShopifyStore

    @Inject
    lateinit var mainActivityRouter: MainActivityRouter

    @Inject
    lateinit var loginService: ShopifyLoginUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first so the lateinit fields are set before the login check below
        // reads them.
        appComponent.injectAccount(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_account)

        backButton.setOnClickListener { onBackPressed() }

        if (shopifySharedPreferences.isLoggedIn()) {
            mainActivityRouter.showToolbarFragment(ToolbarStyle.WithoutBasket)
        } else {
            mainActivityRouter.showAccountLogin(ToolbarStyle.WithoutBasket)
        }
    }

    /** Hands a Facebook login started from this screen its result, as MainActivity does. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        loginService.facebookAuthService.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Back removes only the top entry while more than one is stacked, otherwise it finishes
        // the activity: with 2 entries it pops to 1, and with 1 or 0 it finishes.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStackImmediate()
        } else {
            supportFinishAfterTransition()
        }
    }
}
