/*
 * Declares the remote product calls, each returning an Observable: a paged feed for a request,
 * source key and filter options, single lookups by id or by handle, and batch lookups by id list,
 * paged or not.
 */
package app.product;

import app.filter.model.ProductFilterOptions;
import io.reactivex.Observable;
import com.dorravex.model.PagedProducts;
import com.dorravex.model.Product;

import java.util.List;

public interface ProductEndpoint {
    Observable<PagedProducts> getPagedProducts(FeedRequest request, SourceKey sourceKey, ProductFilterOptions filterOptions);
    Observable<Product> getProductById(String productId);
    Observable<Product> getProductByHandle(String handle);
    Observable<List<Product>> getProducts(List<String> ids, int page, int pageSize);
    Observable<List<Product>> getProductsForIds(List<String> productIds);
}
