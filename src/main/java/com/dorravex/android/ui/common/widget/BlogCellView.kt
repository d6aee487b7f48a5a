package com.dorravex.android.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.homepage.Navigator
import app.core.client.ui.injection.getProductContext
import app.core.data.AppConfig
import com.lebs.android.R
import javax.inject.Inject

class BlogCellView : FrameLayout {

    /**
     * This is the only constructor, with the two-argument signature layout inflation calls. The
     * attrs are passed to the superclass without being read here.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0, 0) {
        getProductContext(this)?.injectBlogCell(this)
        inflate(context, R.layout.view_blog_cell, this)
    }

    @Inject
    lateinit var vennConfig: AppConfig

    @Inject
    lateinit var router: Navigator

}
