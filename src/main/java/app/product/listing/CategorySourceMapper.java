/*
 * Wraps a fetched category in a category feed request. initialize maps the category lookup through
 * this, so ProductListLoader receives the category along with the request.
 */
package app.product.listing;

import com.dorravex.model.Category;

import app.product.FeedRequest;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class CategorySourceMapper<T, R> implements Function<Category, FeedRequest> {
    public static final CategorySourceMapper INSTANCE = new CategorySourceMapper<>();

    public CategorySourceMapper() {
    }

    @Override
    public final FeedRequest apply(Category it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new FeedRequest.CategoryRequest(it);
    }
}
