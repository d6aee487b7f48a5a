package app.account.auth;

import com.dorravex.android.ui.login.LocationPickerActivity;
import com.lebs.android.R;

import android.content.Intent;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base.BaseActivity;
import app.account.ToolbarStyle;
import app.homepage.Navigator;
import app.settings.AppConfig;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the login screen inside the activity's fragmentContainer.
 */
public final class LoginRouter {
    public final BaseActivity activity;
    public final AppConfig appConfig;

    public final void showLogin() {
        // Login opened here has no toolbar and uses the AppLogin type, so LoginSuccessHandler
        // restarts the main screen on success.
        LoginFragment newInstance = LoginFragment.newInstance(ToolbarStyle.NoToolbar, LoginFragment.LoginScreenType.AppLogin);
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.fragmentContainer, newInstance, null);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * The welcome screen (terms and privacy) that leads on to login.
     */
    public final void showWelcome() {
        show(new WelcomeFragment());
    }

    /**
     * Full registration, prefilled with what was typed on the login screen.
     */
    public final void goToRegistration(String email, String password) {
        RegistrationFragment fragment = new RegistrationFragment();
        fragment.setArguments(BundleKt.bundleOf(new Pair<>("EXTRA_EMAIL", email), new Pair<>("EXTRA_PASSWORD", password)));
        show(fragment);
    }

    /**
     * The map screen that picks the business branch location.
     */
    public final void showLocationPicker() {
        this.activity.startActivity(new Intent(this.activity, LocationPickerActivity.class));
    }

    /**
     * Sign-up is complete: leaves the login flow for the main screen, as the end of registration
     * without a business step does.
     */
    public final void backToNotifyFragmentAfterAuthentication() {
        new Navigator(this.activity, this.appConfig).restartMain();
    }

    private void show(Fragment fragment) {
        FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentContainer, fragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public LoginRouter(BaseActivity baseActivity, AppConfig appConfig) {
        Intrinsics.checkNotNullParameter(appConfig, "appConfig");
        this.activity = baseActivity;
        this.appConfig = appConfig;
    }
}
