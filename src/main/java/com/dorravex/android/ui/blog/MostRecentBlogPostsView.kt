/*
 * Shows the most recent blog posts in a horizontal list: it inflates its layout, takes injected
 * dependencies and binds adapter to the RecyclerView. It then subscribes to
 * blogService.loadPosts(), passing results to MostRecentPostsListener and errors to
 * BlogPostsErrorLogger, and adds the subscription to baseActivity's state.
 */
package com.dorravex.android.ui.blog

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.settings.AppConfig
import app.util.rx.IoMainSchedulers.applyIoObserveMain
import app.util.rx.toFirstValue
import app.homepage.Navigator
import app.base.BaseActivity
import app.base.Dimension
import app.blog.ui.BlogDataSource
import app.blog.ui.BlogPostAdapter
import app.blog.ui.BlogPostsErrorLogger
import app.blog.ui.MostRecentPostsListener
import app.bookmarks.ui.CategoryMenuKt.getProductContext
import com.lebs.android.R
import io.reactivex.rxkotlin.addTo

class MostRecentBlogPostsView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    @JvmField val adapter: BlogPostAdapter = BlogPostAdapter(Dimension.height)

    lateinit var vennConfig: AppConfig
    lateinit var router: Navigator
    lateinit var baseActivity: BaseActivity
    lateinit var blogService: BlogDataSource

    init {
        inflate(context, R.layout.view_most_recent_blog_posts, this)

        // Must come before the lines that read blogService and baseActivity, which are lateinit
        // and unset until injected.
        getProductContext(this)?.injectMostRecentBlogPosts(this)

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        applyIoObserveMain(blogService.loadPosts().toFirstValue())
            .subscribe(MostRecentPostsListener(this), BlogPostsErrorLogger).addTo(baseActivity.getState())
    }

}
