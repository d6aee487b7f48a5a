/*
 * Adapts a list of ProductBookmark values to RecyclerView cells, each wrapping a
 * BookmarkWithVariationView. onCreateViewHolder inflates the cell layout, and
 * BookmarkVariationViewHolder finds the view once. onBindViewHolder then fills that view with the
 * product, variation, subtitle, first image and bookmark product id for the position.
 */
package app.bookmarks.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lebs.android.R;
import com.dorravex.android.ui.bookmarks.BookmarkWithVariationView;
import com.dorravex.android.ui.common.widget.BookmarkView;
import com.dorravex.model.Product;
import com.dorravex.model.config.ImageConfig;

import app.ui.ImageViewLoader;
import app.ui.ViewUtilsKt;
import app.ui.modules.ModuleUtilsKt;
import app.ui.modules.ProductUtilsKt;

import java.util.List;

public final class BookmarkVariationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so nothing shows until it is assigned. getItemCount and binding both read this
     * field directly, so a new list takes effect only when the RecyclerView next asks for counts
     * and binds.
     */
    public List<ProductBookmark> bookmarks = kotlin.collections.CollectionsKt.emptyList();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder creates only BookmarkVariationViewHolder
        // instances.
        BookmarkVariationViewHolder bookmarkVariationViewHolder = (BookmarkVariationViewHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookmarkVariationViewHolder, "holder");
        ProductBookmark bookmark = this.bookmarks.get(position);
        this.bookmarks.size();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookmark, "bookmark");
        BookmarkWithVariationView bookmarkView = bookmarkVariationViewHolder.bookmarkView;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookmark, "productBookmark");
        Product product = bookmark.product;
        String message = new StringBuilder("Binding bookmark with variation cell: productBookmark:").append(product.id)
                .append(", variation:").append((Object) bookmarkView.variantId).append(", ").append(product.name).toString();
        Object[] args = new Object[0];
        timber.log.Timber.d(message, args);
        // Both fields are overwritten on every bind because holders are recycled; leaving either
        // one unset would carry over the value of the cell shown before.
        bookmarkView.product = product;
        bookmarkView.variantId = bookmark.variationId;
        bookmarkView.refreshVariantViews();
        ((TextView) bookmarkView.findViewById(R.id.subtitleTextView)).setText(ProductUtilsKt.getSubtitle(product, bookmarkView.getVennConfig()));
        // Only the first image is used; with no images the url is null and loadUrl receives null.
        ImageConfig imageConfig = kotlin.collections.CollectionsKt.firstOrNull(ModuleUtilsKt.getImages(product, bookmarkView.getImagePreferenceContext()));
        String imageUrl = imageConfig == null ? null : imageConfig.url;
        SimpleDraweeView imageView = (SimpleDraweeView) bookmarkView.findViewById(R.id.imageView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
        ImageViewLoader.loadUrl(imageView, imageUrl, 500, null, 4);
        ((BookmarkView) bookmarkView.findViewById(R.id.bookmarkView)).setProductId(product.id);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        View view = ViewUtilsKt.inflateView$default(parent, R.layout.view_holder_bookmark_with_variation, false, 2);
        return new BookmarkVariationViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.bookmarks.size();
    }
}
