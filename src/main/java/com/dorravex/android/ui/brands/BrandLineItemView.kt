/*
 * Renders one brand row: after inflating and injecting, it attaches BrandLineClickListener to the
 * row layout. It then applies each brand section item setting from vennConfig.theme to
 * brandNameTextView, and a null setting leaves that property at its layout value.
 */
package com.dorravex.android.ui.brands

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.settings.AppConfig
import app.homepage.Navigator
import app.homepage.Typefaces
import app.brands.BrandLineClickListener
import app.bookmarks.ui.CategoryMenuKt.getProductContext
import com.dorravex.android.ui.common.widget.parseColor
import com.lebs.android.R
import com.dorravex.model.config.CategoryMenuItem

class BrandLineItemView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    lateinit var router: Navigator
    lateinit var vennConfig: AppConfig
    lateinit var typefaces: Typefaces
    /**
     * Not assigned in this class, so whoever binds the row must set it before it is read.
     */
    lateinit var categoryMenuItem: CategoryMenuItem

    init {
        inflate(context, R.layout.view_brand_line_item, this)

        // Runs before the click wiring and theme block so the lateinit fields are set when they
        // are read.
        getProductContext(this)?.injectBrandLineItem(this)

        findViewById<ConstraintLayout>(R.id.brandLineItemLayout).setOnClickListener(BrandLineClickListener(this))

        vennConfig.theme.apply {
            brandSectionItemColor?.let {
                findViewById<TextView>(R.id.brandNameTextView).setTextColor(it.color.parseColor())
            }

            brandSectionItemFontSize?.let {
                // TextView.textSize takes scaled pixels, so a configured 14 becomes 14sp.
                findViewById<TextView>(R.id.brandNameTextView).textSize = it.toDouble().toFloat()
            }

            brandSectionItemFontType?.let {
                typefaces.loadTypeface(it)?.let { typeface -> findViewById<TextView>(R.id.brandNameTextView).typeface = typeface }
            }

            brandSectionItemCapitalised?.let {
                findViewById<TextView>(R.id.brandNameTextView).isAllCaps = it
            }
        }
    }

}
