/*
 * Runs after the registration screen's sign-up succeeds and picks the next screen from the app
 * config. With business registration enabled, it opens the business details screen inside the
 * login flow; otherwise the main screen is restarted.
 */
package app.account.auth;

import com.lebs.android.R;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.homepage.Navigator;
import app.settings.AppConfig;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PostSignUpNavigationHandler implements Consumer {
    public final RegistrationFragment fragment;

    @Override
    public void accept(Object o) {
        Unit unit = (Unit) o;
        // vennConfig, analyticsService and navigator are fragment fields set outside this class,
        // and each throws here when read before it was set.
        AppConfig appConfig = this.fragment.vennConfig;
        if (appConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appConfig");
            throw null;
        } else if (appConfig.getInfo().businessRegistrationEnabled) {
            // Business accounts continue to the business details screen
            LoginRouter loginRouter = this.fragment.analyticsService;
            if (loginRouter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loginRouter");
                throw null;
            }
            BusinessRegistrationFragment businessRegistrationFragment = new BusinessRegistrationFragment();
            FragmentManager supportFragmentManager = loginRouter.activity.getSupportFragmentManager();
            FragmentTransaction bVar = supportFragmentManager.beginTransaction();
            bVar.replace(R.id.fragmentContainer, businessRegistrationFragment, null);
            // Added to the back stack, so Back from the business details screen returns to the
            // registration screen.
            bVar.addToBackStack(null);
            bVar.commit();
        } else {
            Navigator navigator = this.fragment.navigator;
            if (navigator != null) {
                // The same call ends the business step in RouterNavigationHandler, so both paths
                // finish on the main screen.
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
