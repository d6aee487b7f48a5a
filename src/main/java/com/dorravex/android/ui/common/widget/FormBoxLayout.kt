/*
 * Gives the standard CardView a flat form container look: a background tint from the injected
 * theme config, no elevation, and corners rounded by 8dp.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import app.bookmarks.ui.CategoryMenuKt.getProductContext
import app.settings.AppConfig as VennConfig
import app.ui.account.dpToPx
import javax.inject.Inject

class FormBoxLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?)
    : CardView(context, attrs, 0) {

    @Inject
    lateinit var vennConfig: VennConfig

    init {
        // Injection has to come first, because the very next lines read vennConfig.
        getProductContext(this)?.injectFormBoxLayout(this)
        vennConfig.info.theme.formBackgroundColor?.let { setBackgroundTintList(ColorStateList.valueOf(
            colorOrDefault(it.color))) }
        // This tint is set after formBackgroundColor, so when both colors are configured, the
        // container color wins.
        vennConfig.info.theme.formContainerBackgroundColor?.let { setBackgroundTintList(ColorStateList.valueOf(
            colorOrDefault(it.color))) }
        elevation = 0f
        cardElevation = 0f
        radius = dpToPx(8).toFloat()
    }
}
