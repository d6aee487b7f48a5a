/*
 * Holds the state of the product list screen. initialize turns the opening source into a feed
 * request and hands it to ProductListLoader, whose stream feeds ProductListRenderer. The renderer
 * and the bookmark, basket and navigation consumers post into mutableState or eventSubject. The
 * state starts as Loading, and subscriptions held in compositeDisposable are cleared together with
 * the view model.
 */
package app.product.listing;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.basket.BasketManager;
import app.saved.ProductIdStore;
import app.category.CategoryRepository;
import app.filter.model.FilterRepository;
import app.livedata.SingleLiveEvent;
import app.product.FeedRequest;
import app.product.ProductRepository;
import app.product.ProductRepository2;
import app.productlist.state.ProductListEvent;
import app.productlist.state.ProductListState;
import app.settings.SchedulerProvider;
import app.settings.AppConfig;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

public final class ProductListViewModel extends ViewModel {
    public final BasketManager basketRepository;
    public final ProductIdStore bookmarkRepository;
    public final CategoryRepository categoriesService;
    /**
     * Collects this view model's subscriptions, such as the category lookup in initialize;
     * onCleared empties it.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final FilterRepository filterOptionsService;
    /**
     * One-off screen events; the emitters post navigation and add-to-basket results here.
     */
    public final SingleLiveEvent<ProductListEvent> eventSubject;
    public final LiveData<ProductListEvent> events;
    /**
     * The writable list state; consumers update it with postValue, which can be called off the
     * main thread.
     */
    public final MutableLiveData<ProductListState> mutableState;
    public final ProductRepository productService;
    public final ProductRepository2 productsService;
    public final ProductItemMapper productStateMapper;
    public final SchedulerProvider scheduleProvider;
    /**
     * Null until the first feed request reaches ProductListLoader, which assigns it before
     * subscribing.
     */
    public FeedRequest source;
    /**
     * The same object as mutableState, typed read-only for observers.
     */
    public final LiveData<ProductListState> state;
    public final AppConfig vennConfig;

    /**
     * Starts the list for the source the fragment was opened with. A category is fetched first so
     * that its feed request carries the category; every other source maps straight to its feed
     * request. ProductListLoader then stores the request as source and streams its pages.
     */
    public final void initialize(ListingSource listingSource) {
        Intrinsics.checkNotNullParameter(listingSource, "listingSource");
        ProductListLoader<FeedRequest> loader = new ProductListLoader<>(this);
        if (listingSource instanceof ListingSource.Category) {
            String categoryId = ((ListingSource.Category) listingSource).getCategoryId();
            // If the category lookup fails, the error is only logged and no feed request reaches
            // the loader.
            this.compositeDisposable.add(this.categoriesService.getCategory(categoryId).map(CategorySourceMapper.INSTANCE).subscribe(loader, new FunctionConsumer(ErrorLoggerFive.INSTANCE)));
        } else if (listingSource instanceof ListingSource.Search) {
            // Non-category sources call the loader directly on the calling thread; subscribeOn
            // then moves the stream's work to the IO scheduler.
            loader.accept(new FeedRequest.SearchRequest(((ListingSource.Search) listingSource).getSearchQuery()));
        } else if (listingSource instanceof ListingSource.Nosto) {
            ListingSource.Nosto nosto = (ListingSource.Nosto) listingSource;
            // An empty tag gives no tags at all, so "" yields [] while "summer" yields ["summer"].
            java.util.List<String> tags = nosto.getTag().isEmpty() ? java.util.Collections.emptyList() : java.util.Collections.singletonList(nosto.getTag());
            // TRENDING builds a trending request and every other type builds a recommended one;
            // both receive 10 as their second argument.
            loader.accept(nosto.getType() == ListingSource.Nosto.NostoType.TRENDING ? new FeedRequest.TrendingNowRequest(tags, 10) : new FeedRequest.RecommendedRequest(tags, 10));
        } else {
            // Any other source falls back to the unspecified request.
            loader.accept(FeedRequest.UnspecifiedRequest.INSTANCE);
        }
    }

    /**
     * Drops the category's filter options when its list closes, so the next list for it starts
     * from the defaults. A null id drops nothing.
     */
    public final void removeBookmarkCategory(String categoryId) {
        if (categoryId != null) {
            this.filterOptionsService.setSelectedFilter(categoryId);
        }
    }

    @Override
    public void onCleared() {
        // clear disposes every held subscription but, unlike dispose, leaves the container usable.
        this.compositeDisposable.clear();
    }

    public ProductListViewModel(AppConfig vennConfig, ProductRepository2 productsService, ProductRepository productService, CategoryRepository categoriesService, ProductItemMapper productStateMapper, BasketManager basketRepository, ProductIdStore bookmarkRepository, FilterRepository filterOptionsService, SchedulerProvider scheduleProvider) {
        Intrinsics.checkNotNullParameter(vennConfig, "vennConfig");
        Intrinsics.checkNotNullParameter(productsService, "productsService");
        Intrinsics.checkNotNullParameter(productService, "productService");
        Intrinsics.checkNotNullParameter(categoriesService, "categoriesService");
        Intrinsics.checkNotNullParameter(productStateMapper, "productStateMapper");
        Intrinsics.checkNotNullParameter(basketRepository, "basketRepository");
        Intrinsics.checkNotNullParameter(bookmarkRepository, "bookmarkRepository");
        Intrinsics.checkNotNullParameter(filterOptionsService, "filterOptionsService");
        Intrinsics.checkNotNullParameter(scheduleProvider, "scheduleProvider");
        this.vennConfig = vennConfig;
        this.productsService = productsService;
        this.productService = productService;
        this.categoriesService = categoriesService;
        this.productStateMapper = productStateMapper;
        this.basketRepository = basketRepository;
        this.bookmarkRepository = bookmarkRepository;
        this.filterOptionsService = filterOptionsService;
        this.scheduleProvider = scheduleProvider;
        MutableLiveData<ProductListState> mutableLiveData = new MutableLiveData<>();
        // setValue is used rather than postValue, so observers and state.getValue see Loading
        // right after construction; this requires the main thread.
        mutableLiveData.setValue(ProductListState.Loading.INSTANCE);
        this.mutableState = mutableLiveData;
        // Because state is the same instance, reads of state and mutableState always agree.
        this.state = this.mutableState;
        this.eventSubject = new SingleLiveEvent<>();
        this.events = this.eventSubject;
    }
}
