/*
 * Shows one category as a tappable cell with a title and an image, styled from a module config.
 * setup applies the module's background colour, image height and title styling. bindCategory fills
 * the title, makes a tap open the category through the router and picks the image url. Injection
 * in init must happen before either method reads router, vennConfig or typefaces.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.homepage.Navigator
import app.homepage.Typefaces
import app.bookmarks.ui.CategoryMenuKt.getProductContext
import app.settings.AppConfig
import app.ui.setHeightMultiplier
import com.lebs.android.R
import com.dorravex.model.Category
import com.dorravex.model.config.ModuleConfig
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_category_cell.view.*

class CategoryCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    // The form Java callers use, with the defaults mask of the constructor above: bit 2 drops
    // attrs, bit 4 defStyleAttr and bit 8 defStyleRes.
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int, mask: Int) : this(
        context,
        if (mask and 2 != 0) null else attrs,
        if (mask and 4 != 0) 0 else defStyleAttr,
        if (mask and 8 != 0) 0 else defStyleRes
    )

    @Inject
    lateinit var router: Navigator
    @Inject
    lateinit var vennConfig: AppConfig
    @Inject
    lateinit var typefaces: Typefaces

    init {
        inflate(context, R.layout.view_category_cell, this)
        getProductContext(this)?.injectCategoryCell(this)
    }

    fun bindCategory(category: Category, moduleConfig: ModuleConfig) {
        titleTextView.text = category.name
        // Each bind replaces the click listener, so a tap opens the most recently bound category.
        clickableLayout.setOnClickListener {
            Navigator.`openCategory$default`(router, category.id, category.name, false, 4)
        }
        val attributes = moduleConfig.attributes
        val categoryImageRefs = attributes.categoryImages
        // When the module lists category images, the image is matched by position. The id is
        // looked up in categoryIds, then in secondaryCategoryIds, and the index found is used in
        // categoryImages. For example, with categoryIds [a, b], secondaryCategoryIds [c] and
        // categoryImages [u0, u1], id c is not in categoryIds, so it gets index 0 from the
        // secondary list and loads u0.
        val url: String? = when {
            categoryImageRefs.isNullOrEmpty() -> category.image?.url
            else -> {
                val index =
                    attributes.categoryIds.indexOf(category.id).let { matchingIndex ->
                        if (matchingIndex < 0) {
                            attributes.secondaryCategoryIds.indexOf(category.id)
                        } else {
                            matchingIndex
                        }
                    }
                // If the id is in neither list, the url is null. The title and click listener are
                // already set by this point.
                // An index past the end of categoryImages yields a null url.
                if (index < 0) null else categoryImageRefs.getOrNull(index)
            }
        }
        // A null url is still passed on to loadUrl.
        imageView.loadUrl(url, 400)
    }

    // Each attribute is applied only when present, and an absent one leaves the view's current
    // setting. Calling setup twice therefore keeps any values from the first call that the second
    // call does not override.
    fun setup(moduleConfig: ModuleConfig) {
        val attributes = moduleConfig.attributes
        attributes.backgroundColor?.color?.let {
            clickableLayout.setBackgroundColor(it.parseColor())
        }
        // This height is set again just below by the ratio-first fallback, so imageHeightRatio
        // wins when present: ratio 1.5 with multiplier 0.8 ends at 1.5.
        attributes.imageHeightMultiplier?.toDouble()?.let { imageHeightMultiplier ->
            clickableLayout.setHeightMultiplier(R.id.imageView, imageHeightMultiplier)
        }
        // Falls back to the app-wide defaultImageHeightMultiplier when imageHeightRatio and
        // imageHeightMultiplier are absent.
        clickableLayout.setHeightMultiplier(
            R.id.imageView,
            attributes.imageHeightRatio?.toDouble()
                ?: attributes.imageHeightMultiplier?.toDouble()
                ?: vennConfig.info.heightMultiplier
        )
        // Title
        attributes.hideTitle?.let {
            titleTextView.visibility = if (it) View.GONE else View.VISIBLE
        }
        attributes.titleAllCaps?.let {
            titleTextView.setAllCaps(it)
        }
        attributes.titleFont?.let {
            // If loadTypeface returns null, the title keeps its current typeface.
            typefaces.loadTypeface(it)?.let { typeface ->
                titleTextView.typeface = typeface
            }
        }
        attributes.titleFontSize?.let {
            // The size is truncated to a whole number first, so 14.7 becomes 14.
            titleTextView.setTextSize(it.toInt().toFloat())
        }
        attributes.titleColor?.color?.let {
            titleTextView.setTextColor(it.parseColor())
        }
    }
}
