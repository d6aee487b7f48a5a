package app.di2;

import app.analytics.AnalyticsManager;

import com.dorravex.android.application.MainApplication;
import com.dorravex.android.network.adapters.BigDecimalAdapter;
import com.dorravex.model.config.ElevationJsonAdapter;

import java.util.Objects;

import javax.inject.Provider;

import z.q.a.c0_2;

/**
 * Ids 0 and 1 return the application, id 2 builds c0_2, and id 3 comes only from the EmptyModule
 * constructor.
 */
public final class AppProvider implements Provider {
    public final int providerId;
    public final Object module;

    public AppProvider(ApplicationModule applicationModule, int i) {
        this.providerId = i;
        switch (i) {
            case 0:
            case 1:
            case 2:
                this.module = applicationModule;
                return;
            // Any id other than 0 to 2 reaches the branch that casts module to EmptyModule, so
            // such ids must come from the second constructor.
            default:
                this.module = applicationModule;
                return;
        }
    }

    public AppProvider(EmptyModule emptyModule) {
        this.providerId = 3;
        this.module = emptyModule;
    }

    @Override
    public Object get() {
        switch (this.providerId) {
            case 0:
                MainApplication mainApplication = ((ApplicationModule) this.module).application;
                // A null application fails here with the given message instead of being injected.
                Objects.requireNonNull(mainApplication, "Cannot return null from a non-@Nullable @Provides method");
                return mainApplication;
            case 1:
                MainApplication mainApplication2 = ((ApplicationModule) this.module).application;
                Objects.requireNonNull(mainApplication2, "Cannot return null from a non-@Nullable @Provides method");
                return mainApplication2;
            case 2:
                Objects.requireNonNull((ApplicationModule) this.module);
                c0_2.a builder = new c0_2.a();
                z.q.a.i0.a.b factory = new z.q.a.i0.a.b();
                // The factory goes into a_4 before the two adapters are added.
                builder.a_4.add(factory);
                builder.a(new BigDecimalAdapter());
                builder.a(ElevationJsonAdapter.INSTANCE);
                return new c0_2(builder);
            default:
                Objects.requireNonNull((EmptyModule) this.module);
                return new AnalyticsManager();
        }
    }
}
