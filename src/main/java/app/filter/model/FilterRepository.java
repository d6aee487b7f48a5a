package app.filter.model;

import c0.d.k;

public interface FilterRepository {
    k<ProductFilterOptions> loadFilterOptions(String productId);

    void setSelectedFilter(String filterValue);
}
