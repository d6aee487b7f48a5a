/*
 * Receives the outcomes of adding an item to the basket.
 */
package app.ui;

public interface AddToBasketCallback {
    void onAddedToBasket();

    void onNoMoreInStock();

    void onOutOfStock();

    void onUnknownResult();
}
