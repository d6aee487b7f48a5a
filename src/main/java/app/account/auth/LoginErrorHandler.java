/*
 * Handles a failed login. The error itself is dropped, the login button's loading state is turned
 * off so the user can try again, and an alert asks them to check their login details.
 */
package app.account.auth;

import android.view.View;

import com.lebs.android.R;
import com.dorravex.android.ui.common.widget.VennButton;

import app.layout.toolbar.AlertDialogsKt;
import io.reactivex.functions.Consumer;

public final class LoginErrorHandler implements Consumer {
    public final LoginFragment loginFragment;

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        View view = this.loginFragment.getView();
        ((VennButton) (view == null ? null : view.findViewById(R.id.logInButton))).setIsLoadingSafely(false);
        AlertDialogsKt.showAlert(this.loginFragment, R.string.login_error, R.string.check_login_details);
    }

    public LoginErrorHandler(LoginFragment loginFragment2) {
        this.loginFragment = loginFragment2;
    }
}
