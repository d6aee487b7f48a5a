/*
 * Each time it runs, writes the held category's name into the title text view found inside the
 * held row. Both references are fixed at construction, so the text shown is the category's name at
 * run time, not at creation.
 */
package app.ui.modules;

import android.widget.TextView;

import com.lebs.android.R;
import com.dorravex.android.ui.module.widget.VCategoryRow;
import com.dorravex.model.Category;

public final class CategoryTitleUpdater implements Runnable {
    public final Category category;
    public final VCategoryRow row;

    @Override // java.lang.Runnable
    public final void run() {
        ((TextView) row.findViewById(R.id.titleTextView)).setText(category.getName());
    }

    public CategoryTitleUpdater(VCategoryRow vCategoryRow, Category category) {
        this.row = vCategoryRow;
        this.category = category;
    }
}
