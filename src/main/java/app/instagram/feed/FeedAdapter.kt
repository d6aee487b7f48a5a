/*
 * Shows a paged list of shoppable posts in a RecyclerView and adds one loading footer row after
 * the last post. getItemCount adds that extra row only when there are posts. getItemViewType and
 * onBindViewHolder both treat the final position as the footer, so all three methods must agree.
 * The footer follows the shared loading subject and keeps its subscription in the composite
 * disposable passed in by the caller.
 */
package app.instagram.feed

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.bookmarks.ui.CategoryMenuKt.getProductContext
import app.layout.progress.LoadingState
import app.layout.progress.ProgressErrorLogger
import app.layout.progress.ProgressViewHolder
import app.layout.progress.ProgressVisibilityObserver
import app.ui.inflate as inflateView
import app.util.rx.applyIoObserveMain
import com.lebs.android.R
import com.dorravex.android.network.ShoppableInstagramPost
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

class FeedAdapter(
    private val pagingStateTracker: LoadingState,
    private val compositeDisposable: CompositeDisposable
) : PagedListAdapter<ShoppableInstagramPost, RecyclerView.ViewHolder>(InstagramPostDiffCallback()) {

  /**
   * Holds the current footer subscription so that a rebind can remove it from the container before
   * adding a new one.
   */
  private var footerSubscription: Disposable? = null

  override fun onBindViewHolder(
      holder: RecyclerView.ViewHolder,
      position: Int
  ) {
    // Every position except the last is a post: with three posts itemCount is 4, so positions 0 to
    // 2 bind posts and position 3 binds the footer.
    if (position < itemCount - 1) {
      (holder as InstagramPostViewHolder).run {
        (getItem(position) as ShoppableInstagramPost).apply {
          imageView.bindPost(this)
          captionView.text = title
        }
      }
    } else {
      (holder as ProgressViewHolder).apply {
        // Each footer bind replaces the previous footer subscription in the shared container.
        footerSubscription?.let { compositeDisposable.remove(it) }
        footerSubscription = pagingStateTracker.loadingSubject
            .applyIoObserveMain()
            .subscribe(ProgressVisibilityObserver(this), ProgressErrorLogger.instance)
            .addTo(compositeDisposable)
      }
    }
  }

  override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
  ): RecyclerView.ViewHolder {
    return if (viewType == VIEW_TYPE_INSTAGRAM_POST) {
      InstagramPostViewHolder(
          parent.inflateView(
              R.layout.view_holder_instagram_feed,
              false
          )
      )
          .also {
            // Injection runs only when a product context is found for the view; otherwise the
            // holder is returned uninjected.
            getProductContext(it.itemView)
                ?.injectInstagramPostViewHolder(it)
          }
    } else {
      ProgressViewHolder(parent.inflateView(R.layout.view_holder_product_loading, false))
    }
  }

  override fun getItemCount(): Int {
    // There is no footer for an empty list, so nothing shows before the first page arrives.
    if (super.getItemCount() == 0) {
      return 0
    }

    return super.getItemCount() + 1
  }

  override fun getItemViewType(position: Int): Int {
    if (position < itemCount - 1) {
      return VIEW_TYPE_INSTAGRAM_POST
    }

    return VIEW_TYPE_LOADING
  }

  companion object {
    private const val VIEW_TYPE_INSTAGRAM_POST = 1
    private const val VIEW_TYPE_LOADING = 2
  }
}
