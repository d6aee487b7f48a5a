/*
 * Builds a two-pane category browser: a side menu with one button per parent category, and a
 * secondary pane listing the children of the selected parent. onCreate injects vennConfig, which
 * every later step reads. onViewCreated fills sideMenuItems and picks a start tab. selectTab then
 * clears the secondary pane and expandableMenus and rebuilds them from the config. Children that
 * have their own sub-children become expandable rows holding a three-column grid of cells, and the
 * rest become plain clickable rows. Thin grey dividers follow every side button and every
 * secondary row except the last.
 */
package app.discover.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.base.BaseFragment
import app.bookmarks.ui.CategoryMenuKt.getProductContextFromFragment
import app.homepage.Navigator
import app.layout.toolbar.CategoryCellClickListener
import app.layout.toolbar.ExpandableRowView
import app.layout.toolbar.SideBarButtonView
import app.settings.AppConfig as VennConfig
import app.ui.account.dpToPx
import app.ui.ImageViewLoader
import app.ui.modules.getImageUrl
import app.ui.setHeightMultiplier
import com.facebook.drawee.view.SimpleDraweeView
import com.lebs.android.R
import com.dorravex.android.ui.common.widget.CategoryCellView
import com.dorravex.android.ui.common.widget.ClickableRowView
import com.dorravex.android.ui.discover.SeachBarView
import javax.inject.Inject

class DiscoverFragment : BaseFragment() {

    /**
     * Read lazily, so a missing or non-Int argument throws IllegalArgumentException on first
     * access, which is in onViewCreated.
     */
    private val startTabIndex by lazy {
        arguments?.get(
            "BUNDLE_START_TAB_INDEX"
        ) as? Int
            ?: throw IllegalArgumentException(
                "BUNDLE_START_TAB_INDEX"
            )
    }

    /**
     * Filled in the same order as categoryMenu.parents, so a button's position equals its parent's
     * index; selectTab relies on this.
     */
    private val sideMenuItems =
        mutableListOf<SideBarButtonView>()

    @JvmField val expandableMenus =
        mutableListOf<ExpandableRowView>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val seachBarView =
            requireView().findViewById<SeachBarView>(R.id.seachBarView)

        seachBarView.setLogoVisible(
            vennConfig.info.showSearchBarLogo
        )

        val topItems =
            vennConfig.info.categoryMenu.parents

        // A parent with no children gets a disabled button and no click listener, so tapping it
        // never changes the selection.
        topItems.forEachIndexed { index, item ->
            val sideMenuItem =
                SideBarButtonView(requireContext(), null, 0, 0, 12)

            sideMenuItem.setTitle(item.title)

            val hasChildren =
                vennConfig.info.categoryMenu.children.any {
                    it.parentId == item.id
                }

            sideMenuItem.isEnabled = hasChildren

            sideMenuItem.setIcon(getImageUrl(item, vennConfig))

            if (sideMenuItem.isEnabled) {
                sideMenuItem.setOnClickListener {
                    // Looks the button up at click time; because buttons are appended in parent
                    // order, this equals the outer loop's index, which this name shadows.
                    val index =
                        sideMenuItems.indexOf(
                            sideMenuItem
                        )

                    selectTab(index)
                }
            }

            // Each button is followed by a 96×1 dp divider in the same layout, so layout child
            // positions are twice the parent index; use sideMenuItems, not layout positions, to
            // map buttons to indexes.
            sideMenuItems.add(sideMenuItem)
            requireView().findViewById<LinearLayout>(
                R.id.sideMenuLayout
            ).addView(sideMenuItem)
            requireView().findViewById<LinearLayout>(
                R.id.sideMenuLayout
            ).addView(
                View(requireContext()).apply {
                    setBackgroundColor(
                        requireContext().getColor(
                            R.color.superLightGrey
                        )
                    )
                },
                ViewGroup.LayoutParams(
                    dpToPx(96),
                    dpToPx(1)
                )
            )
        }

