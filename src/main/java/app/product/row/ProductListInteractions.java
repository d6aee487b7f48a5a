package app.product.row;

import java.util.Objects;

import app.product.card.description.DescriptionListener;
import app.product.listing.BasketLineUpdater;
import app.product.listing.ErrorLoggerFour;
import app.product.listing.ErrorLoggerThree;
import app.product.listing.ErrorLoggerTwo;
import app.product.listing.FunctionConsumer;
import app.product.listing.ProductListViewModel;
import app.product.listing.ProductRemovedEmitter;
import app.product.listing.ProductVariantEmitter;
import app.product2.ProductState;

/**
 * Card callbacks for the product list. Each click fetches the product again by id on the
 * background scheduler before acting on it.
 */
public final class ProductListInteractions implements DescriptionListener {
    public final ProductListOwner owner;

    public ProductListInteractions(ProductListOwner owner) {
        this.owner = owner;
    }

    public void onFavoriteClicked(ProductState productState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productState, "product");
        ProductListFragment fragment = this.owner.this$0;
        int i = ProductListFragment.SPACING_DP;
        ProductListViewModel viewModel = fragment.getViewModel();
        Objects.requireNonNull(viewModel);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productState, "productState");
        c0.d.t.a disposables = new c0.d.t.a(0);
        // The new favorite state is the opposite of the card's state at click time, not of the
        // freshly fetched product.
        boolean favorite = !productState.isFavorite;
        // Fetch failures go to a FunctionConsumer holding ErrorLoggerThree. The other handlers
        // each use their own logger.
        disposables.b(viewModel.productService.fetchProduct(productState.id).C(viewModel.scheduleProvider.background()).l(new BasketLineUpdater<>(viewModel, favorite, disposables), c0.d.w.b.a.d, c0.d.w.b.a.c_3, c0.d.w.b.a.c_3).l(c0.d.w.b.a.d, new FunctionConsumer(ErrorLoggerThree.INSTANCE), c0.d.w.b.a.c_3, c0.d.w.b.a.c_3).z());
    }

    public void onCardClicked(ProductState productState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productState, "product");
        ProductListFragment fragment = this.owner.this$0;
        int i = ProductListFragment.SPACING_DP;
        ProductListViewModel viewModel = fragment.getViewModel();
        Objects.requireNonNull(viewModel);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productState, "productState");
        c0.d.t.a disposables = new c0.d.t.a(0);
        disposables.b(viewModel.productService.fetchProduct(productState.id).C(viewModel.scheduleProvider.background()).l(new ProductRemovedEmitter<>(viewModel, disposables), c0.d.w.b.a.d, c0.d.w.b.a.c_3, c0.d.w.b.a.c_3).l(c0.d.w.b.a.d, new FunctionConsumer(ErrorLoggerFour.INSTANCE), c0.d.w.b.a.c_3, c0.d.w.b.a.c_3).z());
    }

    public void onAddToCartClicked(ProductState productState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productState, "product");
        ProductListFragment fragment = this.owner.this$0;
        int i = ProductListFragment.SPACING_DP;
        ProductListViewModel viewModel = fragment.getViewModel();
        Objects.requireNonNull(viewModel);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productState, "productState");
        c0.d.t.a disposables = new c0.d.t.a(0);
        disposables.b(viewModel.productService.fetchProduct(productState.id).C(viewModel.scheduleProvider.background()).l(new ProductVariantEmitter<>(viewModel, disposables), c0.d.w.b.a.d, c0.d.w.b.a.c_3, c0.d.w.b.a.c_3).l(c0.d.w.b.a.d, new FunctionConsumer(ErrorLoggerTwo.INSTANCE), c0.d.w.b.a.c_3, c0.d.w.b.a.c_3).z());
    }

    /**
     * Tag selection has no effect in this list.
     */
    public void onTagSelected(ProductState productState, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productState, "product");
    }
}
