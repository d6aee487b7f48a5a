package app.filters.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.product.config.image.ImageAlignment
import app.ui.modules.parseColorOrDefault
import com.dorravex.model.config.theme.brands.BorderStyle
import com.dorravex.model.config.theme.brands.LabelTheme
import com.dorravex.model.config.theme.brands.VennPadding
import com.lebs.android.R
import java.util.Locale

/**
 * Style helpers that turn theme config into text styles and modifiers; a null config leaves
 * defaults or the modifier unchanged.
 */
object LabelStyles {

    // Each family pairs a font resource with a weight and style. Both families use the same
    // five pairs, so the weights chosen in toTextStyle find a face in either family.
    @JvmField
    val primaryFontFamily: FontFamily = FontFamily(
        Font(R.font.bold, FontWeight.Bold, FontStyle.Normal),
        Font(R.font.italic, FontWeight.Normal, FontStyle.Italic),
        Font(R.font.light, FontWeight.Light, FontStyle.Normal),
        Font(R.font.medium, FontWeight.Medium, FontStyle.Normal),
        Font(R.font.regular, FontWeight.Normal, FontStyle.Normal)
    )

    @JvmField
    val secondaryFontFamily: FontFamily = FontFamily(
        Font(R.font.secondary_bold, FontWeight.Bold, FontStyle.Normal),
        Font(R.font.secondary_italic, FontWeight.Normal, FontStyle.Italic),
        Font(R.font.secondary_light, FontWeight.Light, FontStyle.Normal),
        Font(R.font.secondary_medium, FontWeight.Medium, FontStyle.Normal),
        Font(R.font.secondary_regular, FontWeight.Normal, FontStyle.Normal)
    )

    /**
     * The label's text style: colour (black when none), size in sp (0 when none), weight and
     * style from the font name, the secondary family when the name contains "secondary", and the
     * alignment.
     */
    @JvmStatic
    fun toTextStyle(labelTheme: LabelTheme?): TextStyle {
        // A null labelTheme or an alignment not listed below leaves textAlign null.
        val textAlign = when (labelTheme?.textAlignment) {
            ImageAlignment.center -> TextAlign.Center
            ImageAlignment.end -> TextAlign.End
            ImageAlignment.start -> TextAlign.Start
            else -> null
        }
        val textStyle = labelTheme?.textStyle
        val fontStyle = textStyle?.fontStyle
        // A null or non-secondary fontStyle keeps the primary family.
        val fontFamily = if (fontStyle?.contains("secondary", ignoreCase = true) == true) secondaryFontFamily else primaryFontFamily
        val color = textStyle?.textColor?.let { Color(parseColorOrDefault(it)) } ?: Color.Black
        // Lowercasing with a fixed locale keeps the match below working in every device locale;
        // under a Turkish locale "ITALIC" and "LIGHT" would lowercase to a dotless i and miss
        // their cases.
        val fontName = fontStyle?.lowercase(Locale.UK)
        // These weights must stay in step with the pairs of the font families. Italic has no
        // case here, so "italic" and "secondaryitalic" get the normal weight, the weight the
        // italic face is registered with.
        val fontWeight = when (fontName) {
            "secondarymedium", "medium" -> FontWeight.Medium
            "secondarylight", "light" -> FontWeight.Light
            "secondarybold", "bold" -> FontWeight.Bold
            else -> FontWeight.Normal
        }
        // Only the two italic names give the italic style; every other name, including null, stays
        // normal.
        val textFontStyle = if (fontName == "italic" || fontName == "secondaryitalic") FontStyle.Italic else FontStyle.Normal
        // A missing fontSize still yields a size, built from 0.
        val size = (textStyle?.fontSize ?: 0).sp
        return TextStyle(
            color = color,
            fontSize = size,
            fontWeight = fontWeight,
            fontStyle = textFontStyle,
            fontFamily = fontFamily,
            textAlign = textAlign ?: TextAlign.Unspecified
        )
    }

    /**
     * The colour as a rectangular background; a null color returns the modifier unchanged.
     */
    @JvmStatic
    fun withColor(modifier: Modifier, color: String?): Modifier =
        if (color == null) modifier else modifier.background(Color(parseColorOrDefault(color)), RectangleShape)

    /**
     * A null borderStyle adds no border. Inside it, a missing width gives 0 and a missing color
     * gives transparent; a corner radius (in dp, the same on all four corners) rounds it.
     */
    @JvmStatic
    fun withBorder(modifier: Modifier, borderStyle: BorderStyle?): Modifier {
        if (borderStyle == null) {
            return modifier
        }
        val width = (borderStyle.width ?: 0).dp
        val color = borderStyle.color?.let { Color(parseColorOrDefault(it)) } ?: Color.Transparent
        val shape = borderStyle.cornerRadius?.let { RoundedCornerShape(it.dp) } ?: RectangleShape
        return modifier.border(width, color, shape)
    }

    /**
     * A null vennPadding or a missing side gives 0 for that side.
     */
    @JvmStatic
    fun withPadding(modifier: Modifier, vennPadding: VennPadding?): Modifier =
        modifier.padding(
            start = (vennPadding?.left ?: 0).dp,
            top = (vennPadding?.top ?: 0).dp,
            end = (vennPadding?.right ?: 0).dp,
            bottom = (vennPadding?.bottom ?: 0).dp
        )
}
