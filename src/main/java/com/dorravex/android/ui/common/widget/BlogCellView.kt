/*
 * Shows one blog post as a cell with a title and an image, and opens the post through
 * BlogClickListener when tapped. Fields are injected before the layout is inflated, and
 * bindBlogPost must be called to fill the views.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import app.homepage.Navigator
import app.layout.toolbar.BlogClickListener
import app.bookmarks.ui.CategoryMenuKt.getProductContext
import app.settings.AppConfig
import com.facebook.drawee.view.SimpleDraweeView
import com.lebs.android.R
import com.dorravex.model.BlogPost
import javax.inject.Inject

class BlogCellView : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0, 0) {
        getProductContext(this)?.injectBlogCell(this)
        inflate(context, R.layout.view_blog_cell, this)
    }

    @Inject
    lateinit var vennConfig: AppConfig

    @Inject
    lateinit var router: Navigator

    /**
     * Shows the post's title and image; a tap anywhere on the cell opens the post.
     */
    fun bindBlogPost(blogPost: BlogPost) {
        findViewById<TextView>(R.id.titleTextView).text = blogPost.title
        findViewById<SimpleDraweeView>(R.id.imageView).loadUrl(blogPost.image.url)
        // Each bind replaces the previous listener, so a tap opens the most recently bound post.
        setOnClickListener(BlogClickListener(this, blogPost))
    }

}
