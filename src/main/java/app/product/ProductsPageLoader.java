package app.product;

import z.f.x0.f0.d.g;

import java.util.List;

public final class ProductsPageLoader<T, R> implements c0.d.v.g {
    public final ProductRepository2 productsService;

    public ProductsPageLoader(ProductRepository2 productRepository2) {
        this.productsService = productRepository2;
    }

    @Override
    public Object a(Object obj) {
        List it = (List) obj;
        g.k(it, "it");
        // The id list is resolved by productsService.resolveProducts, which gives the result.
        return productsService.resolveProducts(it);
    }
}
