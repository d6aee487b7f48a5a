/*
 * Mutable box around one product; OutfitPickerCard fills it and hands it to its VariationSelector.
 */
package app.outfit.picker;

import com.dorravex.model.Product;

/**
 * Holder for the Product
 */
public final class ProductHolder {
    public Product product;

    public final Product getProduct() {
        return this.product;
    }
}
