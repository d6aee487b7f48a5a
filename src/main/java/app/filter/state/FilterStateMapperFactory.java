/*
 * Provider that builds a new FilterStateMapper on each get call, while InstanceHolder keeps a
 * single shared factory.
 */
package app.filter.state;

import javax.inject.Provider;

public final class FilterStateMapperFactory implements Provider<FilterStateMapper> {

    public static final class InstanceHolder {
        public static final FilterStateMapperFactory INSTANCE = new FilterStateMapperFactory();
    }

    @Override
    public FilterStateMapper get() {
        return new FilterStateMapper();
    }
}
