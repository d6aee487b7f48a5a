@file:JvmName("FiltersSplitViewKt")

package app.filters.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.filter.state.FilterGroupState
import app.filter.state.FilterGroupValueState
import app.theme.ThemeLocals
import app.ui.modules.parseColorOrDefault
import com.dorravex.model.config.FiltersTheme
import com.dorravex.model.config.theme.brands.LabelTheme
import com.dorravex.model.config.theme.brands.ListCellTheme

/**
 * Draws the top and bottom edges of the split view. Both lines span the full width; no vertical
 * edge is drawn.
 */
private val FiltersSplitViewBorder = GenericShape { size, _ ->
    moveTo(0f, 0f)
    lineTo(size.width, 0f)
    moveTo(0f, size.height)
    lineTo(size.width, size.height)
}

/**
 * A group cell's border: the right edge unless selected, the top edge, and the bottom edge for the
 * last cell only, so neighbouring cells do not draw it twice.
 */
private fun GroupBorderDrawer(groups: List<FilterGroupState>, index: Int) = GenericShape { size, _ ->
    if (!groups[index].isSelected) {
        moveTo(size.width, 0f)
        lineTo(size.width, size.height)
    }
    moveTo(0f, 0f)
    lineTo(size.width, 0f)
    moveTo(0f, size.height)
    if (index == groups.size - 1) {
        lineTo(size.width, size.height)
    }
}

/**
 * Places the group list and the selected group's values side by side in a row bordered 1 dp in
 * #C4C4C4 at top and bottom.
 */
@Composable
fun FiltersSplitView(
    filterGroupState: List<FilterGroupState>,
    onGroupClicked: (FilterGroupState) -> Unit,
    onFilterValueClicked: (FilterGroupState, FilterGroupValueState) -> Unit,
    modifier: Modifier = Modifier
) {
    val filtersTheme = ThemeLocals.theme.current.filtersTheme
    Row(modifier = modifier.border(1.dp, Color(parseColorOrDefault("#C4C4C4")), FiltersSplitViewBorder)) {
        LazyColumn {
            // One item per group. An empty list gives an empty column.
            items(filterGroupState.size) { index ->
                GroupItemContent(filtersTheme, filterGroupState, onGroupClicked, index)
            }
        }
        LazyColumn(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {
            // Groups are scanned in order and the first selected one is used. Any later selected
            // groups are ignored. If no group is selected the column stays empty.
            val group = filterGroupState.firstOrNull { it.isSelected } ?: return@LazyColumn
            val values = group.valueStates
            items(values.size) { index ->
                FilterListItem(filtersTheme, values, onFilterValueClicked, group, index)
            }
        }
    }
}

/**
 * The group at index as a clickable label 30% of the row wide, bordered 2 dp in #C4C4C4 and styled
 * by filtersTheme.masterList.cell for its selection state.
 */
@Composable
private fun GroupItemContent(
    filtersTheme: FiltersTheme?,
    groups: List<FilterGroupState>,
    onGroupClicked: (FilterGroupState) -> Unit,
    index: Int
) {
    // A null filtersTheme, masterList, cell or cell state leaves the label theme null.
    val labelTheme = filtersTheme?.masterList?.cell?.let { labelTheme(it, groups[index].isSelected) }
    Text(
        groups[index].label,
        // The click reads the list when it runs, so it reports this row's group.
        modifier = LabelStyles.withPadding(
            Modifier.fillMaxWidth(0.3f)
                .clickable { onGroupClicked(groups[index]) }
                .border(2.dp, Color(parseColorOrDefault("#C4C4C4")), GroupBorderDrawer(groups, index)),
            labelTheme?.padding
        ),
        style = LabelStyles.toTextStyle(labelTheme)
    )
}

/**
 * One checkbox row of the detail list for values[index], styled by the detail list cell theme
 * for its selection state. A click hands the owning group and the value on.
 */
@Composable
private fun FilterListItem(
    theme: FiltersTheme?,
    items: List<FilterGroupValueState>,
    onItemClicked: (FilterGroupState, FilterGroupValueState) -> Unit,
    selectedGroup: FilterGroupState,
    index: Int
) {
    val cell = theme?.detailList?.cell
    val isSelected = items[index].isSelected
    // The icon theme follows the value's selection: selected cell when selected, unselected cell
    // otherwise.
    val iconTheme = if (isSelected) cell?.selected?.icon else cell?.unselected?.icon
    val labelTheme = cell?.let { labelTheme(it, isSelected) }
    FilterCheckbox(
        // Padding wraps the clickable modifier, so it sits outside it in the chain.
        modifier = LabelStyles.withPadding(
            Modifier.fillMaxWidth().clickable { onItemClicked(selectedGroup, items[index]) },
            labelTheme?.padding
        ),
        textStyle = LabelStyles.toTextStyle(labelTheme),
        checked = isSelected,
        label = toLabel(items[index].label),
        checkboxTheme = iconTheme
    )
}

/**
 * Picks the label theme of the selected or unselected cell state. A missing cell state gives
 * null instead of failing.
 */
fun labelTheme(listCellTheme: ListCellTheme, selected: Boolean): LabelTheme? =
    (if (selected) listCellTheme.selected else listCellTheme.unselected)?.label
