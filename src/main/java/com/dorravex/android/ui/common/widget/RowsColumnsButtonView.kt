/*
 * Shows a button that switches between list and grid product layouts. The button is hidden unless
 * the app config turns on the category list toggle. Each tap is handled by a new
 * RowsColumnsClickListener built around this view. updateIcon re-reads the injected column count
 * to pick the icon.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.bookmarks.ui.CategoryMenuKt.getProductContext
import app.layout.toolbar.RowsColumnsClickListener
import app.productresults.ProductCellRowContext
import app.settings.AppConfig
import app.ui.visibleOrGone as setVisibleOrGone
import com.lebs.android.R
import javax.inject.Inject

class RowsColumnsButtonView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0, 0) {

  @Inject
  lateinit var vennConfig: AppConfig
  @Inject
  lateinit var productCellRowContext: ProductCellRowContext

  var onClick: View.OnClickListener? = null

  init {
    inflate(context, R.layout.view_rows_columns_button, this)
    inject()

    findViewById<FrameLayout>(R.id.rowsColumnsButtonLayout).setVisibleOrGone(
      vennConfig.info.categoryListToggle,
    )

    findViewById<ImageView>(R.id.rowsColumnsButton).setOnClickListener {
      RowsColumnsClickListener(this).onClick(it)
    }

    updateIcon()
  }

  private fun inject() {
    getProductContext(this)
      ?.injectRowsColumnsButton(this)
  }

  fun updateIcon() {
    // More than one column means the grid is showing, so the icon offers the list. A column count
    // of 1 shows the grid icon.
    val isGrid = when {
      this.productCellRowContext.columnCount > 1 -> true
      else -> false
    }

    findViewById<ImageView>(R.id.rowsColumnsButton).setImageResource(
      when {
        isGrid -> R.drawable.ic_list
        else -> R.drawable.ic_grid
      },
    )
	}

	/**
	 * Stores the listener in onClick instead of registering it, so the frame itself gets no click
	 * handler.
	 */
	override fun setOnClickListener(l: View.OnClickListener?) {
		this.onClick = l
	}
}
