/*
 * Builds a tappable row with an icon and a title from the view_clickable_row_view layout.
 * Construction inflates the layout, runs injection through the product context, then applies the
 * title and icon from XML attributes when any are given. After that, the setters change the inner
 * views, and the click listener is passed down to the inner row layout.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lebs.android.R.styleable as Styleable
import app.bookmarks.ui.CategoryMenuKt.getProductContext
import app.settings.AppConfig as VennConfig
import app.ui.setHeight
import com.lebs.android.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_clickable_row_view.view.*

class ClickableRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    @Inject
    lateinit var vennConfig: VennConfig

    init {
        inflate(context, R.layout.view_clickable_row_view, this)
        // Injection runs after inflation, so the injected config is set once the child views
        // exist.
        getProductContext(this)?.injectClickableRow(this)
        attrs?.let {
            // Load attributes
            val a = context.theme.obtainStyledAttributes(
                    attrs,
                    Styleable.clickableRowViewAttrs,
                    0, 0)
            // The title is read from index 1 and the icon from index 0 of the attribute array; a
            // missing title becomes empty text, and a missing icon falls back to ic_account.
            try {
                setTitle(a.getString(1) ?: "")
                setIcon(a.getResourceId(0, R.drawable.ic_account))
            } finally {
                // The TypedArray is recycled in finally so it is released even if a setter throws.
                a.recycle()
            }
        }
    }

    // Sizes the inner row layout rather than this FrameLayout.
    fun setHeight(height: Int) {
        clickableRowLayout.setHeight(height)
    }

    fun setIcon(imageResourceId: Int) {
        clickableRowIconView.setImageResource(imageResourceId)
    }

    // The listener goes to the inner row layout instead of this view, so taps on the visible row
    // reach it.
    override fun setOnClickListener(listener: OnClickListener?) {
        clickableRowLayout.setOnClickListener(listener)
    }

    fun setTextSize(textSize: Float) {
        clickableRowTitleTextView.setTextSize(textSize)
    }

    fun setTitle(titleId: Int) {
        clickableRowTitleTextView.setText(titleId)
    }

    fun setTitle(title: String) {
        clickableRowTitleTextView.text = title
    }
}
