/*
 * Keeps one BehaviorSubject of ProductFilterOptions per category id and feeds it from two sources:
 * the FilterSettingsStore stream subscribed in the constructor, and calls to setFilters.
 * loadFilterOptions hands out the subject, creating it seeded with ProductFilterOptions.DEFAULT on
 * first request, so a subscriber receives a value at once. setSelectedFilter drops a category's
 * subject, so the next load starts again from DEFAULT. The endpoint, tagRepository, mapper,
 * scheduler and key-source fields let FilterOptionsFetcher and FilterParseMapper fetch and parse
 * filters for this repository. Both write paths place sort groups ahead of the others.
 */
package app.venn.tagfilter.options;

import app.discover.ui.FilterSettings;
import app.discover.ui.FilterSettingsStore;
import app.discover.ui.ProductSort;
import app.tagcache.TagRepository;
import app.filters.api.FilterApi;
import app.di.ResourceStrings;
import app.di.StoreKeyResolver;
import app.filter.model.FilterGroup2;
import app.filter.model.FilterRepository;
import app.filter.model.FilterValue2;
import app.filter.model.ProductFilterOptions;
import app.filter.model.SortOrder;
import app.filter.model.SortOption;
import app.settings.AppConfig;
import app.settings.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.BehaviorSubject;

