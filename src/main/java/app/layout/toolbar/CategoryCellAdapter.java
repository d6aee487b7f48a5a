/*
 * Binds a list of categories into cells of a RecyclerView. Callers assign the public fields, and
 * each bind reads them as they stand at that moment. A bind sizes the cell from cellWidth and the
 * config's cellsPerScreen, then sets the cell up and fills it.
 */
package app.layout.toolbar;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.logging.Logger;
import app.ui.ViewUtilsKt;

import com.lebs.android.R;
import com.dorravex.android.ui.common.widget.CategoryCellView;
import com.dorravex.model.Category;
import com.dorravex.model.config.ModuleConfig;

import java.util.List;

public final class CategoryCellAdapter extends RecyclerView.Adapter<CategoryCellViewHolder> {
    public ModuleConfig moduleConfig;
    public Integer cellWidth;
    /**
     * Starts as an empty list, so the adapter reports zero items until a list is assigned.
     */
    public List<Category> categories = kotlin.collections.CollectionsKt.emptyList();

    @Override
    public CategoryCellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // Each holder inflates view_holder_category_cell into the parent. The holder's constructor
        // then finds the cell view in it.
        return new CategoryCellViewHolder(ViewUtilsKt.inflateView(parent, R.layout.view_holder_category_cell, false, 2));
    }

    @Override
    public void onBindViewHolder(CategoryCellViewHolder holder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        Category category = categories.get(position);
        ModuleConfig moduleConfig = this.moduleConfig;

        // With no config, the holder is left untouched and keeps what it showed before.
        if (moduleConfig == null) {
            Logger.log("Moduleconfig was null for CategoryCellAdapter");
        } else {

            Integer parentWidth = this.cellWidth;

            CategoryCellView cellView = holder.cellView;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "category");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moduleConfig, "moduleConfig");
            Double widthRatio = moduleConfig.attributes.cellsPerScreen;

            // Width is set only when both values exist. For example, 1080 / 2.5 = 432 after
            // roundToInt; otherwise the layout's width stays.
            if (widthRatio != null && parentWidth != null) {
                ViewUtilsKt.setWidth(cellView, kotlin.math.MathKt.roundToInt(parentWidth.intValue() / widthRatio));
            }

            // setup runs before bindCategory, so the config is applied before the category data.
            cellView.setup(moduleConfig);
            cellView.bindCategory(category, moduleConfig);
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
