/*
 * Holds one inflated order row and its OrderView, which is found once at construction and throws
 * immediately if the layout lacks that id.
 */
package app.account;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lebs.android.R;
import com.dorravex.android.ui.account.OrderView;

import kotlin.jvm.internal.Intrinsics;

public final class OrderViewHolder extends RecyclerView.ViewHolder {
  public final OrderView orderView;

  public OrderViewHolder(View view) {
    super(view);
    View findViewById = view.findViewById(R.id.orderView);
    Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.orderView)");
    this.orderView = (OrderView) findViewById;
  }
}
