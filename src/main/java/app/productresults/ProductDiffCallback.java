package app.productresults;

import com.dorravex.model.Product;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Products count as the same item only when their id fields match.
 */
public final class ProductDiffCallback extends DiffUtil.ItemCallback<Product> {
    @Override
    public boolean areItemsTheSame(Product p0, Product p1) {
        // Both arguments are cast to Product, so any other item type throws ClassCastException.
        String p0Id = ((Product) p0).id;
        String p1Id = ((Product) p1).id;
        return Intrinsics.areEqual(p0Id, p1Id);
    }

    @Override
    public boolean areContentsTheSame(Product p0, Product p1) {
        // Compares the whole products, so a change in any field causes the row to be rebound.
        return Intrinsics.areEqual(p0, p1);
    }
}
