/*
 * Binds auction bids, each paired with its product, into recycler rows showing the product name,
 * first image, formatted bid amount, readable status, bid time and a divider. For products that
 * are public auctions, each bind also asks the store API for that product's current bid, and
 * OutBidConsumer shows an outbid label when that bid is not this row's bid. These requests are
 * added to the host activity's start/stop disposable set and tracked per row view, so a recycled
 * row removes its earlier request from that set before a new one is added.
 */
package app.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lebs.android.R;
import com.dorravex.android.ui.account.AuctionBidRowView;
import com.dorravex.android.ui.account.AuctionBidWithProduct;
import com.dorravex.model.Product;
import com.dorravex.model.config.ImageConfig;

import java.math.BigDecimal;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.di.SubscriptionHelper;
import app.shopify.ShopifyApiClient;
import app.ui.ImageViewLoader;
import app.ui.ViewUtilsKt;
import app.ui.modules.ProductUtilsKt;
import app.util.rx.IoMainSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

public final class AuctionBidAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced as a whole from outside; it starts empty, so getItemCount is zero until bids are
     * assigned.
     */
    public List<AuctionBidWithProduct> auctionBids = kotlin.collections.CollectionsKt.emptyList();
    /**
     * Maps each bound row view to its in-flight outbid request; weak keys let discarded views be
     * collected without manual cleanup.
     */
    private final Map<View, Disposable> pendingOutBid = new WeakHashMap<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AuctionBidViewHolder holder = (AuctionBidViewHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        AuctionBidWithProduct auctionBidWithProduct = this.auctionBids.get(i);
        // isLast decides the divider at the end of the bind: with three bids, only position 2
        // hides it.
        boolean isLast = false;
        if (i == this.auctionBids.size() - 1) {
            isLast = true;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(auctionBidWithProduct, "auctionBid");
        AuctionBidRowView bidRowView = holder.bidRowView;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(auctionBidWithProduct, "auctionBid");
        bidRowView.setAuctionBid(auctionBidWithProduct);
        TextView textView = (TextView) bidRowView.findViewById(R.id.titleTextView);
        Product product = auctionBidWithProduct.product;
        String str = "";
        // A missing product and a missing name both fall back to an empty title.
        String name = product != null ? product.name : str;
        if (name == null) {
            name = str;
        }
        textView.setText(name);
        Product productForImage = auctionBidWithProduct.product;
        ImageConfig imageConfig = null;
        List<ImageConfig> images = productForImage != null ? productForImage.images : null;
        // Only the first image is used; with no product, a null list or an empty list, no image
        // load is started.
        if (images != null) {
            imageConfig = kotlin.collections.CollectionsKt.firstOrNull(images);
        }
        if (imageConfig != null) {
            SimpleDraweeView imageView = (SimpleDraweeView) bidRowView.findViewById(R.id.imageView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
            ImageViewLoader.loadUrl$default(imageView, imageConfig.url, 500, null, 4);
        }
        ((TextView) bidRowView.findViewById(R.id.priceTextView)).setText(bidRowView.getLocalFormat().formatCurrency(new BigDecimal(auctionBidWithProduct.auctionBid.bidAmount)));
        TextView statusTextView = (TextView) bidRowView.findViewById(R.id.bidStatusTextView);
        String status = auctionBidWithProduct.auctionBid.status;
        // Only the three known status strings get a label; a null or any other status leaves str
        // empty, so the status text is blank.
        if (status != null) {
            switch (status.hashCode()) {
                case -1402931637:
                    if (status.equals("completed")) {
                        str = "Completed";
                        break;
                    }
                    break;
                case -942261910:
                    if (status.equals("invoice_sent")) {
                        str = "Invoice Sent";
                        break;
                    }
                    break;
                case 3417674:
                    if (status.equals("open")) {
                        str = "Open";
                        break;
                    }
                    break;
            }
        }
        statusTextView.setText(str);
        TextView outBidTextView = (TextView) bidRowView.findViewById(R.id.outBidTextView);
        Boolean bool = null;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(outBidTextView, "outBidTextView");
        // 8 is View.GONE; the label is hidden on every bind so a recycled row does not keep an
        // earlier outbid label, and only OutBidConsumer makes it visible again.
        outBidTextView.setVisibility(8);
        Product productForAuction = auctionBidWithProduct.product;
        if (productForAuction != null) {
            // bool stays null when there is no product, and the TRUE comparison below treats that
            // as not a public auction.
            bool = Boolean.valueOf(ProductUtilsKt.isPublicAuction(productForAuction));
        }
        // Detaches the request started by an earlier bind of this same row view, whatever position
        // it showed, before a new one may be added.
        Disposable previousOutBid = pendingOutBid.remove(bidRowView);
        if (previousOutBid != null) {
            bidRowView.getBaseActivity().startStopDisposable.remove(previousOutBid);
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(bool, Boolean.TRUE)) {
            ShopifyApiClient vennEndpoint = bidRowView.getVennEndpoint();
            String productId = auctionBidWithProduct.auctionBid.productId;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productId, "productId");
            // The call runs on the IO scheduler and results arrive on the main thread, where
            // OutBidConsumer changes the row; errors are only logged.
            Disposable disposable = IoMainSchedulers.applyIoObserveMain(vennEndpoint.api.getAuctionBid(vennEndpoint.apiKeyProvider.get(), vennEndpoint.storeIdProvider.get(), productId))
                    .subscribe(new OutBidConsumer(auctionBidWithProduct, bidRowView), ErrorLoggingConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            // Stored both in the activity's start/stop set and in pendingOutBid, so the next bind
            // of this view can find it and remove it.
            SubscriptionHelper.addTo(disposable, "$this$addTo", bidRowView.getBaseActivity().startStopDisposable, "compositeDisposable", disposable);
            pendingOutBid.put(bidRowView, disposable);
        }
        ((TextView) bidRowView.findViewById(R.id.bidTimeTextView)).setText(DateTimeFormatter.ofPattern("MMM dd, yyyy - hh:mm a").withZone(ZoneId.systemDefault()).format(ZonedDateTime.parse(auctionBidWithProduct.auctionBid.createdAt)));
        View findViewById = bidRowView.findViewById(R.id.dividerView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "dividerView");
        // i is reused as the visibility value: 8 (View.GONE) on the last row and 0 (View.VISIBLE)
        // elsewhere, so the list ends without a trailing divider.
        if (isLast) {
            i = 8;
        } else {
            i = 0;
        }
        findViewById.setVisibility(i);
    }

    @Override
    public int getItemCount() {
        return this.auctionBids.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // Every row uses the same auction-bid layout; the view type argument is not used.
        return new AuctionBidViewHolder(ViewUtilsKt.inflateView$default(viewGroup, R.layout.view_holder_auction_bid, false, 2));
    }
}
