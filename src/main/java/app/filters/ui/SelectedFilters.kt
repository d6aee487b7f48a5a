@file:JvmName("SelectedFiltersKt")

package app.filters.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.filter.state.FilterGroupValueState
import app.theme.ThemeLocals
import app.ui.modules.parseColorOrDefault
import com.dorravex.model.config.ActiveFiltersStackTheme
import com.lebs.android.R

/**
 * Horizontal lazy row of active-filter chips themed from the filters theme's active filters stack.
 * Tapping a chip hands its value to onRemove.
 */
@Composable
fun selectedFilters(
    list: List<FilterGroupValueState>,
    modifier: Modifier = Modifier,
    onRemove: (FilterGroupValueState) -> Unit
) {
    // A null filters or activeFiltersStack theme reaches every chip as null, and each chip then
    // uses its own fallbacks.
    val stackTheme = ThemeLocals.theme.current.filtersTheme?.activeFiltersStack
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // One item per entry, so an empty list gives an empty row.
        items(list.size) { index ->
            ActiveFilterRow(stackTheme, list, onRemove, index)
        }
    }
}

/**
 * One active-filter chip, with a remove icon when the value can be removed, its label, and a gap
 * after every chip but the last.
 */
@Composable
private fun ActiveFilterRow(
    theme: ActiveFiltersStackTheme?,
    items: List<FilterGroupValueState>,
    onItemClicked: (FilterGroupValueState) -> Unit,
    index: Int
) {
    val activeFilter = theme?.activeFilter
    // A missing stack theme, activeFilter or backgroundColor gives a transparent background.
    val background = activeFilter?.backgroundColor?.let { Color(parseColorOrDefault(it)) } ?: Color.Transparent
    // The corner radius (in dp) comes from the border style; without one the chip is a
    // rectangle.
    val shape = activeFilter?.borderStyle?.cornerRadius?.let { RoundedCornerShape(it.dp) } ?: RectangleShape
    // The chain is background, then border, then clickable, then padding. The border is drawn
    // inside the clickable area.
    val rowModifier = LabelStyles.withPadding(
        LabelStyles.withBorder(Modifier.background(background, shape), activeFilter?.borderStyle)
            .clickable { onItemClicked(items[index]) },
        activeFilter?.label?.padding
    )
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only removable values get the cross icon and the spacer after it.
        if (items[index].canBeRemoved) {
            // The icon tint reuses the border colour and falls back to black when none is set.
            val tint = activeFilter?.borderStyle?.color?.let { Color(parseColorOrDefault(it)) } ?: Color.Black
            Icon(painterResource(R.drawable.out_of_stock_cross_small), "", Modifier.size(6.dp), tint = tint)
            // An 8-wide gap on each side and none above or below.
            Spacer(Modifier.padding(horizontal = 8.dp, vertical = 0.dp))
        }
        Text(toLabel(items[index].label), style = LabelStyles.toTextStyle(activeFilter?.label))
    }
    // Gap after every chip but the last: with 3 items, indices 0 and 1 get one and 2 does not.
    // Only a null stack theme gives the 8 fallback.
    if (index != items.size - 1) {
        Spacer(Modifier.padding(start = (theme?.horizontalSpacing ?: 8).dp))
    }
}
