package app.product;

import app.filter.model.ProductFilterOptions;
import c0.d.k;
import com.dorravex.model.PagedProducts;
import com.dorravex.model.Product;

import java.util.List;

/**
 * Products are looked up by id, by handle, or in bulk; ProductRepository uses the two single
 * lookups.
 */
public interface ProductEndpoint {
    k<PagedProducts> getPagedProducts(FeedRequest request, SourceKey sourceKey, ProductFilterOptions filterOptions);
    k<Product> getProductById(String productId);
    k<Product> getProductByHandle(String handle);
    k<List<Product>> getProducts(List<String> ids, int page, int pageSize);
    k<List<Product>> getProductsForIds(List<String> productIds);
}
