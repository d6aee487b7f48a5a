/*
 * Shows one child category of the menu, found by the SUBCATEGORY_ID argument, as a screen with a
 * back arrow, a title and a vertical list. onCreate injects vennConfig. onViewCreated then links
 * the app bar to the list's scrolling and looks the id up in categoryMenu.children. It converts
 * the child's sub-children to Category objects, may append a "view all" entry, and passes the
 * result through buildItems to the adapter. If no child matches the id, the title and list are
 * left empty.
 */
package app.discover.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.bookmarks.ui.CategoryMenuKt.getProductContextFromFragment
import app.bookmarks.ui.CategoryMenuKt.toCategories
import app.settings.AppConfig as VennConfig
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter as DelegateAdapter
import app.discover.ui.CategoryItemMapperKt.buildItems
import app.ui.module.scroll.AppBarScrollElevation as AppBarLayoutScrollLinker
import com.google.android.material.appbar.AppBarLayout
import com.lebs.android.R
import com.dorravex.model.Category
import com.dorravex.model.config.ImageConfig
import javax.inject.Inject

class SubCategoryFragment : BaseFragment() {
    /**
     * Read lazily, so a missing or non-String argument throws IllegalArgumentException on first
     * access in onViewCreated.
     */
    private val subCategoryId by lazy {
        arguments?.get(
            "SUBCATEGORY_ID"
        )
            as? String
            ?: throw IllegalArgumentException(
                "SUBCATEGORY_ID"
            )
    }

    /**
     * Each item is rendered by the first host whose type filter accepts it: one uses the row
     * layout, the other the grid row layout.
     */
    private val categoryAdapter =
        DelegateAdapter<List<CategoryDisplayItem>>(
            DelegateHost(
                R.layout.view_holder_category_row,
                RowTypeFilter.INSTANCE,
                CategoryRowDelegate(
                    true
                ),
                RowViewInflater.INSTANCE
            ),
            DelegateHost(
                R.layout.view_holder_category_grid_row,
                GridTypeFilter.INSTANCE,
                CategoryGridCellDelegate(
                    true
                ),
                GridViewInflater.INSTANCE
            )
        )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val appBarLayout =
            requireView().findViewById<AppBarLayout>(
                R.id.appBarLayout
            )

        val recyclerView =
            requireView().findViewById<RecyclerView>(
                R.id.recyclerView
            )

        // Ties the app bar to the list's scrolling; both views must already exist, so this runs
        // after the view is inflated.
        AppBarLayoutScrollLinker.bindRecyclerView(appBarLayout, recyclerView)

        requireView().findViewById<Toolbar>(
            R.id.toolbar
        ).setNavigationIcon(
            R.drawable.ic_back
        )

        requireView().findViewById<Toolbar>(
            R.id.toolbar
        ).setNavigationOnClickListener {
            // Back pops this fragment off the parent fragment manager's back stack instead of
            // finishing the activity.
            parentFragmentManager.popBackStack()
        }

        recyclerView.adapter = categoryAdapter
        recyclerView.layoutManager =
            LinearLayoutManager(
                view.context,
                LinearLayoutManager.VERTICAL,
                false
            )

        val subCategory =
            vennConfig.info.categoryMenu.children.find {
                it.id == subCategoryId
            }

        // Uppercasing follows the theme's viewAllUppercased flag.
        val viewAll =
            getString(R.string.view_all).let {
                if (vennConfig.theme.viewAllUppercased) {
                    it.uppercase(java.util.Locale.getDefault())
                } else {
                    it
                }
            }

        if (subCategory != null) {

            requireView().findViewById<TextView>(
                R.id.titleTextView
            ).text =
                subCategory.title


            var subCategories =
                toCategories(
                    subCategoryId,
                    vennConfig,
                    vennConfig.info.categoryMenu.subChildren
                )

            // The "view all" entry reuses subCategoryId as its own id and is appended after all
            // sub-children. Its image URL comes from categoryImages under the same id and falls
            // back to an empty string when there is no entry.
            if (vennConfig.info.discoverViewAllEnabled) {
                subCategories = subCategories.plus(
                    Category(
                        id = subCategoryId,
                        name = viewAll,
                        image = ImageConfig(
                            url = vennConfig.info.categoryImages[subCategoryId] ?: ""
                        )
                    )
                )
            }

            // The items are set once per view creation; nothing else in this screen updates them.
            categoryAdapter.items =
                buildItems(vennConfig, subCategories)
        }
    }

    /**
     * Injection must come before onViewCreated, which reads vennConfig; if the context lookup
     * returns null, that read throws UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getProductContextFromFragment(this)
            ?.injectSubCategory(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_sub_category,
            container,
            false
        )
    }

    @Inject
    lateinit var vennConfig: VennConfig

}
