@file:JvmName("AlertDialogHostForm")

package app.layout.toolbar

import android.app.Activity

/**
 * The form of showAlertWithDefault that takes the host activity as its first argument. Without an
 * action, OK only dismisses the dialog.
 */
fun showAlertWithDefault(activity: Activity, title: Int, message: Int, action: () -> Unit = {}) {
    AlertDialogsKt.showAlert(activity, title, message, action)
}
