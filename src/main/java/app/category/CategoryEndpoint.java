package app.category;

import c0.d.k;
import com.dorravex.model.Category;

import java.util.List;

public interface CategoryEndpoint {
    k<Category> getCategory(String id);
    /**
     * Categories come either singly by id or for a list of ids with page and pageSize.
     */
    k<List<Category>> getCategories(List<String> ids, int page, int pageSize);
}
