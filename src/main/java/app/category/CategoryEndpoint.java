/*
 * Declares reactive category lookups: a single category by id, or a page of categories for a list
 * of ids.
 */
package app.category;

import io.reactivex.Observable;
import com.dorravex.model.Category;

import java.util.List;

public interface CategoryEndpoint {
    Observable<Category> getCategory(String id);
    Observable<List<Category>> getCategories(List<String> ids, int page, int pageSize);
}
