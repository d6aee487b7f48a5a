/*
 * Keeps a product list and feeds it to one of two RecyclerView adapters, chosen by the config flag
 * useProductsListV2. The older ProductCellAdapter receives raw products, while ProductListAdapter
 * receives RowState rows built by productMapper with each product's saved flag. attachAdapters
 * must run first, because resolveAdapter, addProducts, setProducts and onFavoriteClicked read
 * productAdapter or productAdapterV2 and throw an uninitialized-property exception while the one
 * they need is unset. The controller is also the DescriptionListener: card taps become navigation,
 * add-to-cart taps become basket additions announced through basketEvents, and favorite taps
 * become bookmark updates plus a resubmitted row list.
 */
package app.product.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.basket.BasketManager;
import app.homepage.Navigator;
import app.layout.toolbar.ProductCellAdapter;
import app.product.card.description.ProductCardView;
import app.product.cell.ProductCellFactory;
import app.product.listing.ProductItemMapper;
import app.product.row.ProductListAdapter;
import app.product.row.RowState;
import app.product2.Orientation;
import app.product2.ProductState;
import app.product2.StyleVariant;
import app.product2.VariationInfo;
import app.productlist.state.ProductListItem;
import app.saved.ProductIdStore;
import app.settings.AppConfig;
import app.ui.AddToBasketResultDispatcher;
import app.ui.DimensionUtils;
import app.ui.modules.ProductUtilsKt;
import app.ui.ProductActionListener;

