/*
 * Shows an option with a title and a caption, taken from XML attributes when present. It also
 * recolors the bookmark icon with a gradient from the theme config. Injection must come before the
 * gradient block, because that block reads vennConfig.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import com.lebs.android.R.styleable as Styleable
import app.bookmarks.ui.CategoryMenuKt.getProductContext
import app.settings.AppConfig as VennConfig
import com.lebs.android.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_option_selected_view.view.*

class OptionSelectedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?)
    : FrameLayout(context, attrs, 0, 0) {

    @Inject
    lateinit var vennConfig: VennConfig

    init {
        inflate(context, R.layout.view_option_selected_view, this)
        getProductContext(this)?.injectOptionSelected(this)
        attrs?.let {
            // Load attributes
            val a = context.theme.obtainStyledAttributes(
                    attrs,
                    Styleable.optionSelectedViewAttrs,
                    0, 0)
            // The title is read from index 1 and the caption from index 0; missing values become
            // empty strings.
            try {
                setTitle(a.getString(1) ?: "")
                setCaption(a.getString(0) ?: "")
            } finally {
                a.recycle()
            }
        }

        // This runs only when the theme defines bookmarkGradient. The icon's current drawable is
        // turned into a bitmap, passed through applyGradient, and swapped for a new
        // BitmapDrawable.
        vennConfig.info.theme.bookmarkGradient?.let { gradient ->
            val bookmarkImageView: ImageView = findViewById(R.id.bookmarkImageView)
            // The first gradient entry gives the start color and the second the end color.
            // getOrNull returns null for a missing entry, so a gradient with one entry hands null
            // to colorOrDefault for the end color.
            val startColor = colorOrDefault(gradient.getOrNull(0)?.color)
            val endColor = colorOrDefault(gradient.getOrNull(1)?.color)
            // A VectorDrawable is rendered to a bitmap with the androidx toBitmap extension. Any
            // other drawable is cast to BitmapDrawable.
            val bitmap =
                if (bookmarkImageView.drawable is VectorDrawable)
                    (bookmarkImageView.drawable as VectorDrawable).toBitmap()
                else
                    (bookmarkImageView.drawable as BitmapDrawable).bitmap
            val outputBitmap = applyGradient(bitmap, startColor, endColor)
            bookmarkImageView.setImageDrawable(
                BitmapDrawable(bookmarkImageView.resources, outputBitmap)
            )
        }
    }

    fun setCaption(caption: String) {
        captionTextView.text = caption
    }

    fun setTitle(title: String) {
        titleTextView.text = title
    }
}
