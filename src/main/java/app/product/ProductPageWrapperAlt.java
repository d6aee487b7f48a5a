package app.product;

import com.dorravex.model.PagedProducts;
import com.dorravex.model.Product;
import z.f.x0.f0.d.g;

import java.util.List;

public final class ProductPageWrapperAlt<T, R> implements c0.d.v.g {
    public static final ProductPageWrapperAlt INSTANCE = new ProductPageWrapperAlt();

    @Override
    public Object a(Object obj) {
        List<Product> it = (List) obj;
        g.k(it, "it");
        // No cursor exists for a bare list, so PagedProducts gets null.
        return new PagedProducts(it, null);
    }
}
