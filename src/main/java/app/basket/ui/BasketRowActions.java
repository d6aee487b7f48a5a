package app.basket.ui;

import app.product2.ProductState;
import app.product2.VariationInfo;
import app.shop.settings.bookmarks.BookmarkRepository;
import app.product.card.description.DescriptionListener;
import app.shop.widgets.navigation.Router;

/** Handles product card actions shown in the basket. */
public final class BasketRowActions implements DescriptionListener {
    public final BasketFragment fragment;

    @Override
    public void onQuantityChanged(ProductState product, int quantity) {
        // basketQuantity must be a VariationInfo.Known, or the cast throws ClassCastException. The
        // basket is reloaded after each change.
        fragment.getBasketRepository().setQuantity(product.id, ((VariationInfo.Known) product.basketQuantity).variationId, quantity);
        fragment.loadBasket();
    }

    @Override
    public void onBookmarkToggled(ProductState product) {
        BookmarkRepository bookmarkRepository = fragment.bookmarkRepository;
        // product.bookmarked is the state before the tap, so its negation is the state requested.
        bookmarkRepository.toggle(!product.bookmarked, product.id, null);
        fragment.loadBasket();
    }

    @Override
    public void onProductSelected(ProductState product) {
        Router.showProduct$default(fragment.getRouter(), product.id, false, 2, null);
    }

    public BasketRowActions(BasketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDescriptionSelected(ProductState product) {
        // Intentionally empty.
    }
}
