/*
 * Provider that builds a new RequestCounter on every get call, with its single instance created
 * lazily through the nested holder class.
 */
package app.outfit.picker;

public final class RequestCounterFactory implements javax.inject.Provider {
    public static final class Holder {
        public static final RequestCounterFactory instance = new RequestCounterFactory();
    }

    @Override
    public Object get() {
        return new RequestCounter();
    }
}
