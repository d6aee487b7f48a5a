package app.product;

import com.dorravex.model.Product;
import z.f.x0.f0.d.g;

import java.util.Objects;

// Matches a product whose URL, with "/products/" removed, equals the handle ignoring case.
public final class ProductHandleFilter extends e0.w.c.j implements e0.w.b.l {
    public final ProductRepository2 productsService;
    public final String handle;

    public ProductHandleFilter(ProductRepository2 productsService, String str) {
        super(1);
        this.productsService = productsService;
        this.handle = str;
    }

    @Override
    public Object invoke(Object obj) {
        Product it = (Product) obj;
        g.k(it, "it");
        // Throws NullPointerException for a null productsService; the field is otherwise unused.
        Objects.requireNonNull(productsService);
        // For example, productUrl "/products/Blue-Shirt" matches handle "blue-shirt".
        return e0.d0.j.R(e0.d0.j.W(it.productUrl, "/products/", "", false, 4), handle, true);
    }
}
