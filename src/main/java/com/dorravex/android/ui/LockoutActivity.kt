/*
 * Shows a lockout screen whose message, button label and button link come from three required
 * intent extras. Tapping the button opens the link with an ACTION_VIEW intent.
 */
package com.dorravex.android.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView

import app.base.BaseActivity

import com.lebs.android.R
import com.dorravex.android.ui.common.widget.VennButton

class LockoutActivity : BaseActivity() {
    /**
     * Each extra is read lazily on first use and throws IllegalArgumentException when it is
     * missing or not a String. onCreate reads all three, so any absent one stops the screen from
     * opening.
     */
    val message: String by lazy {
        intent?.extras?.get("LOCKOUT_MESSAGEs") as? String ?: throw IllegalArgumentException("LOCKOUT_MESSAGEs")
    }

    val buttonText: String by lazy {
        intent?.extras?.get("LOCKOUT_BUTTON_TEXT") as? String ?: throw IllegalArgumentException("LOCKOUT_BUTTON_TEXT")
    }

    val buttonLink: String by lazy {
        intent?.extras?.get("LOCKOUT_BUTTON_LINK") as? String ?: throw IllegalArgumentException("LOCKOUT_BUTTON_LINK")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lockout)
        // An empty value leaves the layout's own text or button behaviour unchanged.
        if (message.isNotEmpty()) {
            findViewById<TextView>(R.id.lockoutMessageTextView).text = message
        }
        if (buttonText.isNotEmpty()) {
            findViewById<VennButton>(R.id.lockoutButton).setButtonText(buttonText)
        }
        if (buttonLink.isNotEmpty()) {
            findViewById<VennButton>(R.id.lockoutButton).setOnClickListener {
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(buttonLink)
                }.also { startActivity(it) }

            }
        }
    }
}
