/*
 * Frame layout that inflates its own layout into itself, then limits the Facebook LoginButton with
 * id facebookLoginButton to requesting only the email permission at login.
 */
package com.dorravex.android.modules.facebook

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.facebook.login.widget.LoginButton
import com.lebs.android.R

class VennFacebookLoginButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0, 0) {
    init {
        View.inflate(context, R.layout.venn_facebook_login_button, this)
        val loginButton = findViewById<LoginButton>(R.id.facebookLoginButton)
        loginButton.setPermissions(listOf("email"))
    }
}
