/*
 * Row holder that shows a spinner centred in a FrameLayout while products load; the frame is made
 * from the parent's context and gets its ProgressBar once, in init.
 */
package app.product.row

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

internal class LoadingViewHolder(parent: ViewGroup) : BaseViewHolder<RowState.Loading>(
    FrameLayout(parent.context)
) {

    init {
        val parentView = itemView as FrameLayout
        val progressBar = ProgressBar(itemView.context)
        progressBar.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        parentView.addView(progressBar)
    }
}
