/*
 * Opens a product from an OutfitPickerCard image tap, reading the card's product at click time.
 */
package app.outfit.picker;

import android.view.View;

import com.dorravex.model.Product;

import app.ui.ProductActionListener;

public final class ProductImageClickListener implements View.OnClickListener {

    public final OutfitPickerCard outerCard;

    public ProductImageClickListener(OutfitPickerCard outfitPickerCard) {
        this.outerCard = outfitPickerCard;
    }

    @Override
    public final void onClick(View view) {
        OutfitPickerCard outerCard2 = this.outerCard;
        Product product = outerCard2.product;
        // A card not yet given a product ignores the tap.
        if (product == null) {
            return;
        }
        // Passes the product id to the card's router; a missing router throws from getRouter.
        ProductActionListener.Defaults.onItemSelected(outerCard2.getRouter(), product.id, false, 2, null);
    }

}
