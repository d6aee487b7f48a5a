/*
 * Opens the bound order's web URL through the view's router on click, and does nothing while the
 * view holds no order.
 */
package app.account;

import android.view.View;

import com.dorravex.android.ui.account.OrderView;
import com.dorravex.model.Order;

public final class OrderClickListener implements View.OnClickListener {
  public final OrderView orderView;

  @Override
  public final void onClick(View view) {
    Order order = orderView.getOrder();
    if (order != null) {
      orderView.getRouter().openUrl(order.webUrl);
    }
  }

  public OrderClickListener(OrderView orderView) {
    this.orderView = orderView;
  }
}
