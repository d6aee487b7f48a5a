/*
 * Supplies objects to an injection graph, choosing what to build by the integer id fixed at
 * construction. Ids 0 and 1 hand back the MainApplication held by the ApplicationModule, id 2
 * assembles a new Moshi instance on each call, and id 3 makes a new FacebookLoginManager. The
 * module field keeps whichever module the constructor received, and get() casts it back to the
 * type its id expects.
 */
package app.di2;

import app.auth.facebook.FacebookLoginManager;

import com.dorravex.android.application.MainApplication;
import com.dorravex.android.network.adapters.BigDecimalAdapter;
import com.dorravex.model.config.ElevationJsonAdapter;

import java.util.Objects;

import javax.inject.Provider;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

/**
 * Ids 0 and 1 return the application, id 2 builds Moshi, and id 3 comes only from the EmptyModule
 * constructor.
 */
public final class AppProvider implements Provider {
    /**
     * Selects the branch taken in get() and never changes after construction.
     */
    public final int providerId;
    public final Object module;

    /**
     * Every branch stores the same module, so the id only matters later in get().
     */
    public AppProvider(ApplicationModule applicationModule, int i) {
        this.providerId = i;
        switch (i) {
            case 0:
            case 1:
            case 2:
                this.module = applicationModule;
                return;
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
                // Fails with a NullPointerException carrying this message when the module's
                // application field is null.
                Objects.requireNonNull(mainApplication, "Cannot return null from a non-@Nullable @Provides method");
                return mainApplication;
            case 1:
                MainApplication mainApplication2 = ((ApplicationModule) this.module).application;
                Objects.requireNonNull(mainApplication2, "Cannot return null from a non-@Nullable @Provides method");
                return mainApplication2;
            case 2:
                // Only a null check on the module; the Moshi instance is built without reading it.
                Objects.requireNonNull((ApplicationModule) this.module);
                Moshi.Builder builder = new Moshi.Builder();
                KotlinJsonAdapterFactory factory = new KotlinJsonAdapterFactory();
                // The factory is added before the two adapters.
                builder.add(factory);
                builder.add(new BigDecimalAdapter());
                builder.add(ElevationJsonAdapter.INSTANCE);
                return builder.build();
            default:
                Objects.requireNonNull((EmptyModule) this.module);
                return new FacebookLoginManager();
        }
    }
}
