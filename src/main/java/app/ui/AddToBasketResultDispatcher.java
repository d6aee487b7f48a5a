/*
 * Maps a basket add result onto the matching callback method.
 */
package app.ui;

import app.basket.BasketManager.AddResult;

import kotlin.jvm.internal.Intrinsics;

public final class AddToBasketResultDispatcher {

    public final AddToBasketCallback callback;

    public AddToBasketResultDispatcher(AddToBasketCallback addToBasketCallback) {
        this.callback = addToBasketCallback;
    }

    public final void dispatch(AddResult addResult) {
        Intrinsics.checkNotNullParameter(addResult, "addToBasketResult");
        // OutOfStock, NoMoreInStock and Success each call exactly one callback. Any other result
        // falls through to default, and no callback is called.
        switch (addResult) {
            case OutOfStock:
                this.callback.onOutOfStock();
                break;
            case NoMoreInStock:
                this.callback.onNoMoreInStock();
                break;
            case Success:
                this.callback.onAddedToBasket();
                break;
            default:
                break;
        }
    }
}
