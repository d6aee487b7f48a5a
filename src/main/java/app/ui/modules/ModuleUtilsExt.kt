@file:JvmName("ModuleUtilsExt")

package app.ui.modules

import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

/**
 * Kotlin callers' extension forms of the ModuleUtilsKt helpers, and the colour parsing they build
 * on.
 */
fun String.isValidEmail(): Boolean = ModuleUtilsKt.isValidEmail(this)

/** Parses a hex colour such as "#FF0000" ("clear" is transparent); opaque black when unreadable. */
fun String?.colorOrDefault(): Int = ModuleUtilsKt.parseColorOrDefault(this, Color.BLACK)

/** The same parse, under the name the ModuleUtilsKt helper has. */
fun String?.parseColorOrDefault(): Int = colorOrDefault()

/** Parses a hex colour; throws IllegalArgumentException when it cannot be read. */
fun String.parseColor(): Int = Color.parseColor(this)

/** A filter that tints an image with the parsed colour. */
fun String.parseColorFilter(): ColorFilter = PorterDuffColorFilter(parseColor(), PorterDuff.Mode.SRC_IN)

/** The call form of the same parse: a missing or unreadable colour becomes opaque black. */
@JvmName("parseColorOf")
fun parseColor(color: String?): Int = ModuleUtilsKt.parseColorOrDefault(color, Color.BLACK)
