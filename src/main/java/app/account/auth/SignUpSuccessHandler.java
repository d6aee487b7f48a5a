/*
 * Runs when sign-up from the login screen succeeds: it clears the sign-up button's loading state,
 * then calls performLogin on the fragment so the flow continues into login.
 */
package app.account.auth;

import android.view.View;

import com.lebs.android.R;
import com.dorravex.android.ui.common.widget.VennButton;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

public final class SignUpSuccessHandler implements Consumer {
    public final LoginFragment loginFragment;

    @Override
    public void accept(Object o) {
        Unit unit = (Unit) o;
        View view = this.loginFragment.getView();
        ((VennButton) (view == null ? null : view.findViewById(R.id.signUpButton))).setIsLoadingSafely(false);
        this.loginFragment.performLogin();
    }

    public SignUpSuccessHandler(LoginFragment loginFragment2) {
        this.loginFragment = loginFragment2;
    }
}
