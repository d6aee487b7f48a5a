/*
 * View holder that looks up the category cell view once, at construction, so binds reuse the
 * stored reference.
 */
package app.layout.toolbar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lebs.android.R;
import com.dorravex.android.ui.common.widget.CategoryCellView;

public final class CategoryCellViewHolder extends RecyclerView.ViewHolder {
    public final CategoryCellView cellView;

    public CategoryCellViewHolder(View view) {
        super(view);
        View foundView = view.findViewById(R.id.categoryCellView);
        // Throws if the inflated layout has no view with this id, so the layout and the id must
        // stay in step.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(foundView, "view.findViewById(R.id.categoryCellView)");
        this.cellView = (CategoryCellView) foundView;
    }
}
