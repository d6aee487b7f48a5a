/*
 * javax.inject Provider returning a new SelectedFiltersMapper on every get(); Holder keeps one
 * shared factory instance.
 */
package app.venn.tagfilter.options;

public final class SelectedFiltersMapperFactory implements javax.inject.Provider {
    @Override
    public Object get() {
        return new SelectedFiltersMapper();
    }

    public static final class Holder {
        public static final SelectedFiltersMapperFactory INSTANCE = new SelectedFiltersMapperFactory();
    }
}
