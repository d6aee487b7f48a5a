/*
 * Draws one filter value as a checkbox and its label. FilterListItem passes in the detail list
 * cell's icon theme for the row's selection state. Each missing theme entry falls back to a fixed
 * default, so a null theme still draws a plain bordered box.
 */
@file:JvmName("FilterCheckboxKt")

package app.filters.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.modules.parseColorOrDefault
import com.dorravex.model.config.theme.brands.ListCellIconTheme
import com.lebs.android.R

/**
 * A 14 dp square box, bordered and filled from the checkbox theme, holding the check mark when
 * checked, followed by the label 16 dp after it.
 */
@Composable
fun FilterCheckbox(
    modifier: Modifier = Modifier,
    textStyle: TextStyle,
    checked: Boolean,
    label: String,
    checkboxTheme: ListCellIconTheme? = null
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        val border = checkboxTheme?.border
        // Without a border or a width, 0.5 is used; without a colour, #969696; without a corner
        // radius, 4 (percent).
        val borderWidth = border?.width?.toFloat()?.dp ?: 0.5.dp
        val borderColor = Color(parseColorOrDefault(border?.color ?: "#969696"))
        // The radius is passed as an Int, so RoundedCornerShape reads it as a percentage of the
        // box size, not as dp.
        val cornerRadius = border?.cornerRadius ?: 4
        // A themed background is used whether or not the box is checked; only without one does
        // checking change the fill.
        val backgroundColor = checkboxTheme?.backgroundColor ?: if (checked) "#FBF8F4" else "#00000000"
        // Size and border come first, then the fill, then the inner padding, so the fill covers
        // the whole 14 dp box and the mark is inset 2 dp at the sides and 4 dp at top and bottom.
        Box(
            modifier = LabelStyles.withColor(
                Modifier.size(14.dp).border(borderWidth, borderColor, RoundedCornerShape(cornerRadius)),
                backgroundColor
            ).padding(horizontal = 2.dp, vertical = 4.dp)
        ) {
            if (checked) {
                // The mark's tint is the theme's colour, or #AF853C when there is none.
                Icon(
                    painterResource(R.drawable.ic_checbox_mark),
                    "",
                    Modifier.size(10.dp),
                    tint = Color(parseColorOrDefault(checkboxTheme?.color ?: "#AF853C"))
                )
            }
        }
        Text(label, Modifier.padding(start = 16.dp), style = textStyle)
    }
}
