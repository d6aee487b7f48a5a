/*
 * Runs when login succeeds: it stops the login button's loading state and then chooses where to go
 * by the fragment's screen type.
 */
package app.account.auth;

import android.view.View;

import com.lebs.android.R;
import com.dorravex.android.ui.common.widget.VennButton;

import app.homepage.MainActivityRouter;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LoginSuccessHandler implements Consumer {
    public final LoginFragment loginFragment;

    @Override
    public void accept(Object o) {
        Unit unit = (Unit) o;
        View view = this.loginFragment.getView();
        ((VennButton) (view == null ? null : view.findViewById(R.id.logInButton))).setIsLoadingSafely(false);
        LoginFragment loginFragment2 = this.loginFragment;
        LoginFragment.LoginScreenType screenType = loginFragment2.getLoginScreenType();
        // AppLogin restarts the main screen through the fragment's router. AccountLogin keeps the
        // current main screen and asks mainScreensRouter to show the fragment for the login
        // screen's toolbar type. Any other type leaves navigation as it is.
        switch (screenType) {
            case AppLogin:
                this.loginFragment.getRouter().restartMain();
                break;
            case AccountLogin: {
                LoginFragment loginFragment3 = this.loginFragment;
                MainActivityRouter mainActivityRouter = loginFragment3.mainScreensRouter;
                // mainScreensRouter is set on the fragment outside this class, and if it was never
                // set this throws instead of navigating.
                if (mainActivityRouter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainScreensRouter");
                    throw null;
                }
                mainActivityRouter.showToolbarFragment(loginFragment3.getToolbarType());
                break;
            }
            default:
                break;
        }
    }

    public LoginSuccessHandler(LoginFragment loginFragment2) {
        this.loginFragment = loginFragment2;
    }
}
