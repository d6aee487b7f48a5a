/*
 * Inflates an order row, has its Navigator injected and sends clicks on clickableLayout to
 * OrderClickListener.
 */
package com.dorravex.android.ui.account

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.homepage.Navigator
import app.account.OrderClickListener
import app.bookmarks.ui.CategoryMenuKt.getProductContext as findProductContext
import com.lebs.android.R
import com.dorravex.model.Order
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_order.view.*

class OrderView(context: Context, attrs: AttributeSet?):
        FrameLayout(context, attrs, 0, 0) {
    @Inject lateinit var router: Navigator
    // Null until a caller binds an order to the row.
    var order: Order? = null

    init {
        inflate(context, R.layout.view_order, this)
        findProductContext(this)?.injectOrder(this@OrderView)
        clickableLayout.setOnClickListener(OrderClickListener(this))
    }
}