import com.dorravex.model.Tag;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class FilterOptionsRepository implements FilterRepository {
    /**
     * Supplies the auth token for the filter API requests made by FilterOptionsFetcher.
     */
    public final ResourceStrings appConstants;
    /**
     * Supplies the store key for those same requests.
     */
    public final StoreKeyResolver constants;
    public final FilterApi endpoint;
    public final FilterGroupParser mapper;
    public final SelectedFiltersMapper selectedFiltersMapper;
    public final SchedulerProvider scheduleProvider;
    public final TagRepository tagRepository;
    /**
     * Read by FilterParseMapper to publish freshly parsed options. The methods of this class use
     * filterSubjectsByCategory2 instead.
     */
    public final Map<String, BehaviorSubject<ProductFilterOptions>> filterSubjectsByCategory;
    public final AppConfig appConfig;
    /**
     * Maps a category id to the subject handed out by loadFilterOptions. It is written by
     * loadFilterOptions, setFilters and the settings subscription, and setSelectedFilter removes a
     * category's entry.
     */
    public final Map<String, BehaviorSubject<ProductFilterOptions>> filterSubjectsByCategory2;

    /**
     * A group counts as a sort group when any of its values holds a SortOrderId, so a group with
     * no values never does. The owner argument is only null-checked, never otherwise used.
     */
    public static final boolean isSortGroup(FilterOptionsRepository owner, FilterGroup2 group) {
        Objects.requireNonNull(owner);
        List<FilterValue2> values = group.values;
        if (!(values instanceof Collection) || !values.isEmpty()) {
            Iterator<FilterValue2> iterator = values.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().value instanceof SortOrder.SortOrderId) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public Observable<ProductFilterOptions> loadFilterOptions(String categoryId) {
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        // The first call for a category seeds DEFAULT, which FilterOptionsFetcher treats as a
        // request to load real filters. Later calls return the same subject with its latest value.
        if (filterSubjectsByCategory2.get(categoryId) == null) {
            Map<String, BehaviorSubject<ProductFilterOptions>> map = filterSubjectsByCategory2;
            ProductFilterOptions productFilterOptions = ProductFilterOptions.EMPTY;
            map.put(categoryId, BehaviorSubject.createDefault(ProductFilterOptions.DEFAULT));
        }
        BehaviorSubject<ProductFilterOptions> aVar = filterSubjectsByCategory2.get(categoryId);
        Intrinsics.checkNotNull(aVar);
        return aVar;
    }

    public FilterOptionsRepository(FilterSettingsStore filterState, AppConfig appConfig, TagRepository tagService, FilterApi endpoint, FilterGroupParser mapper, SelectedFiltersMapper selectedFiltersMapper, ResourceStrings appConstants, StoreKeyResolver constants, SchedulerProvider scheduleProvider) {
        Intrinsics.checkNotNullParameter(filterState, "filterState");
        Intrinsics.checkNotNullParameter(appConfig, "appConfig");
        Intrinsics.checkNotNullParameter(tagService, "tagService");
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        Intrinsics.checkNotNullParameter(selectedFiltersMapper, "selectedFiltersMapper");
        Intrinsics.checkNotNullParameter(appConstants, "appConstants");
        Intrinsics.checkNotNullParameter(constants, "constants");
        Intrinsics.checkNotNullParameter(scheduleProvider, "scheduleProvider");
        this.appConfig = appConfig;
        this.tagRepository = tagService;
        this.endpoint = endpoint;
        this.mapper = mapper;
        this.selectedFiltersMapper = selectedFiltersMapper;
        this.appConstants = appConstants;
        this.constants = constants;
        this.scheduleProvider = scheduleProvider;
        filterSubjectsByCategory = new LinkedHashMap<>();
        this.filterSubjectsByCategory2 = new LinkedHashMap<>();
        // Each settings emission rebuilds the named category's options from its selected tags,
        // working on the I/O scheduler.
        Observable<FilterSettings> observableC = filterState.state.subscribeOn(scheduleProvider.getIoScheduler());
        // Publish the selected filters of each category, with the sort group first
        io.reactivex.functions.Consumer<FilterSettings> consumer = new io.reactivex.functions.Consumer<FilterSettings>() {
            @Override
            public void accept(FilterSettings obj) {
                FilterSettings filterSettings = (FilterSettings) obj;
                BehaviorSubject<ProductFilterOptions> aVar = FilterOptionsRepository.this.filterSubjectsByCategory2.get(filterSettings.categoryId);
                // When no subject exists yet, a new one is made here and stored at the end. A
                // later loadFilterOptions then returns it with these options as its latest value.
                if (aVar == null) {
                    ProductFilterOptions productFilterOptions = ProductFilterOptions.EMPTY;
                    aVar = BehaviorSubject.createDefault(ProductFilterOptions.DEFAULT);
                }
                Objects.requireNonNull(FilterOptionsRepository.this.selectedFiltersMapper);
                Intrinsics.checkNotNullParameter(filterSettings, "filterSettings");
                Map<String, List<Tag>> tagFilters = filterSettings.tagFilters;
                ArrayList arrayList = new ArrayList<>(tagFilters.size());
                // Each tag-filter entry becomes a MULTI group whose id and title are both the map
                // key, holding one unselected Other value per tag.
                for (Map.Entry<String, List<Tag>> entry : tagFilters.entrySet()) {
                    String key = entry.getKey();
                    String title = entry.getKey();
                    FilterGroup2.SelectionMode selectionMode = FilterGroup2.SelectionMode.MULTI;
                    Iterable iterableO = entry.getValue();
                    ArrayList<FilterValue2> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterableO, 10));
                    for (Tag tag : (Iterable<Tag>) iterableO) {
                        arrayList2.add(new FilterValue2(tag.baseTitle, new SortOrder.Other(tag.value), false));
                    }
                    arrayList.add(new FilterGroup2(key, title, selectionMode, arrayList2));
                }
                List arrayListJ0 = CollectionsKt.toMutableList((java.util.Collection) arrayList);
                FilterGroup2.SelectionMode sortMode = FilterGroup2.SelectionMode.MULTI;
                ProductSort productSort = filterSettings.productSort;
                SortOrder.SortOrderId sortKey2 = null;
                SortOrder sortKey;
                if (productSort == null) {
                    sortKey = null;
                } else {
                    sortKey = productSort.toFilterValueId();
                }
                String sortId;
                // sortId holds the chosen sort key's string, or is empty when no sort is chosen.
                if (sortKey == null || (sortId = sortKey.getValue()) == null) {
                    sortId = "";
                }
                ProductSort productSort2 = filterSettings.productSort;
                if (productSort2 != null) {
                    sortKey2 = productSort2.toFilterValueId();
                }
                // With no ProductSort, the key falls back to RECOMMENDED while sortId stays empty.
                // Example: productSort null and tagFilters {Color: [red]} publish [SortBy("",
                // RECOMMENDED, selected), Color(red)].
                if (sortKey2 == null) {
                    SortOption sortOption = SortOption.RECOMMENDED;
                    sortKey2 = new SortOrder.SortOrderId(sortOption);
                }
                List sortValues = CollectionsKt.listOf(new FilterValue2(sortId, sortKey2, true));
                FilterGroup2 sortGroup = new FilterGroup2("SortBy", "Sort", sortMode, sortValues);
                // Inserting at index 0 keeps the single selected sort value ahead of every tag
                // group.
                arrayListJ0.add(0, sortGroup);
                aVar.onNext(new ProductFilterOptions(arrayListJ0));
                // For an existing entry this put changes nothing; for a subject created above, it
                // registers the subject.
                FilterOptionsRepository.this.filterSubjectsByCategory2.put(filterSettings.categoryId, aVar);
            }
        };
        observableC.doOnNext(consumer).doOnError(timber.log.Timber::e).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }

    @Override
    public void setSelectedFilter(String categoryId) {
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        filterSubjectsByCategory2.remove(categoryId);
    }

    public void setFilters(final String categoryId, ProductFilterOptions filterOptions) {
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Intrinsics.checkNotNullParameter(filterOptions, "filterOptions");
        // Checks every group for any SortOrderId value and stops at the first one found.
        boolean hasSortGroup = false;
        List<FilterGroup2> filterGroups = filterOptions.filterGroups;
        if (!(filterGroups instanceof Collection) || !filterGroups.isEmpty()) {
            Iterator<FilterGroup2> iterator = filterGroups.iterator();
            while (!hasSortGroup && iterator.hasNext()) {
                List<FilterValue2> values = iterator.next().values;
                if (!(values instanceof Collection) || !values.isEmpty()) {
                    for (FilterValue2 value : values) {
                        if (value.value instanceof SortOrder.SortOrderId) {
                            hasSortGroup = true;
                            break;
                        }
                    }
                }
            }
        }
        // Without a sort group, prepend the default one
        if (!hasSortGroup) {
            // Copies the groups into a mutable list and inserts DEFAULT's first group at index 0,
            // leaving the caller's options object unchanged.
            List jJ0 = CollectionsKt.toMutableList((java.util.Collection) filterOptions.filterGroups);
            ProductFilterOptions productFilterOptions = ProductFilterOptions.EMPTY;
            jJ0.add(0, CollectionsKt.first(ProductFilterOptions.DEFAULT.filterGroups));
            filterOptions = new ProductFilterOptions(jJ0);
        }
        Iterable iterableO = filterOptions.filterGroups;
        ArrayList list = new ArrayList<>();
        for (Object next : iterableO) {
            // Groups without values are dropped before sorting, and a sort group with no values is
            // dropped as well.
            if (!((FilterGroup2) next).values.isEmpty()) {
                list.add(next);
            }
        }
        // sortedWith is stable, so FilterGroupComparator moves sort groups to the front and the
        // rest keep their order. Example: [Color (2 values), Size (none)] with no sort group
        // becomes [default sort, Color], provided the default group has values.
        List sortedGroups = CollectionsKt.sortedWith(list, new FilterGroupComparator(this));
        ProductFilterOptions productFilterOptions2 = new ProductFilterOptions(sortedGroups);
        // A new subject starts with these options as its value, while an existing subject emits
        // them to its current subscribers.
        if (filterSubjectsByCategory2.get(categoryId) == null) {
            filterSubjectsByCategory2.put(categoryId, BehaviorSubject.createDefault(productFilterOptions2));
        } else {
            BehaviorSubject<ProductFilterOptions> aVar2 = filterSubjectsByCategory2.get(categoryId);
            if (aVar2 != null) {
                aVar2.onNext(productFilterOptions2);
            }
        }
    }
}
