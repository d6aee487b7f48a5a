/*
 * Shows blog categories: once built, it gets its dependencies injected, inflates its layout and
 * subscribes to the category stream from blogService. Results go to BlogCategoriesConsumer and
 * errors to BlogErrorLogger, and the subscription is added to baseActivity's state.
 */
package com.dorravex.android.ui.blog

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.settings.AppConfig
import app.util.rx.IoMainSchedulers.applyIoObserveMain
import app.util.rx.toFirstValue
import app.homepage.Navigator
import app.base.BaseActivity
import app.blog.ui.BlogCategoriesConsumer
import app.blog.ui.BlogDataSource
import app.blog.ui.BlogErrorLogger
import app.bookmarks.ui.CategoryMenuKt.getProductContext
import com.lebs.android.R
import io.reactivex.rxkotlin.addTo

class BlogCategoriesView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    lateinit var vennConfig: AppConfig
    lateinit var router: Navigator
    lateinit var baseActivity: BaseActivity
    lateinit var blogService: BlogDataSource

    /**
     * Injection must run before blogService and baseActivity are read below; if getProductContext
     * returns null they stay unset and the first read throws.
     */
    init {
        getProductContext(this)?.injectBlogCategories(this)
        inflate(context, R.layout.view_blog_categories, this)

        val source =
            if (blogService.categories.isNotEmpty()) {
                // Cached categories, when there are any, are emitted ahead of the fresh load.
                blogService.loadCategories().startWith(
                    blogService.categories
                )
            } else {
                blogService.loadCategories()
            }

        applyIoObserveMain(source.toFirstValue())
            .subscribe(BlogCategoriesConsumer(this), BlogErrorLogger.instance).addTo(baseActivity.getState())
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

}
