package app.account.auth;

import com.lebs.android.R;

import w.n.b.BackStackRecord;
import w.n.b.FragmentManager;
import w.n.b.FragmentTransaction;

import app.base.BaseActivity;
import app.account.ToolbarStyle;
import app.platform.core.AppConfig;
import z.f.x0.f0.d.Intrinsics;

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
        FragmentTransaction transaction = new BackStackRecord(supportFragmentManager);
        transaction.h(R.id.fragmentContainer, newInstance, null);
        transaction.c(null);
        transaction.d();
    }

    public LoginRouter(BaseActivity baseActivity, AppConfig appConfig) {
        Intrinsics.k(appConfig, "appConfig");
        this.activity = baseActivity;
        this.appConfig = appConfig;
    }
}
