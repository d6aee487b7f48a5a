/*
 * Kotlin one-argument predicate that ProductRepository.getProductByHandle hands to findProduct to
 * look up a cached product by its handle.
 */
package app.product;

import com.dorravex.model.Product;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

// Matches a product whose URL, with "/products/" removed, equals the handle ignoring case.
public final class ProductHandleFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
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
        Intrinsics.checkNotNullParameter(it, "it");
        // Only checks that the captured service is non-null; the match itself never uses it.
        Objects.requireNonNull(productsService);
        // e.g. productUrl "/products/Blue-Shirt" becomes "Blue-Shirt" and matches handle
        // "blue-shirt"; the removal is case-sensitive and hits every occurrence, while the final
        // comparison ignores case.
        return kotlin.text.StringsKt.equals(kotlin.text.StringsKt.replace(it.productUrl, "/products/", "", false), handle, true);
    }
}
