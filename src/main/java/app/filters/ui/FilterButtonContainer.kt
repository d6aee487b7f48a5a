@file:JvmName("FilterButtonContainerKt")

package app.filters.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.ThemeLocals
import com.dorravex.model.config.theme.brands.LabelTheme
import com.lebs.android.R

/**
 * The reset button (a quarter of the width) and the apply button (the other three quarters) side
 * by side, both the full height, each styled from its label in the filters theme's buttons.
 */
@Composable
fun FilterButtonContainer(
    onApply: () -> Unit,
    onClear: () -> Unit,
    modifier: Modifier = Modifier
) {
    // If either the filters or the buttons level is missing, every label lookup below yields null.
    val theme = ThemeLocals.theme.current.filtersTheme?.buttons
    Row(modifier = modifier) {
        FilterButton(onClear, Modifier.weight(0.25f).fillMaxHeight(), theme?.reset, R.string.reset)
        FilterButton(onApply, Modifier.weight(0.75f).fillMaxHeight(), theme?.apply, R.string.apply_filter)
    }
}

/**
 * A text button: padding, then background colour, then border, each from the label theme (null
 * when missing), and the text styled by it.
 */
@Composable
private fun FilterButton(onClick: () -> Unit, modifier: Modifier, labelTheme: LabelTheme?, text: Int) {
    TextButton(
        onClick = onClick,
        modifier = LabelStyles.withBorder(
            LabelStyles.withColor(LabelStyles.withPadding(modifier, labelTheme?.padding), labelTheme?.backgroundColor),
            labelTheme?.borderStyle
        )
    ) {
        Text(stringResource(text), style = LabelStyles.toTextStyle(labelTheme))
    }
}
