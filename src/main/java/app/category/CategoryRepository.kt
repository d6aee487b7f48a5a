/*
 * Loads categories from the endpoint, swaps in images configured per id, and remembers every
 * loaded category in an id-keyed map. The fetch methods fill that map; getCategories and
 * getCategory read it and, when everything asked for is cached, emit the cached value before the
 * network result.
 */
package app.category

import app.settings.AppConfig as VennConfig
import com.dorravex.model.Category
import com.dorravex.model.config.ImageConfig
import io.reactivex.Observable
import javax.inject.Inject

class CategoryRepository
@Inject constructor(
    private val endpoint: CategoryEndpoint,
    private val config: VennConfig)
{
    private val categoriesById = HashMap<String, Category>()

    fun fetchCategories(ids: List<String>): Observable<List<Category>> {
        // One request per 250 ids, plus one, each given the full id list and a 1-based page index:
        // 600 ids give 3, 500 give 3, none give 1.
        val batches = ids.size / 250 + 1
        val requests = ArrayList<Observable<List<Category>>>()
        for (index in 1..batches) {
            requests.add(endpoint.getCategories(ids, 250, index))
        }

        // Emits once every page has answered, with the pages joined in order.
        return Observable.zip(requests, ListFlattener)
                .map<List<Category>> { categories ->
                    val result = ArrayList<Category>(categories.size)
                    for (category in categories) {
                        var newCategory: Category = category

                        val categoryImageUrl = config.info.categoryImages[category.id]
                        // A missing or empty config url keeps the endpoint's image.
                        if (!categoryImageUrl.isNullOrEmpty()) {
                            newCategory = category.copy(image = ImageConfig(url = categoryImageUrl))
                        }
                        result.add(newCategory)
                    }
                    result
                }
                .doOnNext { response ->
                    response.forEach { categoriesById[it.id] = it }
                }
    }

    fun fetchCategoryByHandle(handle: String): Observable<Category> {
        return endpoint.getCategory(handle)
                .doOnNext { categoriesById[it.id] = it }
    }

    /**
     * ids时key的集合
     */
    fun getCategories(ids: List<String>): Observable<List<Category>> {
        val cached = ArrayList<Category>()
        ids.forEach { id ->
            categoriesById[id]
                    ?.also { category ->
                        cached.add(category)
                    }
        }

        // A repeated id is counted each time it appears, in both lists.
        val hasAll = cached.size == ids.size
        val network = fetchCategories(ids)

        return if (hasAll) {
            // The network call runs even when everything is cached; a network list equal to the
            // cached one is dropped.
            network.startWith(cached.toList())
                    .distinctUntilChanged()
        } else {
            network
        }
    }

    fun getCategory(categoryId: String): Observable<Category> {
        val cached = categoriesById[categoryId]
        val network = getCategories(listOf(categoryId))
        return if (cached != null) {
            network.map(FirstCategory)
                    .startWith(cached)
                    .distinctUntilChanged()
        } else {
            network.map(FirstCategoryFallback)
        }
    }
}
