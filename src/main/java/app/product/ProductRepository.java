package app.product;

import app.ui.DimensionUtils;
import c0.d.k;
import c0.d.v.e;
import com.dorravex.model.Product;
import z.f.x0.f0.d.g;

/**
 * Wraps ProductEndpoint and adds every product it fetches to productsService.
 */
public final class ProductRepository {
    public final ProductRepository2 productsService;
    public final ProductEndpoint productEndpoint;

    public final k<Product> getProductById(String productId) {
        g.k(productId, "productId");
        // Each fetched product is added to productsService as a one-element list, so later
        // findProductById calls can answer from it.
        k<Product> observable = this.productEndpoint.getProductById(productId).l(new e() {
            @Override
            public void a(Object t) {
                Product it = (Product) t;
                ProductRepository.this.productsService.addProducts(DimensionUtils.asList(it));
            }
        }, c0.d.w.b.a.d, c0.d.w.b.a.c_3, c0.d.w.b.a.c_3);
        Product cachedProduct = this.productsService.findProductById(productId);
        if (cachedProduct != null) {
            observable.y(cachedProduct);
        }
        k<Product> cached = observable.k();
        return cached;
    }

    public final k<Product> getProductByHandle(String handle) {
        g.k(handle, "handle");
        k<Product> observable = this.productEndpoint.getProductByHandle(handle).l(new e() {
            @Override
            public void a(Object t) {
                Product it = (Product) t;
                ProductRepository.this.productsService.addProducts(DimensionUtils.asList(it));
            }
        }, c0.d.w.b.a.d, c0.d.w.b.a.c_3, c0.d.w.b.a.c_3);
        // Cached products are matched by handle through ProductHandleFilter, which compares the
        // URL path ignoring case.
        Product cachedProduct = this.productsService.findProduct(new ProductHandleFilter(this.productsService, handle));
        if (cachedProduct != null) {
            observable.y(cachedProduct);
        }
        k<Product> cached = observable.k();
        return cached;
    }

    public ProductRepository(ProductRepository2 productsService, ProductEndpoint productEndpoint) {
        g.k(productsService, "productsService");
        g.k(productEndpoint, "productEndpoint");
        this.productsService = productsService;
        this.productEndpoint = productEndpoint;
    }
}
