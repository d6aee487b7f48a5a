/*
 * Toggles one tag's selection on a filter screen when its button is tapped. The selected flag
 * decides whether the tag is removed from or added to the list stored under categoryId in the
 * activity's tag map. The activity then gets a new FilterSettings built from a copied map, and the
 * button style and the flag flip to match.
 */
package app.discover.ui;

import android.view.View;

import app.ui.modules.TagButton;

import com.dorravex.android.ui.discover.FilterActivity;
import com.dorravex.model.Tag;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Ref;

public final class FilterTagClickListener implements View.OnClickListener {
    /**
     * Ref wrapper whose element this listener flips after each click.
     */
    public final Ref.BooleanRef selected;

    public final FilterActivity activity;

    public final String categoryId;

    public final Tag tag;

    public final TagButton adapter;

    public FilterTagClickListener(Ref.BooleanRef selected, FilterActivity activity, String categoryId, Tag tag, TagButton adapter) {
        this.selected = selected;
        this.activity = activity;
        this.categoryId = categoryId;
        this.tag = tag;
        this.adapter = adapter;
    }

    // Toggles the tag in the activity's filter settings for its category
    @Override
    public final void onClick(View view) {
        List<Tag> newTags;
        List<Tag> newFilters;
        Set<Tag> subtract;
        if (this.selected.element) {
            FilterActivity filterActivity = this.activity;
            String categoryId = this.categoryId;
            Tag tag = this.tag;
            FilterSettings source = filterActivity.filterSettings;
            // The map is copied, so the previous settings' map is left unchanged and only the copy
            // goes into the new settings.
            Map<String, List<Tag>> mutableReceiver = MapsKt.toMutableMap(source.tagFilters);
            List<Tag> selectedTags = mutableReceiver.get(categoryId);
            if (selectedTags == null) {
                newTags = null;
            } else {
                List<Tag> removed = CollectionsKt.listOf(tag);
                // Removal goes through a set, so every copy of the tag goes and duplicates
                // collapse; [A, B] minus B leaves [A].
                subtract = CollectionsKt.toMutableSet(selectedTags);
                subtract.removeAll(removed);
                newTags = CollectionsKt.toList(subtract);
            }
            if (newTags == null)
                newTags = CollectionsKt.emptyList();
            mutableReceiver.put(categoryId, newTags);
            // The new settings use the activity's own category id, not this listener's categoryId,
            // and keep the current sort.
            filterActivity.filterSettings = new FilterSettings(filterActivity.getCategoryId(), filterActivity.filterSettings.productSort, mutableReceiver);
            this.adapter.applySecondaryStyle();
        } else {
            FilterActivity filterActivity = this.activity;
            String categoryId = this.categoryId;
            Tag tag = this.tag;
            FilterSettings source = filterActivity.filterSettings;
            Map<String, List<Tag>> old = source.tagFilters;
            Map<String, List<Tag>> mutableReceiver = MapsKt.toMutableMap(old);
            List<Tag> selectedTags = mutableReceiver.get(categoryId);
            if (selectedTags == null) {
                newFilters = null;
            } else {
                // The tag is appended to a new list: [A, B] plus C gives [A, B, C], and a category
                // with no list gets [C].
                newFilters = CollectionsKt.plus(selectedTags, tag);
            }
            if (newFilters == null) {
                newFilters = CollectionsKt.listOf(tag);
            }
            mutableReceiver.put(categoryId, newFilters);
            filterActivity.filterSettings = new FilterSettings(filterActivity.getCategoryId(), filterActivity.filterSettings.productSort, mutableReceiver);
            this.adapter.applyPrimaryStyle();
        }
        this.selected.element ^= true;
    }
}
