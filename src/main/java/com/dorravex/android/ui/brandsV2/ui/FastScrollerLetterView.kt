/*
 * Maps a horizontal touch onto one of letters and passes that letter to onLetterSelected. Each
 * letter gets an equal-width slot derived from the view width and the padding and spacing in
 * theme, and any missing theme value counts as zero. Down events are consumed so that move and up
 * events follow, which lets a drag select letters.
 */
package com.dorravex.android.ui.brandsV2.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import app.brands.ui.NoOpLetterCallback
import com.dorravex.android.ui.common.widget.toPixels
import com.dorravex.android.ui.common.widget.toPixels as dpToPx
import com.dorravex.model.config.theme.brands.ScrollerTheme

class FastScrollerLetterView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs, 0) {

    @JvmField var theme: ScrollerTheme? = null
    @JvmField var onLetterSelected: (String) -> Unit = NoOpLetterCallback.INSTANCE
    @JvmField var letters: List<String> = mutableListOf()

    init {
        orientation = HORIZONTAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Slot positions are counted from the left edge, so forcing left-to-right keeps the first
        // letter leftmost in right-to-left locales too.
        layoutDirection = LAYOUT_DIRECTION_LTR
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return when (event?.action) {
            // Consume the down event so that move and up events are delivered
            MotionEvent.ACTION_DOWN -> true
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_MOVE -> {
                // This guard also keeps the divisions by letters.size below from dividing by zero.
                if (letters.isEmpty()) return false

                val width = this.width

                // Total horizontal padding of all letters
                val paddingWidth =
                    (this.letters.size) * (theme?.charactersStyle?.padding?.left?.dpToPx() ?: 0) +
                        (this.letters.size) * (theme?.charactersStyle?.padding?.right?.toPixels() ?: 0)

                val scrollerWidth = width -
                    (paddingWidth +
                        (this.letters.size - 1) * (theme?.charactersSpacing?.dpToPx() ?: 0))

                // Example: 3 letters, 300 wide, no padding or spacing gives 100 per element,
                // starting at 0, 100, 200 in the view's own coordinates.
                val scrollerElementWidth = scrollerWidth / this.letters.size + paddingWidth / this.letters.size

                val xPositions = this.letters.mapIndexed { index, str ->
                    ((scrollerElementWidth + (theme?.charactersSpacing?.dpToPx() ?: 0)) * index).toFloat()
                }

                val letterPositionXPositionIndex =
                    xPositions.indexOfFirst { x -> x <= (event!!.x) && (x + scrollerElementWidth) >= (event.x) }

                if (letterPositionXPositionIndex != -1) {
                    val letter = this.letters[letterPositionXPositionIndex]
                    onLetterSelected(letter)
                    true
                } else {
                    false
                }
            }
            else -> super.onTouchEvent(event)
        }
    }
}
