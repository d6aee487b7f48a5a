package app.homepage;

import app.settings.AppConfig;

import com.jakewharton.rxrelay2.BehaviorRelay;

import kotlin.jvm.internal.Intrinsics;

public final class HomepageRouter {
    /**
     * Replays the current tab index to new subscribers, starting at the configured
     * initialHomepageIndex.
     */
    public final BehaviorRelay<Integer> tabIndexRelay;

    public HomepageRouter(AppConfig appConfig) {
        Intrinsics.checkNotNullParameter(appConfig, "appConfig");
        this.tabIndexRelay = BehaviorRelay.createDefault(Integer.valueOf(appConfig.getInfo().initialHomepageIndex));
    }
}
