package app.product;

import z.f.x0.f0.d.g;

import java.util.List;

public final class ProductsSearchLoader<T, R> implements c0.d.v.g {
    public final ProductRepository2 productsService;

    public ProductsSearchLoader(ProductRepository2 productRepository2) {
        this.productsService = productRepository2;
    }

    @Override
    public Object a(Object obj) {
        List it = (List) obj;
        g.k(it, "it");
        // The list is resolved by productsService.resolveProducts, which supplies the result.
        return productsService.resolveProducts(it);
    }
}
