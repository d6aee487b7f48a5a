/*
 * Shows one labelled cost line. Its title and its bold or regular style come from XML attributes,
 * and a caller sets the amount as text.
 */
package com.dorravex.android.ui.account

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.lebs.android.R
import kotlinx.android.synthetic.main.view_cost_line_item.view.*

class CostLineItemView(
        context: Context,
        attrs: AttributeSet?
): FrameLayout(context, attrs, 0, 0) {
    // Matches the costLineItemStyle value that means bold. The value 0, used when the attribute is
    // absent, keeps the layout's fonts.
    private val boldStyleCode = 1

    init {
        inflate(context, R.layout.view_cost_line_item, this)
        if (attrs != null) {
            context.theme.obtainStyledAttributes(
                    attrs,
                    R.styleable.CostLineItemView,
                    0, 0).apply {
                try {
                    lineItemTitle.text = getString(R.styleable.CostLineItemView_costItemTitle) ?: ""
                    setLineItemStyle(getInt(R.styleable.CostLineItemView_costLineItemStyle, 0))
                } finally {
                    // Recycled in finally, so the TypedArray is released even if a read throws.
                    recycle()
                }
            }
        }
    }

    fun setAmount(amount: String) {
        lineItemAmount.text = amount
    }

    fun setLineItemStyle(styleCode: Int) {
        // Other codes change nothing, so calling this again after bold does not restore the
        // regular font.
        if (styleCode == boldStyleCode) {
            lineItemTitle.typeface = ResourcesCompat.getFont(context,
                    R.font.bold)
            lineItemAmount.typeface = ResourcesCompat.getFont(context,
                    R.font.bold)
        }
    }
}
