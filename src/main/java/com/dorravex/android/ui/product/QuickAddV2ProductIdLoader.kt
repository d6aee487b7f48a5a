package com.dorravex.android.ui.product

import android.app.Activity

// Reads the product id from the launching intent; fails when it is missing or not a string.
class QuickAddV2ProductIdLoader(
    private val activity: Activity,
    private val key: String,
    defaultValue: String?
) : () -> String {

    override fun invoke(): String {
        // The exception message is the key name, such as PRODUCT_ID_EXTRA.
        return activity.intent?.extras?.get(key) as? String ?: throw IllegalArgumentException(key)
    }
}
