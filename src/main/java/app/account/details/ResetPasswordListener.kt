/*
 * Shows the reset-password result alert on the given AccountDetailsFragment once the recovery
 * request emits its Unit.
 */
package app.account.details

import app.layout.toolbar.showFragmentAlert
import com.lebs.android.R
import io.reactivex.functions.Consumer

class ResetPasswordListener(private val fragment: AccountDetailsFragment) : Consumer<Unit> {
    override fun accept(t: Unit) {
        fragment.showFragmentAlert(R.string.reset_password, R.string.reset_password_result)
    }
}
