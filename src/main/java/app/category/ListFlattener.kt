/*
 * Joins the per-page lists that Observable.zip hands over as an Array<Any> into one list, keeping
 * page order.
 */
package app.category

import com.dorravex.model.Category
import io.reactivex.functions.Function

object ListFlattener : Function<Array<Any>, List<Category>> {
    override fun apply(objects: Array<Any>): List<Category> {
        val result = mutableListOf<Category>()
        objects.forEach {
            result.addAll(it as Collection<Category>)
        }
        return result
    }
}
