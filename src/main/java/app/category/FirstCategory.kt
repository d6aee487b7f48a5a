/*
 * Returns the first category of a list and throws on an empty one.
 */
package app.category

import com.dorravex.model.Category
import io.reactivex.functions.Function

object FirstCategory : Function<List<Category>, Category> {
    override fun apply(objects: List<Category>): Category {
        return objects[0]
    }
}
