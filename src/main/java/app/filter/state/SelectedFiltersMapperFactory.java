/*
 * Provider that creates a new SelectedFiltersMapper on each get call, while InstanceHolder holds
 * one shared factory instance.
 */
package app.filter.state;

import javax.inject.Provider;

public final class SelectedFiltersMapperFactory implements Provider<SelectedFiltersMapper> {

    public static final class InstanceHolder {
        public static final SelectedFiltersMapperFactory INSTANCE = new SelectedFiltersMapperFactory();
    }

    @Override
    public SelectedFiltersMapper get() {
        return new SelectedFiltersMapper();
    }
}
