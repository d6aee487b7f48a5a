/*
 * Shows every blog post under the "blog" title in a vertical list. blogService is injected by
 * injectBlog in onCreate and must be set before onViewCreated subscribes to loadPostsOrDefault.
 * The result is handled on the main thread, only a first value is rendered, and the subscription
 * is added to getState().
 */
package app.blog.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.base.Dimension
import app.bookmarks.ui.CategoryMenuKt.getProductContextFromFragment
import app.settings.AppConfig as VennConfig
import app.ui.module.scroll.AppBarScrollElevation
import app.ui.visibleOrGone as setVisibleOrGone
import app.ui.visibleOrInvisible as setVisibleOrInvisible
import app.util.rx.applyIoObserveMain
import app.util.rx.toFirstValue
import com.lebs.android.R
import kotlinx.android.synthetic.main.fragment_blog.*

class BlogFragment : BaseFragment() {

    lateinit var navigator: VennConfig
    lateinit var blogService: BlogDataSource

    private val postsAdapter = BlogPostAdapter(Dimension.width)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (getProductContextFromFragment(this))?.injectBlog(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_blog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppBarScrollElevation.bindRecyclerView(appBarLayout, recyclerView)
        titleTextView.text = getString(R.string.blog)

        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = postsAdapter

        // On error BlogPostsErrorLogger only logs it, so the progress bar stays visible and the
        // list stays empty.
        blogService.loadPostsOrDefault()
                .toFirstValue()
                .applyIoObserveMain()
                .subscribe({ firstValue ->
                    if (firstValue.isFirstValue) {
                        val posts = firstValue.value

                        // An empty result shows the no-results view and hides the list; a
                        // non-empty one does the reverse, so only one of the two is shown.
                        noResultsView.setVisibleOrGone(posts.isEmpty())
                        recyclerView.setVisibleOrInvisible(posts.isNotEmpty())
                        progressBar.visibility = View.GONE

                        postsAdapter.updatePosts(posts)
                    }
                }, BlogPostsErrorLogger)
                .also { getState().add(it) }
    }
}
