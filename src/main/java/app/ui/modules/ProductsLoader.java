package app.ui.modules;

import com.dorravex.model.Product;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * RxJava function that turns a list of product ids into the fetch observable. It is built around a
 * ProductRecommendationsView.
 */
public final class ProductsLoader implements Function<List<String>, Observable<List<Product>>> {
    public final ProductRecommendationsView viewModel;

    public ProductsLoader(ProductRecommendationsView productCarouselView) {
        this.viewModel = productCarouselView;
    }

    @Override
    public final Observable<List<Product>> apply(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        // The products service is read on each call rather than at construction, so it must be
        // injected before the first id list arrives. An empty list is forwarded unchanged.
        return viewModel.getProductsService().fetchProducts(list);
    }
}
