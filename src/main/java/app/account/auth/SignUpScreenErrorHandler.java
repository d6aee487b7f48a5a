/*
 * Handles a failed sign-up on the registration screen. The error is logged, the continue button's
 * loading state is cleared so it can be pressed again, and an alert asks the user to check their
 * details.
 */
package app.account.auth;

import android.view.View;

import com.lebs.android.R;
import com.dorravex.android.ui.common.widget.VennButton;

import app.layout.toolbar.AlertDialogsKt;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class SignUpScreenErrorHandler implements Consumer {
    public final RegistrationFragment fragment;

    @Override
    public void accept(Object o) {
        Timber.e((Throwable) o);
        View view = this.fragment.getView();
        ((VennButton) (view == null ? null : view.findViewById(R.id.continueButton))).setIsLoadingSafely(false);
        AlertDialogsKt.showAlert(this.fragment, R.string.sign_up_error, R.string.check_signup_details);
    }

    public SignUpScreenErrorHandler(RegistrationFragment registrationFragment) {
        this.fragment = registrationFragment;
    }
}
