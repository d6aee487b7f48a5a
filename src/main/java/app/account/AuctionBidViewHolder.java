/*
 * Holds one recycled list row and resolves its bid row view once, at construction, so binding
 * never repeats the lookup.
 */
package app.account;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lebs.android.R;
import com.dorravex.android.ui.account.AuctionBidRowView;

import kotlin.jvm.internal.Intrinsics;

public final class AuctionBidViewHolder extends RecyclerView.ViewHolder {
  public final AuctionBidRowView auctionBidRowView;
  /**
   * The same row view, under the name the adapter reads it by.
   */
  public final AuctionBidRowView bidRowView;

  public AuctionBidViewHolder(View view) {
    super(view);
    View findViewById = view.findViewById(R.id.auctionBidRowView);
    // Fails fast with an exception when the inflated layout lacks auctionBidRowView, rather than
    // storing null.
    Intrinsics.checkNotNullExpressionValue(
        findViewById, "view.findViewById(R.id.auctionBidRowView)");
    this.auctionBidRowView = (AuctionBidRowView) findViewById;
    this.bidRowView = this.auctionBidRowView;
  }
}
