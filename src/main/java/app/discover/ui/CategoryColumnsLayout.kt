package app.discover.ui

import android.content.Context
import android.widget.LinearLayout

/**
 * Three equal-width vertical columns side by side; DiscoverFragment spreads the category cells
 * of an expandable row over them.
 */
class CategoryColumnsLayout(context: Context) : LinearLayout(context) {

    val column1Layout = LinearLayout(context)

    val column2Layout = LinearLayout(context)

    val column3Layout = LinearLayout(context)

    init {
        orientation = HORIZONTAL
        listOf(column1Layout, column2Layout, column3Layout).forEach {
            it.orientation = VERTICAL
            addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
