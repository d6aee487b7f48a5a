package app.filter.model;

import io.reactivex.Observable;

public interface FilterRepository {
    Observable<ProductFilterOptions> loadFilterOptions(String productId);

    void setSelectedFilter(String filterValue);

    // The name the product list uses for loadFilterOptions.
    default Observable<ProductFilterOptions> observeFilterOptions(String categoryId) {
        return loadFilterOptions(categoryId);
    }
}
