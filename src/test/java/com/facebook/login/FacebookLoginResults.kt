package com.facebook.login

import android.content.Intent
import com.facebook.AccessToken

/** What Facebook's login screen hands back for [started] (the intent its login manager started): a signed-in [token]. */
fun facebookSignedIn(started: Intent, token: AccessToken): Intent {
    val request = started.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
    return Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token))
}
