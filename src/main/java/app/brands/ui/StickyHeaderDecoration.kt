/*
 * Pins headerView at the RecyclerView's top padding once the list has scrolled past its first
 * item, and sends touches in the header's vertical band to the header. On every frame, onDrawOver
 * measures, lays out and draws the header, and it records in headerShown whether it did so. The
 * touch listener reads that flag, so interception follows the most recent draw.
 */
package app.brands.ui

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class StickyHeaderDecoration(
    recyclerView: RecyclerView,
    private val headerView: View,
) : RecyclerView.ItemDecoration() {
    private var headerShown = false

    init {
        // Touches inside the header's bounds go to the header, the rest to the child under them
        val touchListener = object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onTouchEvent(view: RecyclerView, motionEvent: MotionEvent) {
                val touchTarget: View? = if (motionEvent.y <= headerView.bottom &&
                    motionEvent.y >= headerView.top
                ) {
                    headerView
                } else {
                    recyclerView.findChildViewUnder(motionEvent.x, motionEvent.y)
                }
                if (touchTarget == null) return
                touchTarget.onTouchEvent(motionEvent)
            }

            // Returns true exactly when the header is drawn and y lies within the header's
            // top-to-bottom band. The x coordinate is never checked.
            override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
                return headerShown && motionEvent.y <= headerView.bottom &&
                    motionEvent.y >= headerView.top
            }
        }

        recyclerView.addOnItemTouchListener(touchListener)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // First visible item of RecyclerView
        val child = parent.findChildViewUnder(parent.paddingLeft.toFloat(), parent.paddingTop.toFloat())
        // When no child sits under the top-left padding corner, this falls back to the layout
        // manager's first visible position. The cast requires a LinearLayoutManager.
        val topChildPos = child?.let { parent.getChildAdapterPosition(it) } ?: (parent.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

        // Covers both position 0 and NO_POSITION (-1). There the header stays hidden unless that
        // holder is a FastScrollerViewHolder. At position 3, for example, the header is shown.
        if (topChildPos < 1) {
            if (parent.findViewHolderForAdapterPosition(topChildPos) !is FastScrollerViewHolder) {
                headerShown = false
                return
            }
        }
        headerShown = true

        // The width is exactly the list's width and the height is unspecified, so the header takes
        // its own height. getChildMeasureSpec then removes the padding and applies the header's
        // layout params.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        val childWidthSpec =
            ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, headerView.layoutParams.width)
        val childHeightSpec =
            ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, headerView.layoutParams.height)

        headerView.measure(childWidthSpec, childHeightSpec)
        // The header is laid out at the origin, and the canvas translation below moves it under
        // the top padding.
        headerView.layout(0, 0, headerView.measuredWidth, headerView.measuredHeight)

        val posY = parent.paddingTop
        c.save()
        c.translate(0f, posY.toFloat())
        headerView.draw(c)
        c.restore()
    }
}
