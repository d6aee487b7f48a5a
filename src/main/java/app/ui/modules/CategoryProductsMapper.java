package app.ui.modules;

import com.dorravex.android.ui.module.widget.VCategoryRow;
import com.dorravex.model.Category;

import app.product.FeedRequest;

/**
 * The input must be a Category or the cast fails. The row's products service is looked up on every
 * emission.
 */
public final class CategoryProductsMapper implements c0.d.v.g {
    public final VCategoryRow row;

    @Override // c0.d.v.g
    public Object a(Object obj) {
        Category category = (Category) obj;
        return row.getProductsService().observeState(new FeedRequest.CategoryRequest(category));
    }

    public CategoryProductsMapper(VCategoryRow vCategoryRow) {
        this.row = vCategoryRow;
    }
}
