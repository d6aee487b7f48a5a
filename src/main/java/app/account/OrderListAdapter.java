/*
 * Binds a list of orders to recycled rows, each showing the first product's name and image, a
 * localized status, a relative age and a divider that is hidden after the last row. The public
 * orders field starts empty and is read by both getItemCount and binding, so a caller assigning a
 * new list must also notify the adapter.
 */
package app.account;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lebs.android.R;
import com.dorravex.android.ui.account.OrderView;
import com.dorravex.model.Order;
import com.dorravex.model.Product;

import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.List;

import app.ui.ImageViewLoader;
import app.ui.ViewUtilsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class OrderListAdapter extends RecyclerView.Adapter<OrderViewHolder> {
  public List<Order> orders = EmptyList.INSTANCE;

  @Override
  public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
    final OrderViewHolder viewHolder = holder;
    final Order order = orders.get(position);
    // With 5 orders, only position 4 counts as last and loses its divider.
    final boolean isLastOrder = position == orders.size() - 1;
    final OrderView orderView = viewHolder.orderView;
    // OrderClickListener later reads this order back from the view to open its URL.
    orderView.setOrder(order);
    Product product = CollectionsKt.firstOrNull(order.products);

    TextView titleTextView = (TextView) orderView.findViewById(R.id.titleTextView);
    String title;
    // Falls back to an empty title when the order has no products or the first product has no
    // name.
    if (product == null || (title = product.name) == null) {
      title = "";
    }
    titleTextView.setText(title);

    String status;
    // Only these four status strings get a label; any other value leaves the subtitle blank.
    switch (order.status) {
      case "refunded":
        status = orderView.getContext().getString(R.string.status_refunded);
        break;
      case "processing":
        status = orderView.getContext().getString(R.string.status_processing);
        break;
      case "cancelled":
        status = orderView.getContext().getString(R.string.status_cancelled);
        break;
      case "shipped":
        status = orderView.getContext().getString(R.string.status_shipped);
        break;
      default:
        status = "";
        break;
    }
    ((TextView) orderView.findViewById(R.id.subtitleTextView)).setText(status);

    // createdAt must parse as an ISO zoned date-time or parse throws; the age is measured against
    // the device clock at bind time.
    Duration howLongAgoDuration =
        Duration.between(ZonedDateTime.parse(order.createdAt), ZonedDateTime.now());
    TextView howLongAgoTextView = (TextView) orderView.findViewById(R.id.howLongAgoTextView);
    Context context = orderView.getContext();
    // Shows the largest whole unit of the elapsed time; empty when less than a second passed
    String howLongAgo = "";
    // Example: 26 hours elapsed gives toDays 1 and the day plural with 1, while 59 min 30 s falls
    // through days and hours to 59 minutes; a createdAt in the future gives negative parts, so the
    // label stays empty.
    long days = howLongAgoDuration.toDays();
    if (days > 0L) {
      // The count is narrowed to int only to pick the plural form; the format string still
      // receives the long value.
      String format = context.getResources().getQuantityString(R.plurals.day_plurals, (int) days);
      howLongAgo = String.format(format, days);
    } else {
      long hours = howLongAgoDuration.toHours();
      if (hours > 0L) {
        String format =
            context.getResources().getQuantityString(R.plurals.hour_plurals, (int) hours);
        howLongAgo = String.format(format, hours);
      } else {
        long minutes = howLongAgoDuration.toMinutes();
        if (minutes > 0L) {
          String format =
              context.getResources().getQuantityString(R.plurals.minute_plurals, (int) minutes);
          howLongAgo = String.format(format, minutes);
        } else {
          long seconds = howLongAgoDuration.getSeconds();
          if (seconds > 0L) {
            String format =
                context.getResources().getQuantityString(R.plurals.second_plurals, (int) seconds);
            howLongAgo = String.format(format, seconds);
          }
        }
      }
    }
    howLongAgoTextView.setText(howLongAgo);

    // The image load is skipped for orders with no product or whose first product has no images.
    if (product != null && !product.images.isEmpty()) {
      SimpleDraweeView imageView = (SimpleDraweeView) orderView.findViewById(R.id.imageView);
      ImageViewLoader.loadUrl$default(
          imageView, CollectionsKt.first(product.images).url, 400, null, 4);
    }
    View dividerView = orderView.findViewById(R.id.dividerView);
    dividerView.setVisibility(isLastOrder ? View.GONE : View.VISIBLE);
  }

  @NonNull
  @Override
  public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    ViewGroup parent = viewGroup;
    Intrinsics.checkNotNullParameter(parent, "parent");
    // Each holder gets a freshly inflated view_holder_order row, in which the holder's constructor
    // then finds its OrderView.
    View view = ViewUtilsKt.inflateView$default(parent, R.layout.view_holder_order, false, 2);
    return new OrderViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return orders.size();
  }
}
