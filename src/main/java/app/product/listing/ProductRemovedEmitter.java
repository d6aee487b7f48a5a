/*
 * One-shot consumer that turns a received product into a navigation event. It posts GoToProduct
 * with the product's id, then disposes the subscription it was given, so the stream delivers
 * nothing more to it.
 */
package app.product.listing;

import com.dorravex.model.Product;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import app.productlist.state.ProductListEvent;

public final class ProductRemovedEmitter<T> implements Consumer<Product> {
    public final ProductListViewModel viewModel;
    public final CompositeDisposable disposable;

    public ProductRemovedEmitter(ProductListViewModel productListViewModel, CompositeDisposable compositeDisposable) {
        this.viewModel = productListViewModel;
        this.disposable = compositeDisposable;
    }

    @Override
    public final void accept(Product product) {
        this.viewModel.eventSubject.postValue(new ProductListEvent.GoToProduct(product.getId()));
        this.disposable.dispose();
    }
}
