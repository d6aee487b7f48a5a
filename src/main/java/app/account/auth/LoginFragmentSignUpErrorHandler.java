/*
 * Handles a failed sign-up started from the login screen. The sign-up button's loading state is
 * cleared so it can be pressed again, and an alert asks the user to check their sign-up details.
 * The error is not logged.
 */
package app.account.auth;

import android.view.View;

import com.lebs.android.R;
import com.dorravex.android.ui.common.widget.VennButton;

import app.layout.toolbar.AlertDialogsKt;
import io.reactivex.functions.Consumer;

public final class LoginFragmentSignUpErrorHandler implements Consumer {
    public final LoginFragment loginFragment;

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        View view = this.loginFragment.getView();
        ((VennButton) (view == null ? null : view.findViewById(R.id.signUpButton))).setIsLoadingSafely(false);
        AlertDialogsKt.showAlert(this.loginFragment, R.string.sign_up_error, R.string.check_signup_details);
    }

    public LoginFragmentSignUpErrorHandler(LoginFragment loginFragment2) {
        this.loginFragment = loginFragment2;
    }
}
