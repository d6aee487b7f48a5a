/*
 * Shows the blog posts of one category, or every post when the category id argument equals
 * BLOG_CATEGORY_ALL. navigator and blogService are lateinit fields filled by injectBlogCategory in
 * onCreate; if the product context is null they stay unset, and the first blogService access in
 * onViewCreated throws. In the all-posts case the title is the "View all" string; otherwise it
 * comes from blogService.categories and the posts from getPostsByCategoryOrLoad. Every
 * subscription goes into getState(), and only first values reach showPosts.
 */
package app.blog.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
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
import io.reactivex.Observable
import com.lebs.android.R
import com.dorravex.model.BlogPost
import kotlinx.android.synthetic.main.fragment_blog.*

class BlogCategoryFragment : BaseFragment() {

    lateinit var navigator: VennConfig
    lateinit var blogService: BlogDataSource

    // Resolved lazily on first read in onViewCreated; a missing argument or a non-String value
    // throws IllegalArgumentException with the key as its message.
    private val categoryId by lazy { arguments?.get(BLOG_CATEGORY_ID) as? String ?: throw IllegalArgumentException(BLOG_CATEGORY_ID) }
    // Dimension.width makes the adapter inflate the match-width cell layout for every row.
    private val postsAdapter = BlogPostAdapter(Dimension.width)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (getProductContextFromFragment(this))?.injectBlogCategory(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_blog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppBarScrollElevation.bindRecyclerView(appBarLayout, recyclerView)

        toolbar.setNavigationIcon(R.drawable.ic_back)
        toolbar.setNavigationOnClickListener {
            // fragmentManager can be null once the fragment is detached, in which case the tap
            // does nothing.
            fragmentManager?.popBackStack()
        }

        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = postsAdapter

        if (categoryId == BLOG_CATEGORY_ALL) {
            titleTextView.text = requireContext().getString(R.string.view_all)
            blogService.loadPostsOrDefault()
                    .toFirstValue()
                    .applyIoObserveMain()
                    .subscribe({ firstValue ->
                        if (firstValue.isFirstValue) {
                            showPosts(firstValue.value)
                        }
                    }, AllPostsErrorLogger)
                    .also { getState().add(it) }
        } else {
            // The lookup runs synchronously over the cached categories before subscribing; an
            // unknown id becomes an error stream, so CategoryErrorLogger logs it and the title is
            // never set.
            blogService.categories.find {
                it.id == categoryId
            }.let {
                if (it != null) {
                    Observable.just(it)
                } else {
                    Observable.error(RuntimeException("Could not find cached blog category"))
                }
            }
                    .applyIoObserveMain()
                    .subscribe({ category ->
                        titleTextView.text = category.name
                    }, CategoryErrorLogger)
                    .also { getState().add(it) }

            // This subscription is separate from the title lookup, so posts can still appear when
            // the category is missing from the cache.
            blogService.getPostsByCategoryOrLoad(categoryId)
                    .toFirstValue()
                    .applyIoObserveMain()
                    .subscribe({ firstValue ->
                        if (firstValue.isFirstValue) {
                            showPosts(firstValue.value)
                        }
                    }, CategoryPostsErrorLogger)
                    .also { getState().add(it) }
        }
    }

    // Shared by both branches: an empty list flags noResultsView visible and the recycler not
    // visible, a non-empty list the reverse, and the progress bar is hidden either way.
    private fun showPosts(posts: List<BlogPost>) {
        noResultsView.setVisibleOrGone(posts.isEmpty())
        recyclerView.setVisibleOrInvisible(posts.isNotEmpty())
        progressBar.visibility = View.GONE

        postsAdapter.updatePosts(posts)
    }

    companion object {

        /**
         * Bundle key written by newInstance and read by categoryId.
         */
        const val BLOG_CATEGORY_ID = "BLOG_CATEGORY_ID"
        /**
         * Sentinel id that switches onViewCreated to the all-posts branch instead of a category
         * lookup.
         */
        const val BLOG_CATEGORY_ALL = "BLOG_CATEGORY_ALL"

        @JvmStatic
        fun newInstance(blogCategoryId: String): BlogCategoryFragment {
            val fragment = BlogCategoryFragment()
            fragment.arguments = bundleOf(BLOG_CATEGORY_ID to blogCategoryId)
            return fragment
        }
    }
}
