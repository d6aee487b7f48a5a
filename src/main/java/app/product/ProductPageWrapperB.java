package app.product;

import com.dorravex.model.PagedProducts;
import com.dorravex.model.Product;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProductPageWrapperB<T, R> implements io.reactivex.functions.Function {
    public static final ProductPageWrapperB INSTANCE = new ProductPageWrapperB();

    @Override
    public Object apply(Object obj) {
        List<Product> it = (List) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // A bare list carries no cursor, so null is passed.
        return new PagedProducts(it, null);
    }
}
