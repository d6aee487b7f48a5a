/*
 * Styles the brand section header: after inflating and injecting, it applies each brand section
 * title setting from vennConfig.theme to brandHeaderTextView. A null setting leaves that property
 * as the layout defines it.
 */
package com.dorravex.android.ui.brands

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.settings.AppConfig
import app.homepage.Typefaces
import app.bookmarks.ui.CategoryMenuKt.getProductContext
import com.dorravex.android.ui.common.widget.parseColor
import com.lebs.android.R

class BrandHeaderItemView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    lateinit var vennConfig: AppConfig
    lateinit var typefaces: Typefaces

    init {
        View.inflate(context, R.layout.view_brand_header_item, this)

        // Injection must come before the theme block, which reads the lateinit vennConfig and
        // typefaces.
        getProductContext(this)?.injectBrandHeaderItem(this)

        vennConfig.theme.apply {
            brandSectionTitleColor?.let {
                findViewById<TextView>(R.id.brandHeaderTextView).setTextColor(it.color.parseColor())
            }

            brandSectionTitleFontSize?.let {
                // TextView.textSize takes scaled pixels, so a configured 16 becomes 16sp.
                findViewById<TextView>(R.id.brandHeaderTextView).textSize = it.toDouble().toFloat()
            }

            brandSectionTitleFontType?.let {
                // If no typeface loads for the configured name, the current typeface is kept.
                typefaces.loadTypeface(it)?.let { typeface -> findViewById<TextView>(R.id.brandHeaderTextView).typeface = typeface }
            }

            brandSectionTitleCapitalised?.let {
                findViewById<TextView>(R.id.brandHeaderTextView).isAllCaps = it
            }
        }
    }
}
