package app.product;

import com.dorravex.model.PagedProducts;
import com.dorravex.model.Product;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProductPageWrapperAlt<T, R> implements io.reactivex.functions.Function {
    public static final ProductPageWrapperAlt INSTANCE = new ProductPageWrapperAlt();

    @Override
    public Object apply(Object obj) {
        List<Product> it = (List) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // No cursor exists for a bare list, so PagedProducts gets null.
        return new PagedProducts(it, null);
    }
}
