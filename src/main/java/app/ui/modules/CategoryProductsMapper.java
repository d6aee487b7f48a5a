/*
 * Turns each emitted Category into the state stream that the row's products service observes for a
 * category feed request. It serves as an RxJava mapping function, so the result is an observable
 * to flatten or switch into.
 */
package app.ui.modules;

import com.dorravex.android.ui.module.widget.VCategoryRow;
import com.dorravex.model.Category;

import app.product.FeedRequest;

public final class CategoryProductsMapper implements io.reactivex.functions.Function {
    public final VCategoryRow row;

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        Category category = (Category) obj;
        return row.getProductsService().observeState(new FeedRequest.CategoryRequest(category));
    }

    public CategoryProductsMapper(VCategoryRow vCategoryRow) {
        this.row = vCategoryRow;
    }
}
