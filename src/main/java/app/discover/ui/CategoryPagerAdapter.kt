/*
 * Shows one page per parent category of the configured menu, picking each page's fragment by how
 * many children point at that parent. A parent with no children opens product results for itself,
 * one with exactly one child jumps straight to that child's results, and one with more opens a
 * CategoriesFragment that is given the tab index. getItem, getCount and getPageTitle all read the
 * same parents list, so page positions and titles line up.
 */
package app.discover.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.productresults.ProductResultsFragment
import app.settings.AppConfig as VennConfig

class CategoryPagerAdapter(
    fragmentManager: FragmentManager,
    private val vennConfig: VennConfig
) : FragmentPagerAdapter(fragmentManager) {

    override fun getItem(i: Int): Fragment {
        // List indexing throws IndexOutOfBoundsException if i is outside parents; the pager only
        // asks for positions below getCount().
        var item = vennConfig.info.categoryMenu.parents[i]
        val subCategories = vennConfig.info.categoryMenu.children.filter { it.parentId == item.id }

        return when {
            subCategories.isEmpty() -> ProductResultsFragment.newInstance(item.id)
            // With a single child the parent level is skipped, so the child's id is passed rather
            // than the parent's.
            subCategories.size == 1 -> ProductResultsFragment.newInstance(subCategories.single().id)
            else -> CategoriesFragment().apply {
                arguments = bundleOf("BUNDLE_TAB_INDEX" to i)
            }
        }
    }

    override fun getCount(): Int = vennConfig.info.categoryMenu.parents.size

    override fun getPageTitle(position: Int): CharSequence {
        // shopNavTabBarTitlesCapitalised is nullable here; null counts as false.
        return if (vennConfig.theme.shopNavTabBarTitlesCapitalised == true) {
            vennConfig.info.categoryMenu.parents[position].title.uppercase(java.util.Locale.getDefault())
        }
        else {
            vennConfig.info.categoryMenu.parents[position].title
        }
    }
}
