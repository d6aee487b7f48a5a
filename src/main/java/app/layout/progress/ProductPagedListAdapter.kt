/*
 * Shows products in a diffed ListAdapter using ProductDiffCallback, with two view types: a product
 * cell that fills the row's width, and a progress row. Any item whose id is "loading" is drawn as
 * the progress row, and ProductListHelper adds that item while another page loads. The helper's
 * span lookup checks the value 2, which matches TYPE_LOADING.
 */
package app.layout.progress

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.base.Dimension
import app.layout.toolbar.ProductCellViewHolder
import app.product.config.ProductCellConfig
import app.productresults.ProductDiffCallback
import com.dorravex.model.Product

class ProductPagedListAdapter() :
    ListAdapter<Product, RecyclerView.ViewHolder>(ProductDiffCallback()) {

    // A product with the id "loading" stands for the progress row
    override fun getItemViewType(position: Int): Int {
        // Positions at or past the item count also report the loading type, so such positions
        // never index into currentList.
        return if (position >= super.getItemCount()
        ) TYPE_LOADING else if (currentList.get(position)
                .id != "loading"
        ) TYPE_PRODUCT else TYPE_LOADING
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only product rows are bound, because the progress row has no data; each bind uses a new
        // default ProductCellConfig.
        if (getItemViewType(position) == TYPE_PRODUCT) {
            // These run only inside the commit callback, so the visible view switches to the list
            // only once the new products are in the adapter.
            val productCellViewHolder = holder as ProductCellViewHolder
            val model = currentList.get(position)
            productCellViewHolder.cellView.bindProduct(model, ProductCellConfig())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Product cells are created to match the parent's width, with no margins.
        return if (viewType == TYPE_PRODUCT) ProductCellViewHolder.Factory.create(
            parent,
            Dimension.width,
            null as Int?,
            null as Int?
        ) as RecyclerView.ViewHolder else LoadingViewHolder(parent)
    }

    /**
     * The progress row is built in code: a frame as wide as the parent that holds a wrap-content
     * progress bar placed by gravity.
     */
    class LoadingViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        FrameLayout(parent.context).also { frameLayout ->
            frameLayout.setLayoutParams(
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            val widget = ProgressBar(parent.context)
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = 17
            widget.setLayoutParams(layoutParams)
            frameLayout.addView(widget)
        }
    )

    companion object {
        private const val TYPE_PRODUCT = 1
        private const val TYPE_LOADING = 2
    }
}
