/*
 * Sets up the product list for a Ready state: it attaches a paging scroll listener when more
 * products exist and installs a span-size lookup on the fragment's grid layout manager. Both read
 * the fragment's layoutManager and adapter at the time they run, so the layout manager must be set
 * first or an UninitializedPropertyAccessException is thrown. Paging goes through the fragment's
 * view model and reads that model's current state on each scroll, not the state captured here.
 */
package app.product.row;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import com.lebs.android.databinding.FragmentProductListBinding;

import app.product.FeedRequest;
import app.product.ProductRepository2;
import app.product.listing.ProductListViewModel;
import app.product2.Orientation;
import app.productlist.state.ProductListItem;
import app.productlist.state.ProductListState;

public final class ProductGridSetup implements Runnable {
    public final ProductListFragment fragment;
    public final FragmentProductListBinding binding;
    public final ProductListState.Ready state;

    public ProductGridSetup(ProductListFragment fragment, FragmentProductListBinding basketBinding, ProductListState.Ready ready) {
        this.fragment = fragment;
        this.binding = basketBinding;
        this.state = ready;
    }

    public final void run() {
        // Clears any listener from an earlier run first, so a state without more products leaves
        // no paging listener attached.
        this.binding.fragmentProductListList.setOnScrollChangeListener((View.OnScrollChangeListener) null);
        if (this.state.hasMoreProducts) {
            this.binding.fragmentProductListList.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    LinearLayoutManager layoutManager = ProductGridSetup.this.fragment.layoutManager;
                    // The Intrinsics helper always throws, so the throw on the next line is never
                    // reached.
                    if (layoutManager == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                        throw null;
                    }
                    int lastVisible = layoutManager.findLastVisibleItemPosition();
                    ProductListAdapter adapter = ProductGridSetup.this.fragment.adapter;
                    List items;
                    int lastIndex;
                    // With no adapter or no list, the last index becomes Integer.MAX_VALUE, which
                    // no visible position can equal, so no page is requested. With 20 items the
                    // last index is 19, and paging is considered once position 19 is visible.
                    if (adapter != null && (items = adapter.getCurrentList()) != null) {
                        lastIndex = items.size() - 1;
                    } else {
                        lastIndex = Integer.MAX_VALUE;
                    }
                    // At the last row, request the next page unless one is already loading
                    if (lastVisible == lastIndex) {
                        ProductListViewModel viewModel = ProductGridSetup.this.fragment.getViewModel();
                        Object current = viewModel.state.getValue();
                        // Any state type other than Ready makes ready null, so nothing is loaded.
                        ProductListState.Ready ready = (ProductListState.Ready) (!(current instanceof ProductListState.Ready) ? null : current);
                        if (ready != null) {
                            Iterable listItems = ready.getProducts();
                            if (listItems != null) {
                                // Collects ProductListItem.Spacer entries; a single Spacer in the
                                // products is enough to skip the load.
                                ArrayList loadingItems = new ArrayList<>();
                                for (Object item : listItems) {
                                    if (item instanceof ProductListItem.Spacer) {
                                        loadingItems.add(item);
                                    }
                                }
                                if (loadingItems.isEmpty()) {
                                    ProductRepository2 repository = viewModel.productsService;
                                    FeedRequest source = viewModel.source;
                                    // The view model's source must be set before the user reaches
                                    // the end of the list, or this throws.
                                    if (source == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("source");
                                        throw null;
                                    }
                                    repository.load(source);
                                }
                            }
                        }
                    }
                }
            });
        }
        GridLayoutManager layoutManager = this.fragment.layoutManager;
        if (layoutManager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
            throw null;
        }
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // In a vertical grid only product rows take a single span; other rows fill the width
            @Override
            public int getSpanSize(int position) {
                ProductListAdapter adapter = ProductGridSetup.this.fragment.adapter;
                // Reads the captured state's orientation, not the view model's. In a vertical grid
                // a product row gets 1 span, and a loading row gets 2, as does any row while the
                // adapter is null. In a horizontal list every row gets 1.
                return adapter != null && adapter.getItemViewType(position) == BaseViewHolder.ViewType.PRODUCT_ROW.ordinal()
                        && ProductGridSetup.this.state.orientation == Orientation.VERTICAL || ProductGridSetup.this.state.orientation != Orientation.VERTICAL ? 1 : 2;
            }
        });
    }
}
