package app.homepage;

import com.dorravex.android.ui.SplashActivity;

/**
 * Logs the failure, then runs the startup tasks anyway, so an init error never stops the splash.
 */
public final class SplashInitErrorHandler implements c0.d.v.e {
    public final SplashActivity activity;

    public SplashInitErrorHandler(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void a(Object o) {
        l0.a.a.a((Throwable) o);
        SplashActivity.runStartupTasks(this.activity);
    }
}
