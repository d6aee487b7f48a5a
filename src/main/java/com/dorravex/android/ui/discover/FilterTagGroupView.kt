/*
 * Inflates a titled group whose FlexboxLayout holds tag buttons. setTitle also empties that
 * layout, so the title must be set before buttons are added, as FilterActivity does, or the new
 * buttons are removed.
 */
package com.dorravex.android.ui.discover

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.lebs.android.R

class FilterTagGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        inflate(context, R.layout.view_filter_tag_group, this)
    }

    fun setTitle(groupTitle: String) {
        findViewById<TextView>(R.id.titleTextView).setText(groupTitle)
        findViewById<FlexboxLayout>(R.id.tagLayout).removeAllViews()
    }

}
