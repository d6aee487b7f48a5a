/*
 * Decides what each ProductFilterOptions emitted for a category leads to. Real options pass
 * through unchanged, while the DEFAULT placeholder triggers a load of that category's filters.
 */
package app.venn.tagfilter.options;

import app.filter.model.ProductFilterOptions;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class FilterOptionsFetcher implements Function<ProductFilterOptions, Observable<ProductFilterOptions>> {
    public final FilterOptionsRepository owner;
    public final String categoryId;

    public FilterOptionsFetcher(FilterOptionsRepository owner, String categoryId) {
        this.owner = owner;
        this.categoryId = categoryId;
    }

    @Override
    public Observable<ProductFilterOptions> apply(ProductFilterOptions obj) {
        ProductFilterOptions productFilterOptions = obj;
        ProductFilterOptions empty = ProductFilterOptions.EMPTY;
        // The check uses equals, so any options equal to DEFAULT count as the placeholder, not
        // only that exact instance.
        boolean notDefault = !Intrinsics.areEqual(productFilterOptions, ProductFilterOptions.DEFAULT);
        Observable qVar = null;
        if (!notDefault) {
            productFilterOptions = null;
        }
        if (productFilterOptions != null) {
            qVar = Observable.just(productFilterOptions);
        }
        // Default options are loaded from the filter API or built from the category tags
        if (qVar == null) {
            FilterOptionsRepository owner = this.owner;
            String categoryId = this.categoryId;
            // useFiltersV2 picks the filter API. Otherwise TagGroupMapper shapes the category tags
            // as API groups, so both paths reach FilterParseMapper in the same form.
            qVar = (Intrinsics.areEqual(owner.appConfig.getInfo().useFiltersV2, Boolean.TRUE) ? owner.endpoint.fetchFilterGroups(owner.appConstants.getAuthToken(), owner.constants.resolveStoreKey(), categoryId).toObservable() : owner.tagRepository.getCategoryGroups(categoryId).map(TagGroupMapper.INSTANCE))
                    .map(new FilterParseMapper(this.owner, this.categoryId)).subscribeOn(this.owner.scheduleProvider.getIoScheduler()).distinctUntilChanged().subscribeOn(this.owner.scheduleProvider.getIoScheduler());
        }
        return qVar;
    }
}
