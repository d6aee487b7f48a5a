/*
 * Reshapes TagGroups from TagRepository into API-model FilterGroups, so that tag-based filters
 * pass through the same FilterGroupParser as groups from the filter API. Each group becomes a
 * MULTI group whose id and title are both the group title. Each tag becomes a FilterValue built
 * from its baseTitle and value, with the flag set to false.
 */
package app.venn.tagfilter.options;

import app.tagcache.TagGroup;
import app.filters.api.SelectionMode;

import com.dorravex.android.ui.data.filterOptions.api.FilterGroup;
import com.dorravex.android.ui.data.filterOptions.api.FilterValue;
import com.dorravex.model.Tag;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class TagGroupMapper implements io.reactivex.functions.Function<List<TagGroup>, List<FilterGroup>> {
    /**
     * Stateless shared instance, passed directly to map in FilterOptionsFetcher.
     */
    public static final TagGroupMapper INSTANCE = new TagGroupMapper();

    @Override
    public List<FilterGroup> apply(List<TagGroup> obj) {
        Iterable iterable = (List) obj;
        Intrinsics.checkNotNullParameter(iterable, "tagGroups");
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (TagGroup tagGroup : (Iterable<TagGroup>) iterable) {
            String str = tagGroup.groupTitle;
            SelectionMode selectionMode = SelectionMode.MULTI;
            Iterable iterableO = tagGroup.tags;
            ArrayList<FilterValue> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterableO, 10));
            for (Tag tag : (Iterable<Tag>) iterableO) {
                // The parser later matches the string stored in FilterValue.value against
                // SortOption case-insensitively, so that string decides whether the entry becomes
                // a sort key.
                arrayList2.add(new FilterValue(tag.baseTitle, tag.value, false));
            }
            arrayList.add(new FilterGroup(str, str, selectionMode, arrayList2));
        }
        return arrayList;
    }
}
