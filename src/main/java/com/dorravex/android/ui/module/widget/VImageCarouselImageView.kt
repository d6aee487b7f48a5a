/*
 * Shows one image of a carousel: the constructor inflates the layout, requests injection through
 * the product context and hands the image's clicks to an ImageCarouselClickListener built with
 * this view. setup then sizes and spaces the image from its config, loads its URL and stores the
 * link config, so it has to run before linkConfig is read.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.bookmarks.ui.CategoryMenuKt.getProductContext
import app.ui.modules.ButtonLinker
import app.ui.modules.ImageCarouselClickListener
import app.ui.modules.ImageCarouselImageConfig
import app.ui.dpToPx
import app.ui.loadUrl
import com.facebook.drawee.view.SimpleDraweeView
import com.lebs.android.R
import com.dorravex.model.config.LinkConfig

class VImageCarouselImageView: FrameLayout {
    lateinit var buttonLinker: ButtonLinker
    lateinit var linkConfig: LinkConfig

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs, 0, 0) {
        View.inflate(context, R.layout.view_v_image_carousel_image_view, this)

        val appComponent = getProductContext(this)
        // Injection is skipped when getProductContext returns null, which leaves buttonLinker
        // unset.
        appComponent?.injectImageCarouselImage(this)

        val imageView = findViewById<SimpleDraweeView>(R.id.imageView)
        imageView.setOnClickListener(ImageCarouselClickListener(this))
    }

    fun setup(imageConfig: ImageCarouselImageConfig) {
        val imageWidth = imageConfig.imageWidth

        // A positive dp width is converted to pixels, so 120 becomes 120.dpToPx(); a width of zero
        // or less makes the image fill the parent's width instead.
        val viewWidth = if (imageWidth > 0) imageWidth.dpToPx() else FrameLayout.LayoutParams.MATCH_PARENT
        val params = FrameLayout.LayoutParams(viewWidth, FrameLayout.LayoutParams.MATCH_PARENT)

        // Falls back to a margin of 8 when the module config sets none
        val margin = (imageConfig.moduleConfig.attributes.margin ?: 8).dpToPx()
        params.setMarginStart(margin)
        params.setMarginEnd(margin)

        val imageView = findViewById<SimpleDraweeView>(R.id.imageView)
        imageView.layoutParams = params

        findViewById<SimpleDraweeView>(R.id.imageView).loadUrl(imageConfig.imageUrl, 500)
        linkConfig = imageConfig.link
    }
}
