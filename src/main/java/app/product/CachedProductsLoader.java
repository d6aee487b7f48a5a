package app.product;

import z.f.x0.f0.d.g;

import java.util.List;

public final class CachedProductsLoader<T, R> implements c0.d.v.g {
    public final ProductRepository2 productsService;

    public CachedProductsLoader(ProductRepository2 productRepository2) {
        this.productsService = productRepository2;
    }

    @Override
    public Object a(Object obj) {
        List it = (List) obj;
        g.k(it, "it");
        // The list passes straight to productsService.resolveProducts, which produces the result.
        return this.productsService.resolveProducts(it);
    }
}