import com.dorravex.model.Product;
import com.dorravex.model.config.ProductVariationConfig;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ProductListController implements ProductCardView.DescriptionListener {
    public static final ProductListController Companion = null;
    public final AppConfig vennConfig;
    public final Navigator navigator;
    public final BasketManager basketRepository;
    public final ProductIdStore bookmarkRepository;
    public final AddToBasketResultDispatcher basketEvents;
    public final ProductItemMapper productMapper;
    public final ProductCellFactory listViewModel;
    /**
     * Every product given to addProducts, with duplicates by equals dropped by addAllAbsent.
     * onAddToCartClicked searches it by id to recover the full Product behind a ProductState.
     * Iteration works on a snapshot, so a concurrent add or clear cannot break a running search.
     */
    public final CopyOnWriteArrayList<Product> products;
    /**
     * Adapter used when useProductsListV2 is not TRUE; attachAdapters sets it.
     */
    public ProductCellAdapter productAdapter;
    /**
     * Builds the V2 ProductListAdapter on its first getValue and returns that same instance
     * afterwards; ProductAdapterFactory reads it.
     */
    public final Lazy adapterLazy;
    /**
     * Adapter used when useProductsListV2 is TRUE; attachAdapters sets it from its provider.
     * onFavoriteClicked updates this adapter whatever the flag is.
     */
    public ProductListAdapter productAdapterV2;
    public static final int itemSpacing = DimensionUtils.dpToPx(8);

    @Override
    public void onTagSelected(ProductState product, int selectedTagIndex) {
        Intrinsics.checkNotNullParameter(product, "product");
    }

    @Override
    public void onAddToCartClicked(ProductState product) {
        Intrinsics.checkNotNullParameter(product, "product");
        // Takes the first product in products whose id equals the state's id.
        Product model = null;
        Iterator<Product> it2 = this.products.iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            Product next = it2.next();
            if (Intrinsics.areEqual(next.id, product.id)) {
                model = next;
                break;
            }
        }
        Product product2 = model;
        // When no product matches, for example after setProducts replaced the list, nothing is
        // added and nothing is dispatched.
        if (product2 != null) {
            ProductVariationConfig lowestPriceVariation = ProductUtilsKt.getLowestPricedVariantionInStock(product2);
            String variationId;
            // A variation that is null or has a null variationId falls back to an empty id, and
            // the item is still added.
            if (lowestPriceVariation == null || (variationId = lowestPriceVariation.variationId) == null) {
                variationId = "";
            }
            BasketManager.AddResult addResult = BasketManager.BasketManagerKt.addItem(this.basketRepository, product2, variationId, 0, 4, null);
            // The result of addItem is passed to basketEvents whatever its outcome.
            this.basketEvents.dispatch(addResult);
        }
    }

    @Override
    public void onCardClicked(ProductState product) {
        Intrinsics.checkNotNullParameter(product, "product");
        // Hands the navigator and the product id to ProductActionListener.Defaults.onItemSelected
        // with its flag argument false.
        ProductActionListener.Defaults.onItemSelected(this.navigator, product.id, false, 2, null);
    }

    /**
     * Only vennConfig, basketRepository, bookmarkRepository and productMapper are null-checked.
     * The V2 adapter is not built here; building it is deferred to adapterLazy.
     */
    public ProductListController(AppConfig vennConfig, Navigator navigator, BasketManager basketRepository, ProductIdStore bookmarkRepository, AddToBasketResultDispatcher basketEvents, ProductItemMapper productMapper, ProductCellFactory listViewModel) {
        Intrinsics.checkNotNullParameter(vennConfig, "vennConfig");
        Intrinsics.checkNotNullParameter(basketRepository, "basketRepository");
        Intrinsics.checkNotNullParameter(bookmarkRepository, "bookmarkRepository");
        Intrinsics.checkNotNullParameter(productMapper, "productMapper");
        this.vennConfig = vennConfig;
        this.navigator = navigator;
        this.basketRepository = basketRepository;
        this.bookmarkRepository = bookmarkRepository;
        this.basketEvents = basketEvents;
        this.productMapper = productMapper;
        this.listViewModel = listViewModel;
        this.products = new CopyOnWriteArrayList<>();
        // Builds the V2 adapter with the cell style configured under "productListCell", falling back to Hypatia.
        final class AdapterProvider extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                Orientation orientation = Orientation.VERTICAL;
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
                ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-2, -2);
                ProductCellFactory productCellFactory = ProductListController.this.listViewModel;
                AppConfig vennConfig2 = ProductListController.this.vennConfig;
                StyleVariant styleVariant2 = null;
                // Takes the first StyleVariant whose getKey() equals the productListCell entry in
                // screenConfigurations. If the entry is missing or matches no key, the loop ends
                // with styleVariant2 still null.
                for (StyleVariant styleVariant3 : StyleVariant.values()) {
                    if (Intrinsics.areEqual(styleVariant3.getKey(), vennConfig2.getInfo().screenConfigurations.get("productListCell"))) {
                        styleVariant2 = styleVariant3;
                        break;
                    }
                }
                if (styleVariant2 == null) {
                    styleVariant2 = StyleVariant.Hypatia;
                }
                return new ProductListAdapter(productCellFactory, orientation, ProductListController.this, styleVariant2, marginLayoutParams, null, 32);
            }

            AdapterProvider() {
                super(0);
            }
        }
        // lazy() runs AdapterProvider only on the first getValue, so the config is read at that
        // moment, not at construction.
        this.adapterLazy = kotlin.LazyKt.lazy(new AdapterProvider());
    }

    @Override
    public void onFavoriteClicked(ProductState product) {
        Intrinsics.checkNotNullParameter(product, "product");
        boolean updatedSavedState = !product.isInWishlist;
        this.bookmarkRepository.updateSaved(updatedSavedState, product.id, null);
        ProductListAdapter currentAdapter = this.productAdapterV2;
        // This throws if attachAdapters has not run, and by then the bookmark has already been
        // updated.
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("productAdapterV2");
            throw null;
        }
        Iterable currentList = currentAdapter.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "productAdapterV2.currentList");
        // The new list is sized to the current list when that is a Collection, and to 10
        // otherwise.
        ArrayList updatedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentList, 10));
        for (RowState rowState : (Iterable<RowState>) currentList) {
            if (rowState instanceof RowState.ProductRow) {
                RowState.ProductRow productRowState = (RowState.ProductRow) rowState;
                if (Intrinsics.areEqual(productRowState.getProductRow().getProduct().id, product.id)) {
                    ProductListItem.ProductRow productRow = productRowState.getProductRow();
                    ProductState copy = ProductState.copy$default(product, null, false, false, false, false, false, updatedSavedState, null, null,
                            null, null, null, null, null, 16319);
                    Objects.requireNonNull(productRow);
                    rowState = new RowState.ProductRow(new ProductListItem.ProductRow(copy));
                }
            }
            updatedItems.add(rowState);
        }
        ProductListAdapter productListAdapter = this.productAdapterV2;
        if (productListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("productAdapterV2");
            throw null;
        }
        productListAdapter.submitList(updatedItems, null);
    }

    /**
     * Returns productAdapterV2 only when useProductsListV2 is exactly Boolean.TRUE. A false or
     * null flag selects productAdapter instead. The chosen adapter must already be attached, or
     * the call throws.
     */
    public final RecyclerView.Adapter<? extends RecyclerView.ViewHolder> resolveAdapter() {
        RecyclerView.Adapter adapter;
        if (Intrinsics.areEqual(this.vennConfig.getInfo().useProductsListV2, Boolean.TRUE)) {
            adapter = this.productAdapterV2;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("productAdapterV2");
                throw null;
            }
        } else {
            adapter = getProductAdapter();
        }
        return adapter;
    }

    /**
     * Appends the products that are not yet present, then refreshes the active adapter. Both
     * branches hand the adapter only the given list, not the accumulated products. For example,
     * adding A and B and then adding C leaves the adapter showing C alone.
     */
    public final void addProducts(List<Product> products) {
        this.products.addAllAbsent(products);
        if (Intrinsics.areEqual(this.vennConfig.getInfo().useProductsListV2, Boolean.TRUE)) {
            ArrayList updatedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
            for (Product it2 : products) {
                // Each row's saved flag is read from bookmarkRepository at this moment, and its
                // variation info is VariationInfo.Unknown.
                boolean isSaved = this.bookmarkRepository.containsProduct(it2.id);
                ProductState listItem = this.productMapper.toListItem(it2, isSaved, VariationInfo.Unknown.INSTANCE);
                ProductListItem.ProductRow productRow = new ProductListItem.ProductRow(listItem);
                updatedItems.add(new RowState.ProductRow(productRow));
            }
            ProductListAdapter productListAdapter = this.productAdapterV2;
            if (productListAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("productAdapterV2");
                throw null;
            }
            productListAdapter.submitList(updatedItems, null);
            return;
        }
        getProductAdapter().setProducts(products);
    }

    public final ProductCellAdapter getProductAdapter() {
        ProductCellAdapter productCellAdapter = this.productAdapter;
        if (productCellAdapter != null) {
            return productCellAdapter;
        }
        // Reached only when attachAdapters has not set productAdapter yet.
        Intrinsics.throwUninitializedPropertyAccessException("productAdapter");
        throw null;
    }

    /**
     * Stores the older adapter and asks v2Provider for the V2 adapter, passing listViewModel and
     * this controller as the description listener. Each call replaces both adapters.
     */
    public final void attachAdapters(ProductCellAdapter productAdapter, kotlin.jvm.functions.Function2<? super ProductCellFactory, ? super ProductCardView.DescriptionListener, ProductListAdapter> v2Provider) {
        Intrinsics.checkNotNullParameter(productAdapter, "productAdapter");
        Intrinsics.checkNotNullParameter(v2Provider, "v2Provider");
        Intrinsics.checkNotNullParameter(productAdapter, "<set-?>");
        this.productAdapter = productAdapter;
        this.productAdapterV2 = v2Provider.invoke(this.listViewModel, this);
    }

    /**
     * attachAdapters with the default V2 provider, which hands out the adapter built by
     * adapterLazy.
     */
    public final void attachAdapters(ProductCellAdapter productAdapter) {
        attachAdapters(productAdapter, new ProductAdapterFactory(this));
    }

    /**
     * Replaces the listed products with the given ones.
     */
    public final void setProducts(List<Product> products) {
        // Clearing first means addAllAbsent re-adds every given product, including ones that were
        // present before.
        this.products.clear();
        addProducts(products);
    }

    // The name the recommendations carousel uses for setProducts.
    public final void update(List<Product> products) {
        setProducts(products);
    }
}
