/*
 * Injection provider that builds a new FilterSettingsStore on each get(); SingletonHolder keeps
 * one shared factory.
 */
package app.discover.ui;

import javax.inject.Provider;

public final class FilterSettingsStoreFactory implements Provider {
    @Override
    public Object get() {
        return new FilterSettingsStore();
    }

    public static final class SingletonHolder {
        public static final FilterSettingsStoreFactory INSTANCE = new FilterSettingsStoreFactory();
    }
}
