@file:JvmName("SpannableStringsExt")

package app.ui

import android.content.Context
import android.text.SpannableString
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/**
 * Kotlin callers' extension form of SpannableStrings.setClickableSpan: the text of stringRes,
 * which must appear in this string, becomes a link in textColorRes that runs clickAction.
 */
fun SpannableString.setClickableSpan(
    context: Context,
    @StringRes stringRes: Int,
    clickAction: (View) -> Unit,
    @ColorRes textColorRes: Int
) {
    SpannableStrings.setClickableSpan(this, context, stringRes, clickAction, textColorRes)
}
