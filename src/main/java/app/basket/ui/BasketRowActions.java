/*
 * Routes product card events from the basket to the fragment. Quantity and wishlist changes write
 * through the fragment's repositories and then call observeBasketItems to reload, while a card tap
 * opens the product through the router.
 */
package app.basket.ui;

import app.product2.ProductState;
import app.product2.VariationInfo;
import app.saved.ProductIdStore;
import app.product.card.description.ProductCardView.DescriptionListener;
import app.ui.ProductActionListener;

/** Handles product card actions shown in the basket. */
public final class BasketRowActions implements DescriptionListener {
    public final BasketFragment fragment;

    @Override
    public void onTagSelected(ProductState product, int quantity) {
        // product.basketQuantity must be a VariationInfo.Known here; any other kind throws
        // ClassCastException before the update.
        fragment.getBasketRepository().updateItem(product.id, ((VariationInfo.Known) product.basketQuantity).variationId, quantity);
        // Runs after the update, so the reload shows the new quantity.
        fragment.observeBasketItems();
    }

    @Override
    public void onFavoriteClicked(ProductState product) {
        ProductIdStore bookmarkRepository = fragment.getBasketService().bookmarkRepository;
        // product.isInWishlist is the state before the tap, so its negation is the state requested.
        bookmarkRepository.updateSaved(!product.isInWishlist, product.id, null);
        fragment.observeBasketItems();
    }

    @Override
    public void onCardClicked(ProductState product) {
        ProductActionListener.Defaults.onItemSelected(fragment.getRouter(), product.id, false, 2, null);
    }

    public BasketRowActions(BasketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAddToCartClicked(ProductState product) {
        // Intentionally empty.
    }
}
