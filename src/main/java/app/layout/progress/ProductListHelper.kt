/*
 * Drives a RecyclerView of products. configureGridLayout installs a grid layout manager, keeps the
 * scroll position and attaches the adapter; updateProductList then casts that adapter to
 * ProductPagedListAdapter, so the grid has to be set up with that adapter first. On each update it
 * switches between the loading, empty and list views from the container's loading state, adds or
 * removes a placeholder product with id "loading" at the end, and attaches a scroll listener that
 * asks the repository for the next page when the last row is visible.
 */
package app.layout.progress

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.product.FeedRequest
import app.product.ProductListContainer
import app.product.ProductRepository2
import com.dorravex.model.Product

object ProductListHelper {

    fun configureGridLayout(
        recyclerView: RecyclerView,
        context: Context,
        productAdapter: RecyclerView.Adapter<*>,
        spanCount: Int
    ) {
        val layoutManager = GridLayoutManager(context, spanCount)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // View type 2 is the loading type of ProductPagedListAdapter. With spanCount 3,
                // the loading row still takes only two of the three columns.
                val viewType = productAdapter.getItemViewType(position)
                // The loading row spans two columns unless the grid has a single column
                return if (spanCount == 1 || viewType != 2) 1 else 2
            }
        }
        // GridLayoutManager extends LinearLayoutManager, so a grid that is already installed also
        // gives its first visible position; any other manager, or none, gives -1.
        val currentLayoutManager = recyclerView.layoutManager
        val currentScrollPosition = if (currentLayoutManager is LinearLayoutManager) {
            currentLayoutManager.findFirstVisibleItemPosition()
        } else {
            -1
        }
        recyclerView.layoutManager = layoutManager
        // Position 0 and -1 need no scroll, because the new manager starts at the top.
        if (currentScrollPosition > 0) {
            layoutManager.scrollToPosition(currentScrollPosition)
        }
        recyclerView.adapter = productAdapter
    }

    fun updateProductList(
        feedRequest: FeedRequest,
        productListContainer: ProductListContainer,
        repository: ProductRepository2,
        recyclerView: RecyclerView,
        loadingView: View,
        emptyView: View
    ) {
        val products = productListContainer.products
        val loadingState = productListContainer.loadingState

        // Throws if the attached adapter is not a ProductPagedListAdapter.
        val productPagedListAdapter = recyclerView.adapter as ProductPagedListAdapter

        // While new options load, only the loading view is shown; the list and the scroll listener
        // are left as they were.
        if (loadingState.loadingNewOptions) {
            loadingView.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
            emptyView.visibility = View.GONE
        } else {
            // When a page is loading, the current list is resubmitted unchanged; otherwise any
            // placeholder row is removed first.
            val currentlyDisplayedList: List<Product> = if (loadingState.loadingNewPage) {
                productPagedListAdapter.currentList.toMutableList()
            } else {
                productPagedListAdapter.currentList.filter { product -> product.id != "loading" }
            }
            productPagedListAdapter.submitList(currentlyDisplayedList)

            if (loadingState.canFetchMore) {
                // This replaces any earlier listener. Example: 20 products plus the placeholder
                // make the size 21, so a load starts once position 20 is visible, and again on
                // every later scroll change while it stays visible.
                recyclerView.setOnScrollChangeListener { view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    val lastVisibleItemPosition =
                        if (layoutManager != null) layoutManager.findLastVisibleItemPosition() else null
                    val fullLoadedListHasLoadingItem: Int =
                        productPagedListAdapter.currentList.size

                    // Load the next page once the last row becomes visible
                    if (lastVisibleItemPosition != null && lastVisibleItemPosition == fullLoadedListHasLoadingItem - 1) {
                        repository.load(feedRequest)
                    }
                }
            } else {
                // Removes the listener when no more pages can be fetched.
                recyclerView.setOnScrollChangeListener(null as View.OnScrollChangeListener?)
            }
            if (products.isEmpty()) {
                recyclerView.visibility = View.GONE
                loadingView.visibility = View.GONE
                emptyView.visibility = View.VISIBLE
            } else {
                // Runs only after the products list is committed, so the placeholder is appended
                // after the new products rather than to the old list.
                val submitListCommitCallback = Runnable {
                    recyclerView.visibility = View.VISIBLE
                    loadingView.visibility = View.GONE
                    emptyView.visibility = View.GONE
                    val listWithProductsAndLoading = if (loadingState.loadingNewPage) {
                        val listWithLoading: MutableList<Product> = productPagedListAdapter.currentList.toMutableList()
                        listWithLoading.add(Product("loading"))
                        listWithLoading
                    } else {
                        productPagedListAdapter.currentList.filter { product -> product.id != "loading" }
                    }
                    productPagedListAdapter.submitList(listWithProductsAndLoading)
                }
                // The products are submitted first, and the placeholder is handled by a second
                // submit in the callback.
                productPagedListAdapter.submitList(products, submitListCommitCallback)
            }
        }
    }
}
