@file:JvmName("FragmentAlertsExt")

package app.layout.toolbar

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Kotlin callers' extension form of AlertDialogsKt.showFragmentAlert: a title and a message, both
 * string resources.
 */
fun Fragment.showFragmentAlert(@StringRes messageTitle: Int, @StringRes message: Int) {
    AlertDialogsKt.showFragmentAlert(this, messageTitle, message)
}
