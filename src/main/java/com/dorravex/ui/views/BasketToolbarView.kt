package com.dorravex.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.lebs.android.R

/**
 * The basket button of a toolbar: a bag icon with a badge showing how many items the basket
 * holds. The badge is hidden while the basket is empty.
 */
class BasketToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val countTextView = TextView(context)

    init {
        val icon = ImageView(context)
        icon.setImageResource(R.drawable.ic_shopping_bag)
        addView(icon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        countTextView.textSize = 10f
        countTextView.visibility = GONE
        addView(countTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
    }

    /**
     * Shows the number of items in the basket.
     */
    fun setup(count: Int) {
        countTextView.text = count.toString()
        countTextView.visibility = if (count > 0) VISIBLE else GONE
    }
}
