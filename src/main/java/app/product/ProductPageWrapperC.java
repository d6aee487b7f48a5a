package app.product;

import com.dorravex.model.PagedProducts;
import com.dorravex.model.Product;
import z.f.x0.f0.d.g;

import java.util.List;

public final class ProductPageWrapperC<T, R> implements c0.d.v.g {
    public static final ProductPageWrapperC INSTANCE = new ProductPageWrapperC();

    @Override
    public Object a(Object obj) {
        List<Product> it = (List) obj;
        g.k(it, "it");
        // Holds no state; a bare list has no cursor, so null is passed.
        return new PagedProducts(it, null);
    }
}
