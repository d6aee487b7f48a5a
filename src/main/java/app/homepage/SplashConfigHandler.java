/*
 * Runs the splash activity's start-up tasks whatever value it receives; the value itself is
 * ignored.
 */
package app.homepage;

import com.dorravex.android.ui.SplashActivity;

public final class SplashConfigHandler implements io.reactivex.functions.Consumer {
    public final SplashActivity activity;

    public SplashConfigHandler(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void accept(Object o) {
        SplashActivity.runStartupTasks(this.activity);
    }
}
