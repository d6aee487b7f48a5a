/*
 * Starts the product stream for a feed request. It stores the request on the view model, builds a
 * products-and-filters stream, joins that with the basket quantity total, and renders each
 * combined value into the list state, with the stream subscribed on the IO scheduler.
 */
package app.product.listing;

import app.di.SubscriptionHelper;
import app.product.FeedRequest;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import kotlin.jvm.internal.Intrinsics;

public final class ProductListLoader<T> implements Consumer<FeedRequest> {
    public final ProductListViewModel viewModel;

    public ProductListLoader(ProductListViewModel productListViewModel) {
        this.viewModel = productListViewModel;
    }

    @Override
    public final void accept(FeedRequest it) {
        ProductListViewModel productListViewModel = this.viewModel;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // The request is saved before the stream is built, because the non-category branch reads
        // it back from the view model.
        productListViewModel.source = it;
        ProductListViewModel productListViewModel2 = this.viewModel;
        Observable products;
        if (it instanceof FeedRequest.CategoryRequest) {
            // Category feeds also follow the category's filter options.
            products = Observable.combineLatest(productListViewModel2.productsService.observeState(it), productListViewModel2.filterOptionsService.observeFilterOptions(((FeedRequest.CategoryRequest) it).getCategory().getId()), ProductFilterCombiner.INSTANCE);
        } else {
            FeedRequest source = productListViewModel2.source;
            if (source == null) {
                // source was assigned from the checked request just above, so this guard does not
                // fire on this path.
                Intrinsics.throwUninitializedPropertyAccessException("source");
            }
            products = productListViewModel2.productsService.observeState(source).map(ProductWithoutFilterMapper.INSTANCE);
        }
        // combineLatest emits only after every input has produced a value, so nothing renders
        // before the basket reports. Errors are logged first and then absorbed by the empty error
        // consumer.
        Disposable subscribe = Observable.combineLatest(products, productListViewModel2.basketRepository.observeItems().map(BasketItemIdsMapper.INSTANCE), CountPairCombiner.INSTANCE).subscribeOn(productListViewModel2.scheduleProvider.getIoScheduler()).doOnNext(new ProductListRenderer(productListViewModel2, it)).doOnError(new FunctionConsumer(ErrorLoggerOne.INSTANCE)).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        SubscriptionHelper.linkSubscriptions(subscribe, "$this$addTo", productListViewModel2.compositeDisposable, "compositeDisposable", subscribe);
    }
}
