/*
 * Turns one list of API filter groups for a category into ProductFilterOptions, using the owner's
 * FilterGroupParser. A parse failure surfaces as ApiDataException carrying the parser's class name
 * and the raw list, so the stream errors with the data that failed. On success the options are
 * also pushed into the owner's filterSubjectsByCategory subject for the category, when one exists,
 * and then returned downstream.
 */
package app.venn.tagfilter.options;

import app.tagcache.ApiDataException;
import app.filter.model.ProductFilterOptions;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

public final class FilterParseMapper implements io.reactivex.functions.Function<List<com.dorravex.android.ui.data.filterOptions.api.FilterGroup>, ProductFilterOptions> {
    public final FilterOptionsRepository owner;
    public final String categoryId;

    public FilterParseMapper(FilterOptionsRepository owner, String categoryId) {
        this.owner = owner;
        this.categoryId = categoryId;
    }

    @Override
    public ProductFilterOptions apply(List<com.dorravex.android.ui.data.filterOptions.api.FilterGroup> obj) throws ApiDataException {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        FilterGroupParser filterGroupParser = this.owner.mapper;
        Objects.requireNonNull(filterGroupParser);
        Intrinsics.checkNotNullParameter(list, "apiData");
        ProductFilterOptions properFilterOptions;
        try {
            properFilterOptions = new ProductFilterOptions(filterGroupParser.parseFilterGroups(list));
        } catch (IllegalArgumentException e) {
            throw new ApiDataException(FilterGroupParser.class.getSimpleName(), list);
        }
        io.reactivex.subjects.BehaviorSubject<ProductFilterOptions> aVar = this.owner.filterSubjectsByCategory.get(this.categoryId);
        if (aVar != null) {
            aVar.onNext(properFilterOptions);
        }
        return properFilterOptions;
    }
}
