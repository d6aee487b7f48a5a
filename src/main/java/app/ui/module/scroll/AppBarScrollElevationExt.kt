@file:JvmName("AppBarScrollElevationExt")

package app.ui.module.scroll

import android.widget.ScrollView
import com.google.android.material.appbar.AppBarLayout

/**
 * Kotlin callers' extension form of AppBarScrollElevation.bindScrollView: the app bar rises while
 * the scroll view is scrolled off its top.
 */
fun AppBarLayout.bindScrollView(scrollView: ScrollView) {
    AppBarScrollElevation.bindScrollView(this, scrollView)
}
