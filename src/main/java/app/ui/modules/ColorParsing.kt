@file:JvmName("ColorParsing")

package app.ui.modules

import android.graphics.Color

/**
 * Kotlin form of ModuleUtilsKt.parseColorOrDefault: an unreadable or null colour string gives the
 * default, opaque black unless another is given. (The extension form is in ModuleUtilsExt.)
 */
fun parseColorOrDefault(color: String?, defaultColor: Int = Color.BLACK): Int =
    ModuleUtilsKt.parseColorOrDefault(color, defaultColor)
