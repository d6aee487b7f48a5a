@file:JvmName("TextFieldKt")

package app.ui.textfield

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.VisualTransformation
import app.filters.ui.LabelStyles
import com.dorravex.model.config.theme.brands.LabelTheme
import com.dorravex.model.config.theme.brands.TextFieldTheme

/**
 * A text field styled from the theme: the enabled or disabled sub-theme gives the text style,
 * border, background and padding; in the error state the border takes the sub-theme's error
 * colour. fieldModifier receives the finished modifier chain of the field. An error text, styled
 * with the sub-theme's errorTextStyle, shows under the field whenever errorString is set, even
 * when isError is false. editable makes the field a single line.
 */
@Composable
fun ThemedTextField(
    modifier: Modifier = Modifier,
    fieldModifier: Modifier.() -> Modifier = { this },
    enabled: Boolean = true,
    editable: Boolean = true,
    isError: Boolean = false,
    errorString: String? = null,
    fontId: FontFamily? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    value: String,
    themeData: TextFieldTheme?,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onValueChanged: (String) -> Unit
) {
    val themeSettings = if (enabled) themeData?.enabled else themeData?.disabled
    // With no base border the border stays null, even in the error state.
    val border = if (isError) {
        themeSettings?.borderStyle?.copy(color = themeSettings.errorColor)
    } else {
        themeSettings?.borderStyle
    }
    Column(modifier = modifier) {
        val baseTextStyle = LabelStyles.toTextStyle(LabelTheme(textStyle = themeSettings?.textStyle))
        // Only a given fontId changes the themed style.
        val textStyle = if (fontId == null) baseTextStyle else baseTextStyle.copy(fontFamily = fontId)
        // Border first, then background, then padding.
        val fieldModifiers = LabelStyles.withPadding(
            LabelStyles.withColor(
                LabelStyles.withBorder(Modifier.fillMaxWidth(), border),
                themeSettings?.backgroundColor
            ),
            themeSettings?.padding
        ).fieldModifier()
        BasicTextField(
            value = value,
            onValueChange = onValueChanged,
            modifier = fieldModifiers,
            enabled = enabled,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            singleLine = editable,
            visualTransformation = visualTransformation
        )
        if (errorString != null) {
            ThemedTextView(text = errorString, themeData = LabelTheme(textStyle = themeSettings?.errorTextStyle))
        }
    }
}

/**
 * The name the account details fields use.
 */
@Composable
fun TextField(
    modifier: Modifier = Modifier,
    fieldModifier: Modifier.() -> Modifier = { this },
    enabled: Boolean = true,
    editable: Boolean = true,
    isError: Boolean = false,
    errorString: String? = null,
    fontId: FontFamily? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    value: String,
    themeData: TextFieldTheme?,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onValueChanged: (String) -> Unit
) = ThemedTextField(
    modifier, fieldModifier, enabled, editable, isError, errorString, fontId, visualTransformation, value,
    themeData, keyboardOptions, onValueChanged
)
