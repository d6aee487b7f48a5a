package com.dorravex.android.ui.common.widget

import android.content.res.Resources
import android.graphics.Bitmap
import android.util.TypedValue
import app.ui.DimensionUtils
import app.ui.ImageViewLoader
import app.util.applyGradient
import app.ui.modules.ModuleUtilsKt
import com.dorravex.model.config.ThemeConfig
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.tabs.TabLayout

/**
 * Helpers the common widgets call as extensions. Sizes use the system display metrics, as
 * app.ui.account's dpToPx does, and are truncated to whole pixels.
 */

/** A config colour string to a colour int; null or unreadable strings give opaque black. */
fun String?.parseColor(): Int = ModuleUtilsKt.parseColorOrDefault(this, -16777216)

/** Same as [parseColor], for callers that name it this way. */
fun colorOrDefault(color: String?): Int = color.parseColor()

/** Density-independent pixels to pixels. */
fun Int.toPixels(): Int = DimensionUtils.dpToPx(this)

/** Density-independent pixels to pixels. */
fun Float.floatToPx(): Int = DimensionUtils.dpToPxFloat(this)

/** Scale-independent pixels to pixels. */
fun Int.sp2px(): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP, toFloat(), Resources.getSystem().displayMetrics
).toInt()

/** Loads the url through ImageViewLoader, asking the server for the given width when set. */
fun SimpleDraweeView.loadUrl(url: String?, widthPx: Int? = null) {
    ImageViewLoader.loadUrl(this, url, widthPx, null, 0)
}

/** The function form of app.util's Bitmap.applyGradient, as the option view calls it. */
fun applyGradient(bitmap: Bitmap, startColor: Int, endColor: Int): Bitmap = bitmap.applyGradient(startColor, endColor)

/** A lazy value for main-thread-only use, without synchronisation. */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/**
 * Styles a tab bar from the theme's shop navigation tab bar: its font colour for the tab titles
 * and its selected bar colour for the indicator.
 */
fun styleTabLayout(theme: ThemeConfig, tabLayout: TabLayout) {
    theme.shopNavTabBarFontColour?.let {
        val color = it.color.parseColor()
        tabLayout.setTabTextColors(color, color)
    }
    theme.shopNavTabBarSelectedBarColor?.let {
        tabLayout.setSelectedTabIndicatorColor(it.color.parseColor())
    }
}
