/*
 * Adds a product to the basket from the listing. It picks the lowest-priced in-stock variation,
 * asks BasketManager to add it, posts the result as an add-to-basket event, and then disposes its
 * one-shot subscription.
 */
package app.product.listing;

import com.dorravex.model.Product;
import com.dorravex.model.config.ProductVariationConfig;

import app.basket.BasketManager;
import app.productlist.state.ProductListEvent;
import app.ui.modules.ProductUtilsKt;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ProductVariantEmitter<T> implements Consumer<Product> {
    public final CompositeDisposable disposable;
    public final ProductListViewModel viewModel;

    public ProductVariantEmitter(ProductListViewModel productListViewModel, CompositeDisposable compositeDisposable) {
        this.viewModel = productListViewModel;
        this.disposable = compositeDisposable;
    }

    @Override
    public final void accept(Product product) {
        String it;
        Intrinsics.checkNotNullExpressionValue(product, "product");
        ProductVariationConfig config = ProductUtilsKt.getLowestPricedVariationInStock(product);
        if (config == null || (it = config.getVariationId()) == null) {
            // If there is no in-stock variation, or the one found has no id, the item is added
            // with an empty variation id instead of being skipped.
            it = "";
        }
        // Quantity is left to the method's default (mask 4).
        this.viewModel.eventSubject.postValue(new ProductListEvent.AddToBasketResult(BasketManager.BasketManagerKt.addItem(this.viewModel.basketRepository, product, it, 0, 4, null)));
        this.disposable.dispose();
    }
}
