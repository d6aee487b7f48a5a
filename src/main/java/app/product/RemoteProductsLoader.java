package app.product;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RemoteProductsLoader<T, R> implements io.reactivex.functions.Function {
    public final ProductRepository2 productsService;

    public RemoteProductsLoader(ProductRepository2 productRepository2) {
        this.productsService = productRepository2;
    }

    @Override
    public Object apply(Object obj) {
        List it = (List) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // The incoming list goes straight to productsService.resolveProducts for the result.
        return productsService.resolveProducts(it);
    }
}
