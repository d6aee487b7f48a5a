/*
 * Shows a bookmark toggle for one product, drawn in one of three icon styles chosen by an XML
 * attribute. setProductId wires both the tap handler and a change subscription. A tap flips the
 * saved state in ProductIdStore, redraws the icon and logs an analytics event. The subscription
 * redraws whenever the store reports a change for the same product, and it is held in the
 * activity's disposable state rather than by the view.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lebs.android.R.styleable as Styleables
import app.di.Analytics
import app.base.BaseActivity
import app.bookmarks.ui.CategoryMenuKt.getProductContext
import app.saved.ProductIdStore
import app.product.config.Bookmark
import com.lebs.android.R
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_bookmark.view.*
import timber.log.Timber

class BookmarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0, 0) {

    /**
     * Declared before init so its zero initializer runs first and does not overwrite the attribute
     * value read in init. Values 0, 1 and 2 select icon sets.
     */
    var bookmarkStyle: Int = 0

    init {
        inflate(context, R.layout.view_bookmark, this)
        getProductContext(this)?.injectBookmark(this)
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                Styleables.bookmarkView,
                0,
                0
            )
            try {
                bookmarkStyle = typedArray.getInt(
                    0,
                    0
                )
            } finally {
                typedArray.recycle()
            }
        }

        // Gives the icon its unbookmarked look before any product id is set.
        setBookmarked(false)
    }

    @Inject
    lateinit var baseActivity: BaseActivity

    @Inject
    lateinit var bookmarkRepository: ProductIdStore

    @Inject
    lateinit var analytics: Analytics

    private var changesSubscription: Disposable? = null

    fun setProductId(productId: String) {
        bookmarkImageView.setOnClickListener {
            // The state is read from the store at click time, so it reflects changes made
            // elsewhere. For example, with the product already saved, a tap computes newState
            // false, calls updateSaved(false, productId, null) and logs the removal.
            val newState = !bookmarkRepository.containsProduct(productId)
            Timber.d("New bookmark status: $newState")
            bookmarkRepository.updateSaved(newState, productId, null)
            // The icon is redrawn at once, without waiting for the store's changes stream.
            setBookmarked(newState)
            if (newState) {
                this.analytics.logProductBookmarked(productId)
            } else {
                this.analytics.logProductBookmarkedRemoved(productId)
            }
        }

        val isBookmarked = bookmarkRepository.containsProduct(productId)
        setBookmarked(isBookmarked)

        // Only changes for this productId pass the filter. The state is then re-read from the
        // store rather than taken from the event. Each call replaces the previous subscription;
        // the current one lasts until the activity is destroyed.
        changesSubscription?.let { baseActivity.getState().remove(it) }
        changesSubscription = bookmarkRepository.changes
            .filter(
                ProductIdPredicate(
                    productId
                )
            )
            .subscribe(
                {
                    val isNewBookmarked = bookmarkRepository.containsProduct(productId)
                    setBookmarked(isNewBookmarked)
                },
                ErrorLogger
            )
            .addTo(baseActivity.getState())
    }

    /**
     * In the selected branch the generic selected icon is set first, so a style outside 0 to 2
     * still shows it. In the unselected branch such a style leaves the current image unchanged.
     */
    private fun setBookmarked(isBookmarked: Boolean) {
        if (isBookmarked) {
            bookmarkImageView.setImageResource(R.drawable.ic_bookmark_selected)
            when (bookmarkStyle) {
                0 -> bookmarkImageView.setImageResource(R.drawable.ic_bookmark_selected)
                1 -> bookmarkImageView.setImageResource(R.drawable.ic_bookmark_product_cell_selected)
                2 -> bookmarkImageView.setImageResource(R.drawable.ic_bookmark_extra_large_selected)
            }
        } else {
            when (bookmarkStyle) {
                0 -> bookmarkImageView.setImageResource(R.drawable.ic_bookmark)
                1 -> bookmarkImageView.setImageResource(R.drawable.ic_bookmark_product_cell)
                2 -> bookmarkImageView.setImageResource(R.drawable.ic_bookmark_extra_large)
            }
        }
    }

    /**
     * Logs stream errors through Timber; an error still ends the subscription.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Timber.e(throwable)
        }
    }

    /**
     * Passes only Bookmark events whose productId equals the one this view was bound to.
     */
    private class ProductIdPredicate(private val productId: String) : Predicate<Bookmark> {
        override fun test(t: Bookmark): Boolean {
            return t.productId == productId
        }
    }
}
