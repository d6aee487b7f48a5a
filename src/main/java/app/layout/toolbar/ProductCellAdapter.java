/*
 * Binds products into cells of a RecyclerView. Every holder is created with the adapter's
 * dimension, column width and row height, and every bind uses the current cell config. A new list
 * goes through setProducts, which triggers a full rebind.
 */
package app.layout.toolbar;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.base.Dimension;
import app.product.config.ProductCellConfig;

import com.dorravex.model.Product;

import java.util.List;

public final class ProductCellAdapter extends RecyclerView.Adapter<ProductCellViewHolder> {
    public List<Product> products;
    public final Dimension matchDirection;
    /**
     * A null width or height is passed to the holder factory as is.
     */
    public final Integer columnWidth;
    public final Integer rowHeight;
    /**
     * Mutable, and read again on each bind. A change shows only in cells bound after it, unless a
     * rebind is triggered.
     */
    public ProductCellConfig productCellConfig;

    public ProductCellAdapter(Dimension matchDirection, Integer columnWidth, Integer rowHeight, ProductCellConfig productCellConfig) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(matchDirection, "matchDirection");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productCellConfig, "productCellConfig");

        this.matchDirection = matchDirection;
        this.columnWidth = columnWidth;
        this.rowHeight = rowHeight;
        this.productCellConfig = productCellConfig;
        this.products = kotlin.collections.CollectionsKt.emptyList();
    }

    public ProductCellAdapter(Dimension dimension, Integer num, Integer num2, ProductCellConfig productCellConfig, int i) {
        // Bit 2 drops columnWidth, bit 4 drops rowHeight, and bit 8 replaces the config with a new
        // ProductCellConfig(false, null, 3).
        this(dimension, (i & 2) != 0 ? null : num, (i & 4) != 0 ? null : num2, (i & 8) != 0 ? new ProductCellConfig(false, null, 3) : productCellConfig);
    }

    /**
     * Cells matched to the given dimension, with no column width or row height and the default
     * cell config.
     */
    public ProductCellAdapter(Dimension matchDirection) {
        // The mask 14 = 2|4|8 applies all three defaults, so the null config passed here is
        // replaced.
        this(matchDirection, null, null, null, 14);
    }

    /**
     * Replaces the list without copying it. notifyDataSetChanged rebinds every visible cell, since
     * no item-level diff is done.
     */
    public final void setProducts(List<Product> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    @Override
    public ProductCellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // Every holder gets the same sizing, whatever the viewType.
        return ProductCellViewHolder.Factory.create(parent, this.matchDirection, this.columnWidth, this.rowHeight);
    }

    @Override
    public void onBindViewHolder(ProductCellViewHolder holder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        Product product = this.products.get(position);
        ProductCellConfig productCellConfig = this.productCellConfig;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(product, "product");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productCellConfig, "productCellConfig");
        // The product and config are handed to the cell view, which draws them.
        holder.cellView.bindProduct(product, productCellConfig);
    }

    @Override
    public int getItemCount() {
        return this.products.size();
    }
}
