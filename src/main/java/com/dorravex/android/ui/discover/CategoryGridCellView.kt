/*
 * Grid cell that shows one category's image and keeps its id, title and sub-child flag for the
 * click listener on that image. bind either fills the cell or hides it.
 */
package com.dorravex.android.ui.discover

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.bookmarks.ui.CategoryMenuKt.getProductContext
import app.discover.ui.CategoryGridCellClickListener
import app.homepage.Navigator
import app.settings.AppConfig as VennConfig
import app.ui.ImageViewLoader
import com.lebs.android.R
import com.dorravex.model.Category
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_category_grid_cell.view.imageView
import kotlinx.android.synthetic.main.view_category_grid_cell.view.rootLayout

class CategoryGridCellView constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0, 0) {

    var categoryId: String = ""
    var categoryTitle: String = ""
    @JvmField
    var subChild: Boolean = false

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var router: Navigator

    init {
        // Injection runs only when a product context is found for this view.
        getProductContext(this)?.injectCategoryGridCell(this)
        inflate(context, R.layout.view_category_grid_cell, this)
        imageView.setOnClickListener(CategoryGridCellClickListener(this))
    }

    fun bind(category: Category?, isSubChild: Boolean) {
        if (category == null) {
            // INVISIBLE rather than GONE keeps the empty cell's space in the layout.
            rootLayout.visibility = View.INVISIBLE
            return
        } else {
            rootLayout.visibility = View.VISIBLE
        }

        categoryId = category.id
        categoryTitle = category.name
        subChild = isSubChild

        val image = category.image
        image?.let {
            // The tag holds the URL last loaded into this image, so binding the same URL again
            // skips the reload.
            if (imageView.tag != it.url) {
                timber.log.Timber.d("Binding category image for ${category.name} - ${it.url}")
                ImageViewLoader.loadUrl(imageView, it.url, 300, null, 4)
            }
            imageView.tag = it.url
        } ?: run {
            // Clearing both the image and the tag stops the previous picture from showing and
            // makes the next URL load.
            imageView.setImageDrawable(null)
            imageView.tag = null
        }
    }
}
