/*
 * Turns card events into view model work. Each of the three click handlers builds a fresh
 * CompositeDisposable and fetches the product by id through the view model's product service on
 * its background scheduler. It hands the result to a different handler object, which also receives
 * that disposable, logs failures through its own logger, and subscribes with empty callbacks.
 * onTagSelected only checks its argument.
 */
package app.product.row;

import java.util.Objects;

import app.product.card.description.ProductCardView.DescriptionListener;
import app.product.listing.BasketLineUpdater;
import app.product.listing.ErrorLoggerFour;
import app.product.listing.ErrorLoggerThree;
import app.product.listing.ErrorLoggerTwo;
import app.product.listing.FunctionConsumer;
import app.product.listing.ProductListViewModel;
import app.product.listing.ProductRemovedEmitter;
import app.product.listing.ProductVariantEmitter;
import app.product2.ProductState;

public final class ProductListInteractions implements DescriptionListener {
    public final ProductListFragment owner;

    public ProductListInteractions(ProductListFragment owner) {
        this.owner = owner;
    }

    public void onFavoriteClicked(ProductState productState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productState, "product");
        ProductListFragment fragment = this.owner;
        int i = ProductListFragment.SPACING_DP;
        ProductListViewModel viewModel = fragment.getViewModel();
        Objects.requireNonNull(viewModel);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productState, "productState");
        io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
        // The flag passed on is the inverse of the current wishlist state, so a product already in
        // the wishlist gives false.
        boolean favorite = !productState.isInWishlist;
        // After doOnError has logged a failure, the empty error callback keeps it from reaching
        // RxJava's global error handler. The subscription goes into the same disposable the
        // BasketLineUpdater holds.
        disposables.add(viewModel.productService.fetchProduct(productState.id).subscribeOn(viewModel.scheduleProvider.background()).doOnNext(new BasketLineUpdater<>(viewModel, favorite, disposables)).doOnError(new FunctionConsumer(ErrorLoggerThree.INSTANCE)).subscribe(product -> { }, error -> { }));
    }

    public void onCardClicked(ProductState productState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productState, "product");
        ProductListFragment fragment = this.owner;
        int i = ProductListFragment.SPACING_DP;
        ProductListViewModel viewModel = fragment.getViewModel();
        Objects.requireNonNull(viewModel);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productState, "productState");
        io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
        // Same fetch chain as onFavoriteClicked, but each fetched product goes to
        // ProductRemovedEmitter and errors go to ErrorLoggerFour.
        disposables.add(viewModel.productService.fetchProduct(productState.id).subscribeOn(viewModel.scheduleProvider.background()).doOnNext(new ProductRemovedEmitter<>(viewModel, disposables)).doOnError(new FunctionConsumer(ErrorLoggerFour.INSTANCE)).subscribe(product -> { }, error -> { }));
    }

    public void onAddToCartClicked(ProductState productState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productState, "product");
        ProductListFragment fragment = this.owner;
        int i = ProductListFragment.SPACING_DP;
        ProductListViewModel viewModel = fragment.getViewModel();
        Objects.requireNonNull(viewModel);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productState, "productState");
        io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
        // Same chain again, with fetched products going to ProductVariantEmitter and errors to
        // ErrorLoggerTwo.
        disposables.add(viewModel.productService.fetchProduct(productState.id).subscribeOn(viewModel.scheduleProvider.background()).doOnNext(new ProductVariantEmitter<>(viewModel, disposables)).doOnError(new FunctionConsumer(ErrorLoggerTwo.INSTANCE)).subscribe(product -> { }, error -> { }));
    }

    /**
     * Tag selection does nothing beyond the null check on the product.
     */
    public void onTagSelected(ProductState productState, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productState, "product");
    }
}
