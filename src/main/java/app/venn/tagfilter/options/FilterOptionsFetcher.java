package app.venn.tagfilter.options;

import app.filter.model.ProductFilterOptions;

import c0.d.k;
import c0.d.w.e.c.u;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a category's current options to a source. Options other than DEFAULT are used as they are,
 * while DEFAULT means options must be loaded.
 */
public final class FilterOptionsFetcher implements c0.d.v.g {
    public final FilterOptionsRepository owner;
    public final String categoryId;

    public FilterOptionsFetcher(FilterOptionsRepository owner, String categoryId) {
        this.owner = owner;
        this.categoryId = categoryId;
    }

    @Override
    public Object a(Object obj) {
        ProductFilterOptions productFilterOptions = (ProductFilterOptions) obj;
        ProductFilterOptions empty = ProductFilterOptions.EMPTY;
        boolean notDefault = !Intrinsics.areEqual(productFilterOptions, ProductFilterOptions.DEFAULT);
        k qVar = null;
        if (!notDefault) {
            productFilterOptions = null;
        }
        if (productFilterOptions != null) {
            qVar = new u<>(productFilterOptions);
        }
        // Default options are loaded from the filter API or built from the category tags
        if (qVar == null) {
            FilterOptionsRepository owner = this.owner;
            String categoryId = this.categoryId;
            // useFilterApi picks the filter API. Otherwise TagGroupMapper shapes the category tags
            // as API groups, so both paths reach FilterParseMapper in the same form.
            qVar = (Intrinsics.areEqual(owner.appConfig.getInfo().useFilterApi, Boolean.TRUE) ? owner.endpoint.getFilterGroups(owner.appConstants.getAuthToken(), owner.constants.resolveStoreKey(), categoryId).b() : owner.tagRepository.getCategoryGroups(categoryId).u(TagGroupMapper.INSTANCE))
                    .u(new FilterParseMapper(this.owner, this.categoryId)).C(this.owner.scheduleProvider.getIoScheduler()).k().C(this.owner.scheduleProvider.getIoScheduler());
        }
        return qVar;
    }
}
