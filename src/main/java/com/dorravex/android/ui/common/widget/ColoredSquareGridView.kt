/*
 * Lays out colored square tiles in two columns. setItems builds one ColoredSquareView per item,
 * fills in its title, color, background image and click listener, and appends it to a column with
 * 8dp margins on every side.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.layout.toolbar.ColoredSquareGridItem
import app.layout.toolbar.ColoredSquareView
import app.ui.account.dpToPx
import com.lebs.android.R
import kotlinx.android.synthetic.main.view_colored_square_grid.view.*

class ColoredSquareGridView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?)
    : FrameLayout(context, attrs, 0, 0) {

    init {
        inflate(context, R.layout.view_colored_square_grid, this)
    }

    // Views are only appended, so calling this again adds to what the columns already hold. For
    // example, items at positions 0, 1, 2 and 3 go to column 1, column 2, column 1 and column 2.
    fun setItems(items: List<ColoredSquareGridItem>) {
        items.forEach { item ->
            val view = ColoredSquareView(context)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.apply {
                topMargin = dpToPx(8)
                bottomMargin = dpToPx(8)
                marginStart = dpToPx(8)
                marginEnd = dpToPx(8)
            }

            view.apply {
                setTitle(item.title)
                setSquareColor(item.backgroundColor)
                setSquareBackgroundImage(item.backgroundImage)
                setOnClickListener(item.onClickListener)
            }

            // Even positions go to the first column, odd ones to the second
            (if (items.indexOf(item) % 2 == 0) column1Layout else column2Layout)
                .addView(view, layoutParams)
        }
    }
}
