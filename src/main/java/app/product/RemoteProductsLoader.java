package app.product;

import z.f.x0.f0.d.g;

import java.util.List;

public final class RemoteProductsLoader<T, R> implements c0.d.v.g {
    public final ProductRepository2 productsService;

    public RemoteProductsLoader(ProductRepository2 productRepository2) {
        this.productsService = productRepository2;
    }

    @Override
    public Object a(Object obj) {
        List it = (List) obj;
        g.k(it, "it");
        // The incoming list goes straight to productsService.resolveProducts for the result.
        return productsService.resolveProducts(it);
    }
}
