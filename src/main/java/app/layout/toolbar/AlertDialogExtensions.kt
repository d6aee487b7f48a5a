package app.layout.toolbar

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Extension forms of the AlertDialogsKt helpers for Kotlin callers. Without an action, OK only
 * dismisses the dialog.
 */
fun Activity.showAlertWithDefault(title: Int, message: Int, action: () -> Unit = {}) {
    AlertDialogsKt.showAlert(this, title, message, action)
}

fun Fragment.showFragmentAlert(messageTitle: Int, message: Int) {
    AlertDialogsKt.showFragmentAlert(this, messageTitle, message)
}
