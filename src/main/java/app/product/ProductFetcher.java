package app.product;

import z.f.x0.f0.d.g;

// The emitted Long is ignored; every emission fetches the product again.
public final class ProductFetcher<T, R> implements c0.d.v.g {
    public final ProductRepository repository;
    public final String productId;

    public ProductFetcher(ProductRepository repository, String productId) {
        this.repository = repository;
        this.productId = productId;
    }

    @Override
    public Object a(Object obj) {
        g.k((Long) obj, "it");
        // productId is fixed at construction; each fetch also stores the product in
        // productsService via ProductFetcherConsumer.
        return this.repository.productEndpoint.getProductById(this.productId).l(new ProductFetcherConsumer(this), c0.d.w.b.a.d, c0.d.w.b.a.c_3, c0.d.w.b.a.c_3);
    }
}
