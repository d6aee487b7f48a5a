@file:JvmName("TextViewKt")

package app.ui.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.filters.ui.LabelStyles
import app.ui.modules.parseColorOrDefault
import com.dorravex.model.config.theme.brands.LabelTheme
import java.util.Locale

/**
 * A row of a label styled from the theme, then labelContent after it (nothing by default). The
 * label takes the row's free width. With onClick the whole row is clickable. The theme's border
 * wraps the row, its background colour lies under it (rounded by the border's corner radius, in
 * percent), and its padding comes last; fieldModifier receives that finished chain. The text is
 * upper-cased, by the device locale, only when the theme's text style says capitalise: true.
 */
@Composable
fun ThemedTextView(
    modifier: Modifier = Modifier,
    text: String,
    themeData: LabelTheme?,
    labelContent: @Composable () -> Unit = {},
    onClick: (() -> Unit)? = null,
    fieldModifier: Modifier.() -> Modifier = { this }
) {
    val clickableModifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier
    var styledModifier = LabelStyles.withBorder(clickableModifier, themeData?.borderStyle)
    val backgroundColor = themeData?.backgroundColor
    if (backgroundColor != null) {
        val cornerRadius = themeData.borderStyle?.cornerRadius
        val shape = if (cornerRadius != null) RoundedCornerShape(cornerRadius) else RectangleShape
        styledModifier = styledModifier.background(Color(parseColorOrDefault(backgroundColor)), shape)
    }
    val rowModifier = LabelStyles.withPadding(styledModifier, themeData?.padding).fieldModifier()
    Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
        val displayText = if (themeData?.textStyle?.capitalise == true) text.uppercase(Locale.getDefault()) else text
        Text(text = displayText, modifier = Modifier.weight(1f), style = LabelStyles.toTextStyle(themeData))
        labelContent()
    }
}

/**
 * The names the account screens use.
 */
@Composable
fun VennTextView(
    modifier: Modifier = Modifier,
    text: String,
    themeData: LabelTheme?,
    labelContent: @Composable () -> Unit = {},
    onClick: (() -> Unit)? = null,
    fieldModifier: Modifier.() -> Modifier = { this }
) = ThemedTextView(modifier, text, themeData, labelContent, onClick, fieldModifier)

@Composable
fun StyledTextView(
    modifier: Modifier = Modifier,
    text: String,
    themeData: LabelTheme?,
    labelContent: @Composable () -> Unit = {},
    onClick: (() -> Unit)? = null,
    fieldModifier: Modifier.() -> Modifier = { this }
) = ThemedTextView(modifier, text, themeData, labelContent, onClick, fieldModifier)
