/*
 * Turns each combined emission of products, filter options and basket count into the list state.
 * If new options are loading, it shows the loading state. If loading has finished, or there is no
 * ready state yet, it rebuilds the whole ready state. If the next page is loading, it keeps the
 * rows already shown and adds a spacer. State is read from the view model's LiveData and written
 * back with postValue.
 */
package app.product.listing;

import com.dorravex.model.Category;
import com.dorravex.model.Product;
import com.dorravex.model.config.ProductListTheme;
import com.dorravex.model.config.ProductListThemeNavigationBar;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import app.filter.model.ProductFilterOptions;
import app.product.FeedRequest;
import app.product.ProductListContainer;
import app.product.ProductRepository2;
import app.product2.Orientation;
import app.product2.VariationInfo;
import app.productlist.state.ProductListItem;
import app.productlist.state.ProductListState;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProductListRenderer<T> implements Consumer<Pair<Pair<ProductListContainer, ProductFilterOptions>, Integer>> {
    /**
     * The request this stream was built for; only a category request supplies a title.
     */
    public final FeedRequest source;
    public final ProductListViewModel viewModel;

    public ProductListRenderer(ProductListViewModel productListViewModel, FeedRequest feedRequest) {
        this.viewModel = productListViewModel;
        this.source = feedRequest;
    }

    @Override
    public final void accept(Pair<Pair<ProductListContainer, ProductFilterOptions>, Integer> dataPair) {
        Pair<ProductListContainer, ProductFilterOptions> it = dataPair.component1();
        Integer basketItemsCount = dataPair.component2();
        ProductListContainer container = it.component1();
        ProductFilterOptions filterOptions = it.component2();
        Iterable<Product> products = container.getProducts();
        ProductRepository2.LoadingState loadingState = container.getLoadingState();
        // mutableState and state are the same object, so both reads see the last value set; a
        // postValue that is still pending is not visible yet.
        Object currentValue = this.viewModel.mutableState.getValue();
        if (!(currentValue instanceof ProductListState.Ready)) {
            currentValue = null;
        }
        ProductListState.Ready readyState = (ProductListState.Ready) currentValue;
        // Option loading takes priority over page loading: while new options load, the loading
        // state replaces the list.
        if (loadingState.getLoadingNewOptions()) {
            this.viewModel.mutableState.postValue(ProductListState.Loading.INSTANCE);
        } else if (!loadingState.getLoadingNewPage() || readyState == null) {
            FeedRequest feedRequest = this.source;
            boolean isCategory = feedRequest instanceof FeedRequest.CategoryRequest;
            FeedRequest.CategoryRequest categoryRequest = (FeedRequest.CategoryRequest) (!isCategory ? null : feedRequest);
            Category category = categoryRequest != null ? categoryRequest.getCategory() : null;
            Object stateValue = this.viewModel.state.getValue();
            if (!(stateValue instanceof ProductListState.Ready)) {
                stateValue = null;
            }
            ProductListState.Ready readyFromState = (ProductListState.Ready) stateValue;
            Orientation orientation;
            // Orientation is carried over from the current ready state; without one it falls back
            // to VERTICAL.
            if (readyFromState == null || (orientation = readyFromState.getOrientation()) == null) {
                orientation = Orientation.VERTICAL;
            }
            MutableLiveData<ProductListState> mutableState = this.viewModel.mutableState;
            ArrayList<ProductListItem> rows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
            for (Product product : products) {
                // Each row's bookmark flag is looked up at render time, and its variation info
                // starts as Unknown.
                rows.add(new ProductListItem.ProductRow(this.viewModel.productStateMapper.toListItem(product, this.viewModel.bookmarkRepository.containsProduct(product.getId()), VariationInfo.Unknown.INSTANCE)));
            }
            String title = category != null ? category.getName() : null;
            if (title == null) {
                // Non-category feeds get an empty title.
                title = "";
            }
            boolean canFetchMore = loadingState.getCanFetchMore();
            ProductListTheme productListTheme = this.viewModel.vennConfig.getTheme().getProductListTheme();
            ProductListThemeNavigationBar navigationBarTheme = productListTheme != null ? productListTheme.getNavigationBar() : null;
            // Non-category streams always pair a null filter, so they report no filters applied; a
            // category with the default options also reports false.
            boolean filtersApplied = filterOptions != null && !Intrinsics.areEqual(filterOptions, ProductFilterOptions.DEFAULT);
            mutableState.postValue(new ProductListState.Ready(title, rows, orientation, canFetchMore, navigationBarTheme, basketItemsCount.intValue(), filtersApplied));
        } else {
            // Next page is loading: keep the current product rows and append a spacer.
            MutableLiveData<ProductListState> mutableState = this.viewModel.mutableState;
            ArrayList<ProductListItem> productRows = new ArrayList<>();
            // Copying only product rows drops the previous spacer: [A, B, Spacer] becomes [A, B]
            // and then [A, B, Spacer], so repeated page loads never stack spacers.
            for (ProductListItem item : readyState.getProducts()) {
                if (item instanceof ProductListItem.ProductRow) {
                    productRows.add(item);
                }
            }
            List<ProductListItem> mutableList = CollectionsKt.toMutableList(productRows);
            mutableList.add(ProductListItem.Spacer.INSTANCE);
            mutableState.postValue(ProductListState.Ready.copy$default(readyState, null, mutableList, null, loadingState.getCanFetchMore(), null, 0, false, 117));
        }
    }
}
