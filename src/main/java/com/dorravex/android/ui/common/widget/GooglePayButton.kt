/*
 * Wraps the googlepay_button layout in a FrameLayout and sends click listeners to its inner
 * layout.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lebs.android.R
import kotlinx.android.synthetic.main.googlepay_button.view.*

class GooglePayButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?)
    : FrameLayout(context, attrs, 0, 0) {

    init {
        inflate(context, R.layout.googlepay_button, this)
    }

    // Handing the listener to the inner layout makes a tap on the drawn button fire it.
    override fun setOnClickListener(listener: OnClickListener?) {
        googlePayButtonLayout.setOnClickListener(listener)
    }
}
