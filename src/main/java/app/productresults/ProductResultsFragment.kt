/*
 * Shows a paged product grid for one category whose id arrives in the fragment arguments. When the
 * view is created, it injects its fields and configures the RecyclerView. It then builds one Rx
 * chain: the category lookup stores selectedCategory, maps it to a category FeedRequest, switches
 * to the repository's state stream, and hands each result to ProductListHelper with the list,
 * progress bar and empty view. The subscription is added to getState(), so BaseFragment clears it
 * in onDestroyView. On destroy, the shared filter store is reset. newInstance is the way to pass
 * the category id.
 */
package app.productresults

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.bookmarks.ui.CategoryMenuKt.getProductContextFromFragment
import app.category.CategoryRepository
import app.discover.ui.FilterSettings
import app.discover.ui.FilterSettingsStore
import app.layout.progress.ProductListHelper
import app.layout.progress.ProductPagedListAdapter as ProductPagedAdapter
import app.product.FeedRequest
import app.product.ProductListContainer
import app.product.ProductRepository2
import app.product.config.Pair
import app.settings.AppConfig as VennConfig
import app.venn.tagfilter.options.FilterOptionsRepository
import com.lebs.android.R
import com.dorravex.model.Category
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ProductResultsFragment: BaseFragment() {

    /**
     * These injected fields are filled by injectProductResults during onViewCreated; reading one
     * before that throws.
     */
    @Inject lateinit var productsService: ProductRepository2

    @Inject lateinit var categoriesService: CategoryRepository

    @Inject lateinit var filterState: FilterSettingsStore

    @Inject lateinit var filterOptionsServiceV2: FilterOptionsRepository

    @Inject lateinit var vennConfig: VennConfig

    @Inject lateinit var productCellRowContext: ProductCellRowContext

    @Inject lateinit var imagePreferenceContext: app.product.config.Pair

    /**
     * Resolved on first read; if the arguments lack the key, it throws IllegalArgumentException
     * with the key as its message.
     */
    private val categoryIdProperty: String by lazy {
        arguments?.getString(BUNDLE_CATEGORY_ID) ?: throw IllegalArgumentException(BUNDLE_CATEGORY_ID)
    }

    private var selectedCategory: Category? = null

    /**
     * Created with the fragment instance, so the same adapter is reused when the view is
     * recreated.
     */
    private val productCellAdapter: ProductPagedAdapter = ProductPagedAdapter()
    /**
     * Stateless mapping that wraps each emitted Category in a CategoryRequest.
     */
    object CategoryMapper : Function<Category, FeedRequest> {
        override fun apply(category: Category): FeedRequest {
            return FeedRequest.CategoryRequest(category)
        }
    }

    /**
     * Used with switchMap, so a new category emission unsubscribes the previous repository stream
     * before observing the new request.
     */
    class ProductFetcher(val repository: ProductRepository2) : Function<FeedRequest, Observable<ProductListContainer>> {
        override fun apply(t: FeedRequest): Observable<ProductListContainer> {
            return repository.observeState(t)
        }
    }



    override fun onDestroy() {
        // Pushes a default FilterSettings so later observers of the shared store start without
        // this screen's filters.
        filterState.stateSubject.onNext(FilterSettings())
        filterOptionsServiceV2.setSelectedFilter(getCategoryId())
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setScreenName("category")
        timber.log.Timber.d("Showing category ${getCategoryId()}")

        (getProductContextFromFragment(this))?.injectProductResults(this)
        onCreate(savedInstanceState)

        val container = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The grid and the padding below both use productCellRowContext.columnCount, so the layout
        // and spacing stay consistent.
        ProductListHelper.configureGridLayout(container, requireContext(), productCellAdapter, productCellRowContext.columnCount)

        container.setPaddingForProducts(vennConfig, null, null, productCellRowContext.columnCount)

        // The category is observed on the main thread. selectedCategory is set here before any
        // product emission reaches the !! read below. When collectionHandlesInAltText is on, the handle
        // is also written to imagePreferenceContext.second.
        val categoryFetch = categoriesService.getCategory(getCategoryId()).observeOn(AndroidSchedulers.mainThread()).doOnNext { t1 ->
            selectedCategory = t1
            if (vennConfig.info.collectionHandlesInAltText) {
                timber.log.Timber.d("Setting preferred collection handle: " + t1.handle)
                imagePreferenceContext.second = t1.handle
            }
        }
        // Threading: subscribeOn(io) starts the chain, the category callback runs on main, the
        // mapping and switchMap run on io, and the list update returns to main; the empty error
        // consumer only stops Rx from rethrowing errors that doOnError has already logged.
        getState().add(categoryFetch.observeOn(Schedulers.io()).map(CategoryMapper).switchMap(ProductFetcher(productsService))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // loadingState.loadingNewOptions being true means this emission resets the list, so
                    // scroll to the top before applying it.
                    var scrollToTop = it.loadingState.loadingNewOptions
                    // The list is scrolled to position 0 before the new data is applied.
                    if (scrollToTop) {
                        requireView().findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
                    }
                    var newRecyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
                    val noResultsView = requireView().findViewById<TextView>(R.id.noResultsView)
                    val progress = requireView().findViewById<ProgressBar>(R.id.productResultsProgressBar)
                    // The request is rebuilt from the category stored by the upstream doOnNext
                    // rather than taken from the emitted container.
                    ProductListHelper.updateProductList(
                        FeedRequest.CategoryRequest(selectedCategory!!),
                        it,
                        productsService,
                        newRecyclerView,
                        progress,
                        noResultsView)
                }.doOnError { timber.log.Timber.e(it) }
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { }))
    }

    fun getCategoryId(): String {
        return categoryIdProperty
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        // The layout is inflated here without attaching it, because the constructor passes no
        // layout resource to BaseFragment.
        return inflater.inflate(R.layout.fragment_product_results, container, false)
    }

    companion object {
        private const val BUNDLE_CATEGORY_ID = "BUNDLE_CATEGORY_ID"

        /**
         * The id travels in the arguments bundle, so it is restored with the fragment and read
         * lazily through categoryIdProperty.
         */
        fun newInstance(categoryId: String): ProductResultsFragment {
            val myFragment = ProductResultsFragment()

            val args = bundleOf(BUNDLE_CATEGORY_ID to categoryId)
            myFragment.arguments = args

            return myFragment
        }
    }
}
