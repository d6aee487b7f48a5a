/*
 * Handles a splash initialisation error by logging the throwable and then still running the
 * start-up tasks, so the failure does not halt start-up.
 */
package app.homepage;

import com.dorravex.android.ui.SplashActivity;

public final class SplashInitErrorHandler implements io.reactivex.functions.Consumer {
    public final SplashActivity activity;

    public SplashInitErrorHandler(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void accept(Object o) {
        timber.log.Timber.e((Throwable) o);
        SplashActivity.runStartupTasks(this.activity);
    }
}
