/*
 * A search field view that inflates its layout into itself and injects its dependencies from the
 * surrounding component. It tints and labels the field from configuration. Text changes, the clear
 * button and key presses are then wired to handlers that each receive this view.
 */
package com.dorravex.android.ui.discover

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.FrameLayout
import com.jakewharton.rxbinding3.widget.textChanges
import com.lebs.android.R
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.view_search_bar.view.*
import app.homepage.Navigator
import app.base.BaseActivity
import app.discover.ui.ErrorLogConsumer
import app.discover.ui.SearchClearClickListener
import app.discover.ui.SearchClearVisibilityConsumer
import app.discover.ui.SearchKeyListener
import app.bookmarks.ui.CategoryMenuKt.getProductContext as findAppComponent
import app.settings.AppConfig
import app.ui.visibleOrGone as setVisibleOrGone
import javax.inject.Inject

class SeachBarView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0, 0) {

    @Inject
    lateinit var router: Navigator

    @Inject
    lateinit var activity: BaseActivity

    @Inject
    lateinit var vennConfig: AppConfig


    init {
        inflate(getContext(), R.layout.view_search_bar, this)
        // If no component is found, injection is skipped, and the lateinit reads of vennConfig and
        // activity below then throw.
        findAppComponent(this)?.injectSearchBar(this)
        searchQueryEditText.background.setColorFilter(
                context.getColor(R.color.toolbarWidgetColor),
                PorterDuff.Mode.SRC_ATOP)
        vennConfig.theme.searchFieldPlaceholder?.let {
            searchQueryEditText.hint = it
        }
        // The disposable is added to the activity's state, so it lives as long as that container
        // rather than this view.
        searchQueryEditText.textChanges()
                .subscribe(SearchClearVisibilityConsumer(this), ErrorLogConsumer.INSTANCE)
                .addTo(activity.getState())
        clearSearchButton.setOnClickListener(SearchClearClickListener(this))
        searchQueryEditText.setOnKeyListener(SearchKeyListener(this))

    }

    fun setLogoVisible(showLogo: Boolean) {
        logoImageView.setVisibleOrGone(showLogo)
    }
}
