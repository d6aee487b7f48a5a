package app.product;

import com.dorravex.model.PagedProducts;
import com.dorravex.model.Product;
import z.f.x0.f0.d.g;

import java.util.List;

public final class ProductPageWrapper<T, R> implements c0.d.v.g {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final ProductPageWrapper INSTANCE = new ProductPageWrapper();

    @Override
    public Object a(Object obj) {
        List<Product> it = (List) obj;
        g.k(it, "it");
        // A bare list has no cursor, so PagedProducts gets null.
        return new PagedProducts(it, null);
    }
}
