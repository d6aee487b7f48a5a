/*
 * Returns the intent's String extra under the key, or null if it is absent or of another type.
 */
package com.dorravex.android.ui.webview

import android.app.Activity

class TitleOverrideExtractor(
    private val activity: Activity,
    private val key: String,
    private val defaultValue: String? = null
) : Function0<String?> {
    override fun invoke(): String? {
        return activity.intent?.extras?.get(key) as? String
    }
}
