/*
 * Reads the category id String from the activity's intent extras, throwing
 * IllegalArgumentException when it is missing or not a String.
 */
package com.dorravex.android.ui.discover

import android.app.Activity

class CategoryIdExtraProvider(private val activity: Activity) : () -> String {
    override fun invoke(): String =
        requireNotNull(activity.intent?.extras?.get("CATEGORY_ID_EXTRA") as? String) {
            "CATEGORY_ID_EXTRA".toString()
        }
}
