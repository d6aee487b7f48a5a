/*
 * Holds the bookmark and share buttons for the current product. Once injection has supplied the
 * product holder, the BookmarkView gets the product's id, and the share button gets a
 * ProductShareListener built from this view.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import app.bookmarks.ui.CategoryMenuKt.getProductContext
import app.base.ContentHolder
import app.layout.toolbar.ProductShareListener
import app.outfit.picker.ProductHolder
import app.settings.AppConfig as VennConfig
import com.lebs.android.R
import javax.inject.Inject

class ProductShareButtonsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    @Inject
    lateinit var vennConfig: VennConfig
    @Inject
    lateinit var productContext: ProductHolder
    @Inject
    lateinit var shareUtil: ContentHolder

    init {
        inflate(context, R.layout.view_product_share_buttons, this)
        // The product holder is lateinit, so this injection call must come before
        // productContext.product is read.
        getProductContext(this)?.injectProductShareButtons(this)
        // With no current product, the bookmark view is left without an id.
        productContext.product?.let {  product ->
            findViewById<BookmarkView>(R.id.bookmarkView).setProductId(product.id)
        }

        val shareButton = findViewById<ImageView>(R.id.shareButton)
        shareButton.setOnClickListener(ProductShareListener(this))
    }
}
