/*
 * Builds the blog category grid from an emitted category list, acting only when isFirstValue is
 * true, so later emissions change nothing. Each category becomes a colored square with its
 * upper-cased name, a colour looked up by its index in the theme's blogCategoryColours, an
 * optional entry from blogCategoryImages and a click listener bound to that category. When the
 * config's blogAllCategory flag is set, one more "View all" square is appended. The finished list
 * goes to the grid view, and then the progress bar is hidden.
 */
package app.blog.ui

import android.view.View
import app.layout.toolbar.ColoredSquareGridItem
import app.ui.getOrNullWrapped as getWrapped
import app.util.rx.FirstValue
import io.reactivex.functions.Consumer
import com.lebs.android.R
import com.dorravex.android.ui.blog.BlogCategoriesView
import com.dorravex.android.ui.common.widget.ColoredSquareGridView
import com.dorravex.model.BlogCategory

internal class BlogCategoriesConsumer(private val categoriesView: BlogCategoriesView) : Consumer<FirstValue<List<BlogCategory>>> {

    override fun accept(firstValue: FirstValue<List<BlogCategory>>) {
        if (firstValue.isFirstValue) {
            // mapIndexed keeps the category order, and index i picks both lookups: the third
            // category (index 2) asks getWrapped for colour 2 and takes blogCategoryImages[2] if
            // the list has it.
            val colorItems = firstValue.value.mapIndexed { index, category ->
                val configColor = categoriesView.vennConfig.theme.blogCategoryColours.getWrapped(index)?.color
                // A missing category image list or an index past its end gives null.
                val textColor = categoriesView.vennConfig.theme.blogCategoryImages?.getOrNull(index)
                ColoredSquareGridItem(
                        configColor,
                        category.name.uppercase(java.util.Locale.getDefault()),
                        BlogCategoryClickListener(categoriesView, category),
                        textColor
                )
            }
                    .let {
                        // Add a 'View all' button to the end of the grid
                        if (categoriesView.vennConfig.info.blogAllCategory) {
                            // The "View all" square reuses the last configured category image, or
                            // null if none is set.
                            val textColor = categoriesView.vennConfig.theme.blogCategoryImages?.lastOrNull()
                            // The colour index is the category count, so the extra square takes
                            // the slot right after the last category: with 5 categories it asks
                            // getWrapped for index 5.
                            val item = ColoredSquareGridItem(
                                    categoriesView.vennConfig.theme.blogCategoryColours.getWrapped(firstValue.value.size)?.color,
                                    categoriesView.context.getString(R.string.view_all).uppercase(java.util.Locale.getDefault()),
                                    AllCategoriesClickListener(categoriesView),
                                    textColor
                            )
                            // Appended after the mapped items, so the "View all" square is always
                            // the last cell.
                            it + item
                        } else {
                            it
                        }
                    }

            categoriesView.findViewById<ColoredSquareGridView>(R.id.colorSquareGridView).apply {
                setItems(colorItems)
            }

            // The progress bar is hidden only after the items are set; a value with isFirstValue
            // false leaves it as it was.
            categoriesView.findViewById<View>(R.id.progressBar).visibility = View.GONE
        }
    }
}
