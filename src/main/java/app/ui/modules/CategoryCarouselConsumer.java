/*
 * Takes the categories loaded for a carousel and gives them to the carousel's adapter in the order
 * of the configured ids. A first pass keeps each configured id that matches a loaded category's
 * id. A second pass looks each kept id up again to build the ordered list. So loaded categories
 * that are not configured are dropped, and an id configured twice shows its category twice. It
 * then sets the adapter's cell width to the display width in pixels, along with its categories and
 * module config, and asks it to redraw.
 */
package app.ui.modules;

import android.util.DisplayMetrics;

import app.layout.toolbar.CategoryCellAdapter;
import com.dorravex.model.Category;
import com.dorravex.model.config.ModuleConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public final class CategoryCarouselConsumer implements io.reactivex.functions.Consumer {
    public final List<String> categoryIds;
    public final CategoryCarouselView carouselView;
    public final ModuleConfig moduleConfig;

    @Override
    public void accept(Object result) {
        List categories = (List) result;

        // Keep the configured ids that have a loaded category, in configured order
        ArrayList<String> foundIds = new ArrayList<>();
        // Outer loop over configured ids, so the result follows config order. For example, config
        // [a, b, c] with loaded [c, a] keeps [a, c], since b has no match.
        for (String categoryId : this.categoryIds) {
            boolean found = false;
            for (Object item : categories) {
                // Intrinsics.areEqual is null-safe equality, so a category with a null id matches
                // only a null configured id.
                if (kotlin.jvm.internal.Intrinsics.areEqual(((Category) item).id, categoryId)) {
                    found = true;
                    break;
                }
            }

            if (found) {
                foundIds.add(categoryId);
            }
        }

        // collectionSizeOrDefault returns foundIds' size here, so the list is sized for exactly
        // one category per kept id.
        ArrayList<Category> orderedCategories = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(foundIds, 10));
        nextId:
        for (String categoryId : foundIds) {
            for (Object item : categories) {
                Category category = (Category) item;
                if (kotlin.jvm.internal.Intrinsics.areEqual(category.id, categoryId)) {
                    orderedCategories.add(category);
                    continue nextId;
                }
            }
            // The first pass only admits ids that have a match in this same list, so this is
            // reached only if that list changed between the two passes.
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Reads the current display metrics through the carousel's injected activity, so
        // getBaseActivity throws if injection never set it.
        this.carouselView.getBaseActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.carouselView.categoryAdapter.cellWidth = displayMetrics.widthPixels;
        CategoryCellAdapter adapter = this.carouselView.categoryAdapter;
        // The adapter's fields are replaced before notifyDataSetChanged, so the redraw sees the
        // new list, config and width together.
        adapter.categories = orderedCategories;
        adapter.moduleConfig = this.moduleConfig;
        adapter.notifyDataSetChanged();
    }

    public CategoryCarouselConsumer(List<String> categoryIds, CategoryCarouselView carouselView, ModuleConfig moduleConfig) {
        this.categoryIds = categoryIds;
        this.carouselView = carouselView;
        this.moduleConfig = moduleConfig;
    }
}
