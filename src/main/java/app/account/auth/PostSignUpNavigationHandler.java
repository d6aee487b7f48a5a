package app.account.auth;

import com.lebs.android.R;

import w.n.b.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import app.homepage.Navigator;
import app.platform.core.AppConfig;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * After customer sign-up, goes to the business details screen when business registration is
 * enabled in the app config. Otherwise it restarts the main screen.
 */
public final class PostSignUpNavigationHandler implements Consumer {
    public final RegistrationFragment fragment;

    @Override
    public void accept(Object o) {
        Unit unit = (Unit) o;
        AppConfig appConfig = this.fragment.appConfig;
        if (appConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appConfig");
            throw null;
        } else if (appConfig.getInfo().businessRegistrationEnabled) {
            // Business accounts continue to the business details screen
            LoginRouter loginRouter = this.fragment.loginRouter;
            if (loginRouter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loginRouter");
                throw null;
            }
            // Built through the login router's activity, using the same fragmentContainer and
            // transaction steps as LoginRouter.showLogin.
            BusinessRegistrationFragment businessRegistrationFragment = new BusinessRegistrationFragment();
            FragmentManager supportFragmentManager = loginRouter.activity.getSupportFragmentManager();
            BackStackRecord bVar = new BackStackRecord(supportFragmentManager);
            bVar.h(R.id.fragmentContainer, businessRegistrationFragment, null);
            bVar.c(null);
            bVar.d();
        } else {
            Navigator navigator = this.fragment.router;
            if (navigator != null) {
                navigator.restartMain();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("router");
                throw null;
            }
        }
    }

    public PostSignUpNavigationHandler(RegistrationFragment registrationFragment) {
        this.fragment = registrationFragment;
    }
}
