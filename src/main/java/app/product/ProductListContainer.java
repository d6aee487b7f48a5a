/*
 * Immutable pair of a product list and a LoadingState, with equality, hash code and text form all
 * built from both fields.
 */
package app.product;

import com.dorravex.model.Product;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProductListContainer {
    public final List<Product> products;
    public final ProductRepository2.LoadingState loadingState;

    public ProductListContainer(List<Product> products, ProductRepository2.LoadingState loadingState) {
        this.products = products;
        this.loadingState = loadingState;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance short-circuits to true before any field is compared.
        if (this != obj) {
            if (obj instanceof ProductListContainer) {
                ProductListContainer productListContainer = (ProductListContainer) obj;
                // Fields are compared null-safely with equals, so two containers with null
                // products and equal states are equal.
                return Intrinsics.areEqual(this.products, productListContainer.products) && Intrinsics.areEqual(this.loadingState, productListContainer.loadingState);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<Product> list = this.products;
        // A null field adds 0; e.g. a list hash of 7 with a null state gives 7 * 31 + 0 = 217.
        int hashCode = list != null ? list.hashCode() : 0;
        ProductRepository2.LoadingState loadingState = this.loadingState;
        return ((hashCode * 31) + (loadingState != null ? loadingState.hashCode() : 0));
    }

    @Override
    public String toString() {
        // Produces text such as "ProductListContainer(products=[...], loadingState=...)" from each
        // field's own toString.
        return new StringBuilder("ProductListContainer(products=").append(this.products).append(", loadingState=").append(this.loadingState).append(")")
                .toString();
    }

    public final List<Product> getProducts() {
        return this.products;
    }

    public final ProductRepository2.LoadingState getLoadingState() {
        return this.loadingState;
    }
}
