@file:JvmName("EditTextExt")

package app.ui

import android.widget.EditText

/** The field's text with surrounding blanks removed. */
fun EditText.textAsString(): String = text.toString().trim()

/** The same trimmed text, read as a property. */
val EditText.trimmedText: String
    get() = textAsString()

/** The same trimmed text, under the name the checkout screens call. */
fun EditText.textOf(): String = textAsString()

/** The property form of textOf(). */
val EditText.textOf: String
    get() = textAsString()