        // Index 0 is treated as no explicit choice: the first enabled button of the side menu
        // is selected instead.
        if (startTabIndex == 0) {
            var selectedChildIndex = -1

            // Select the first enabled button of the side menu
            sideMenuItems.forEachIndexed { index, _ ->
                val childView =
                    sideMenuItems[index]

                if (selectedChildIndex == -1 && childView.isEnabled) {
                    selectedChildIndex = index
                    // return@forEachIndexed only skips to the next item and does not end the loop;
                    // the selectedChildIndex == -1 check keeps later enabled buttons from
                    // replacing the first. For example, enabled flags [false, true, true] give 1.
                    return@forEachIndexed
                }
            }

            selectTab(selectedChildIndex)
        }
        else {
            // A nonzero start index is used as given, even when that parent's button is disabled.
            selectTab(startTabIndex)
        }
    }

    /**
     * Marks only the button at tabIndex as selected, then rebuilds the secondary pane from
     * scratch. tabIndex must be valid for both sideMenuItems and categoryMenu.parents, which share
     * their order.
     */
    private fun selectTab(tabIndex: Int) {
        sideMenuItems.forEach {
            it.setIsSelected(false)
        }

        sideMenuItems[tabIndex].setIsSelected(true)

        expandableMenus.clear()

        requireView().findViewById<LinearLayout>(
            R.id.secondaryMenuLayout
        ).removeAllViews()

        val category =
            vennConfig.info.categoryMenu.parents[tabIndex]
                ?: return

        var subCategories =
            vennConfig.info.categoryMenu.children.filter { it.parentId == category.id }

        // A child becomes an expandable row if any subChildren entry has its id as parentId, and a
        // plain clickable row otherwise.
        subCategories.forEachIndexed { index, item ->
            val childCategories =
                vennConfig.info.categoryMenu.subChildren
                    .filter {
                        it.parentId == item.id
                    }

            if (childCategories.isNotEmpty()) {
                val expandableView =
                    ExpandableRowView(requireContext(), null, 0, 0, 12)

                expandableView.setTitle(item.title)

                expandableView.setTextSize(14f)

                expandableView.setHeight(
                    dpToPx(72)
                )

                val subCategoryLayout =
                    CategoryColumnsLayout(
                        requireContext()
                    )

                // The inner index and item shadow the outer ones; this index decides the grid
                // column and the outer one decides the divider.
                childCategories.forEachIndexed { index, item ->
                    val subCategoryView =
                        CategoryCellView(
                            subCategoryLayout.context
                        )

                    subCategoryView.findViewById<TextView>(R.id.titleTextView).text =
                        item.title

                    ImageViewLoader.loadUrl(
                        subCategoryView.findViewById<SimpleDraweeView>(R.id.imageView),
                        getImageUrl(item, subCategoryView.vennConfig),
                        400, null, 4
                    )

                    subCategoryView.findViewById<ConstraintLayout>(R.id.clickableLayout).setOnClickListener(
                        CategoryCellClickListener(subCategoryView, item)
                    )

                    // Scales the image's height inside the cell; the multiplier falls back to 1.0
                    // when the config gives none.
                    subCategoryView.findViewById<ConstraintLayout>(R.id.clickableLayout).setHeightMultiplier(
                        R.id.imageView,
                        subCategoryView.vennConfig.info.categoryImageHeightMultiplier ?: 1.0
                    )

                    val layoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )

                    layoutParams.topMargin =
                        dpToPx(8)
                    layoutParams.marginStart =
                        dpToPx(8)
                    layoutParams.marginEnd =
                        dpToPx(8)
                    layoutParams.bottomMargin =
                        dpToPx(8)

                    // Spread the cells over the three columns
                    val subMenuColumnLayout =
                        when {
                            // Index 0 goes to column 1, 1 to column 2, 2 to column 3, 3 to column
                            // 1, 4 to column 2, 5 to column 3, 6 to column 1.
                            index % 3 == 0 -> subCategoryLayout.column1Layout
                            index % 3 == 1 -> subCategoryLayout.column2Layout
                            else -> subCategoryLayout.column3Layout
                        }

                    subMenuColumnLayout.addView(
                        subCategoryView,
                        layoutParams
                    )
                }

                expandableView.setExpandableContent(
                    subCategoryLayout
                )

                expandableMenus.add(expandableView)

                // Each row gets its own listener that holds both this fragment and the row it
                // belongs to.
                expandableView.setOnClickListener(
                    ExpandCollapseClickListener(
                        this, expandableView
                    )
                )

                requireView().findViewById<LinearLayout>(
                    R.id.secondaryMenuLayout
                ).addView(
                    expandableView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }
            else {
                val row =
                    ClickableRowView(requireContext())

                row.setTitle(item.title)

                row.setTextSize(14f)
                row.setHeight(dpToPx(72))

                // A plain row carries the child category itself to its click listener.
                row.setOnClickListener(
                    CategoryItemClickListener2(this, item)
                )

                requireView().findViewById<LinearLayout>(
                    R.id.secondaryMenuLayout
                ).addView(
                    row,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }

            // Dividers go only between rows, so three children give two lines, each inset 32 dp at
            // the start.
            if (index != subCategories.size - 1) {
                val line =
                    View(requireContext())

                line.setBackgroundColor(
                    requireContext().getColor(
                        R.color.superLightGrey
                    )
                )

                val layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dpToPx(1)
                    )

                layoutParams.marginStart =
                    dpToPx(32)

                requireView().findViewById<LinearLayout>(
                    R.id.secondaryMenuLayout
                ).addView(
                    line,
                    layoutParams
                )
            }
        }
    }

    /**
     * The screen name is set before super.onCreate and injection runs after it. If
     * getProductContextFromFragment returns null, no injection happens and the first read of
     * vennConfig in onViewCreated throws UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("discover")
        super.onCreate(savedInstanceState)
        getProductContextFromFragment(this)
            ?.injectDiscover(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.fragment_discover_split, container, false
        )
    }

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var tabNavigator: Navigator
}
