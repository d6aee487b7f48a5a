/*
 * Applies a bookmark change for one product. It records the new flag in the bookmark repository,
 * rewrites the matching rows of the ready list state with that flag, posts the result, and then
 * disposes the subscription it was handed, so each instance acts once.
 */
package app.product.listing;

import com.dorravex.model.Product;

import java.util.ArrayList;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.productlist.state.ProductListItem;
import app.productlist.state.ProductListState;
import app.product2.ProductState;

public final class BasketLineUpdater<T> implements Consumer<Product> {
    public final ProductListViewModel viewModel;
    /**
     * The bookmark flag that is written both to the repository and into every matching row.
     */
    public final boolean bookmarked;
    public final CompositeDisposable disposable;

    public BasketLineUpdater(ProductListViewModel productListViewModel, boolean bookmarked, CompositeDisposable compositeDisposable) {
        this.viewModel = productListViewModel;
        this.bookmarked = bookmarked;
        this.disposable = compositeDisposable;
    }

    @Override
    public final void accept(Product product) {
        // The repository is updated before the state check, so it changes even while the list is
        // not in its ready state.
        this.viewModel.bookmarkRepository.updateSaved(this.bookmarked, product.getId(), null);
        Object value = this.viewModel.state.getValue();
        ProductListState.Ready readyState = value instanceof ProductListState.Ready ? (ProductListState.Ready) value : null;
        if (readyState != null) {
            MutableLiveData<ProductListState> mutableState = this.viewModel.mutableState;
            Iterable<ProductListItem> items = readyState.getProducts();
            ArrayList<ProductListItem> updatedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (ProductListItem it : items) {
                ProductListItem productListItem;
                // Rows are matched by product id, and every matching row is rebuilt; spacers and
                // other products are reused as they are.
                if ((it instanceof ProductListItem.ProductRow) && Intrinsics.areEqual(((ProductListItem.ProductRow) it).getProduct().getId(), product.getId())) {
                    ProductState updatedState = ProductState.copy$default(((ProductListItem.ProductRow) it).getProduct(), null, false, false, false, false, false, this.bookmarked, null, null, null, null, null, null, null, 16319);
                    Intrinsics.checkNotNullParameter(updatedState, "product");
                    productListItem = new ProductListItem.ProductRow(updatedState);
                } else {
                    productListItem = it;
                }
                updatedItems.add(productListItem);
            }
            // postValue hands the new state to the main thread, so this consumer may run on any
            // scheduler.
            mutableState.postValue(ProductListState.Ready.copy$default(readyState, null, updatedItems, null, false, null, 0, false, 125));
        }
        // Disposal happens on every path, including when no ready state was present, and ends the
        // one-shot subscription.
        this.disposable.dispose();
    }
}
