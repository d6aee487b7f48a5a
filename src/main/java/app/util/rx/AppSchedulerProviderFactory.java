/*
 * A Provider that creates a new AppSchedulerProvider on every get().
 */
package app.util.rx;

public final class AppSchedulerProviderFactory implements javax.inject.Provider<AppSchedulerProvider> {

    public static final class InstanceHolder {
        /**
         * The nested holder class creates the single factory lazily, the first time INSTANCE is
         * read.
         */
        public static final AppSchedulerProviderFactory INSTANCE = new AppSchedulerProviderFactory();
    }

    @Override
    public AppSchedulerProvider get() {
        return new AppSchedulerProvider();
    }
}
