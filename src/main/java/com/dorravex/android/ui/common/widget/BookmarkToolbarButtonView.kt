/*
 * Builds a toolbar bookmark button that appears only when the basketBookmarks config flag is set
 * and hands taps to BookmarkClickListener. Injection in init must run before that flag is read.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.homepage.Navigator
import app.layout.toolbar.BookmarkClickListener
import app.bookmarks.ui.CategoryMenuKt.getProductContext
import app.settings.AppConfig
import app.ui.visibleOrGone as setVisibleOrGone
import com.lebs.android.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_bookmark_toolbar_button.view.*

class BookmarkToolbarButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0, 0) {

    init {
        inflate(context, R.layout.view_bookmark_toolbar_button, this)
        getProductContext(this)?.injectBookmarkToolbarButton(this)
        // Visibility is decided once, at construction, and is GONE when basketBookmarks is false.
        this.bookmarkToolbarButtonLayout.setVisibleOrGone(vennConfig.info.basketBookmarks)
        this.bookmarkButton.setOnClickListener(BookmarkClickListener(this))
    }

    @Inject
    lateinit var vennConfig: AppConfig
    @Inject
    lateinit var router: Navigator

}
