package app.filter.model;

import io.reactivex.Observable;

public interface FilterRepository {
    Observable<ProductFilterOptions> loadFilterOptions(String productId);

    void setSelectedFilter(String filterValue);
}
