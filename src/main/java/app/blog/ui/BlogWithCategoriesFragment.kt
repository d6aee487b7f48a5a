/*
 * Shows the blog section screen, with a heading taken from the tab bar config. The fields are
 * injected in onCreate. onViewCreated then ties the app bar elevation to the scroll view and
 * chooses the title. The title is the first tab item of type "blog", upper-cased when that item
 * says so, or else the blog string resource.
 */
package app.blog.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lebs.android.R
import app.base.BaseFragment
import app.bookmarks.ui.CategoryMenuKt.getProductContextFromFragment
import app.settings.AppConfig
import app.ui.module.scroll.AppBarScrollElevation
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_blog_with_categories.*

class BlogWithCategoriesFragment : BaseFragment() {

    @Inject
    lateinit var vennConfig: AppConfig

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_blog_with_categories, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // vennConfig is filled here, before onViewCreated reads it.
        getProductContextFromFragment(this)?.injectBlogWithCategories(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppBarScrollElevation.bindScrollView(
            appBarLayout,
            scrollView
        )

        // Null tabBarItems gives null here. A non-null list with no "blog" item also gives
        // null.
        val blogTabConfig = vennConfig.info.vennTabBarItems?.firstOrNull {
            // Only the first matching item is used, even if several have type "blog".
            it.tabBarType == "blog"
        }
        var headingTitle: String? = null
        if (blogTabConfig != null) {
            headingTitle = blogTabConfig.title
            // Upper-casing uses the device's default locale.
            if (blogTabConfig.uppercased) {
                headingTitle = headingTitle.uppercase(java.util.Locale.getDefault())
            }
        }
        // Since uppercase is called on the title directly, the title is non-null, so this fallback
        // only applies when no blog tab item was found.
        if (headingTitle == null) {
            headingTitle = getString(R.string.blog)
        }
        titleTextView.text = headingTitle
    }
}
