/*
 * Reads a Boolean extra by key from the activity's intent, using the default if it is absent or
 * not a Boolean, and throws when both are null.
 */
package com.dorravex.android.ui.webview

import android.app.Activity

class DoNotGoToChromeFlagExtractor(
    private val activity: Activity,
    private val key: String,
    private val defaultValue: Boolean? = null
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return activity.intent?.extras?.get(key) as? Boolean ?: defaultValue
        ?: throw IllegalArgumentException(key)
    }
}
