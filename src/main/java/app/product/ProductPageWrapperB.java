package app.product;

import com.dorravex.model.PagedProducts;
import com.dorravex.model.Product;
import z.f.x0.f0.d.g;

import java.util.List;

public final class ProductPageWrapperB<T, R> implements c0.d.v.g {
    public static final ProductPageWrapperB INSTANCE = new ProductPageWrapperB();

    @Override
    public Object a(Object obj) {
        List<Product> it = (List) obj;
        g.k(it, "it");
        // A bare list carries no cursor, so null is passed.
        return new PagedProducts(it, null);
    }
}
