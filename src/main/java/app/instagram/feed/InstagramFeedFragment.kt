/*
 * Shows the paged post feed for a username and type read from the fragment arguments. After the
 * view is created it sets up the toolbar and list and fetches the first page directly. It then
 * builds an adapter and a paged-list LiveData that share one LoadingState, so the data source's
 * load progress drives the adapter's footer. Subscriptions go into state, which the adapter also
 * uses for its footer subscriptions.
 */
package app.instagram.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.base.BaseFragment
import app.bookmarks.ui.CategoryMenuKt.getProductContextFromFragment
import app.layout.progress.LoadingState
import app.tagcache.InstagramPostRepository
import app.ui.module.scroll.AppBarScrollElevation
import app.util.rx.applyIoObserveMain
import com.lebs.android.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_instagram_feed.*

class InstagramFeedFragment : BaseFragment() {

  @Inject
  lateinit var shoppableInstagramPostsService: InstagramPostRepository
  @Inject
  lateinit var baseActivity: BaseActivity

  // Read on first use; a missing or non-string argument throws IllegalArgumentException naming the
  // key.
  private val username: String by lazy {
    arguments?.get("BUNDLE_USERNAME") as? String
        ?: throw IllegalArgumentException("BUNDLE_USERNAME")
  }

  private val type: String by lazy {
    arguments?.get("BUNDLE_TYPE") as? String
        ?: throw IllegalArgumentException("BUNDLE_TYPE")
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Injection must run before onViewCreated reads the injected fields; it is skipped when no
    // product context is found.
    getProductContextFromFragment(this)?.injectInstagramFeed(
        this
    )

    setScreenName("shoppable_instagram_feed")
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_instagram_feed, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    AppBarScrollElevation.bindRecyclerView(appBarLayout, recyclerView)

    toolbar.setNavigationIcon(R.drawable.ic_back)
    toolbar.setNavigationOnClickListener {
      baseActivity.onBackPressed()
    }

    recyclerView.layoutManager = LinearLayoutManager(
        context,
        RecyclerView.VERTICAL, false
    )

    // Load the first page of posts up front
    val disposable = shoppableInstagramPostsService.fetchInstagramPosts(
        username, type, 0
    )
        .applyIoObserveMain()
        .subscribe(
            FeedLoadedConsumer(
                this
            ),
            FeedErrorLogger.INSTANCE
        )

    state.add(disposable)

    // One tracker is shared by the adapter and the data source factory, so paging loads reach the
    // footer row.
    val pagingStateTracker = LoadingState()
    val adapter = FeedAdapter(
        pagingStateTracker,
        state
    )
      recyclerView.adapter = adapter

    val dataSourceFactory = InstagramPostDataSourceFactory(
        InstagramPostServiceImpl(
            username,
            type,
            shoppableInstagramPostsService
        ), pagingStateTracker, this
    )

    // Uses pages of 10 with no placeholders, and the first load hints 30 items, about three pages.
    val pagedListConfig = PagedList.Config.Builder()
        .setPageSize(10)
        .setEnablePlaceholders(false)
        .setInitialLoadSizeHint(30)
        .build()
    // The LiveData emits a new PagedList each time the factory's data source is invalidated.
    val pagedListLiveData = LivePagedListBuilder(dataSourceFactory, pagedListConfig)
        .build()

    // Tied to the view's lifecycle, so list updates stop once the view is destroyed.
    pagedListLiveData.observe(viewLifecycleOwner, PagedListObserver(adapter))
  }
}
