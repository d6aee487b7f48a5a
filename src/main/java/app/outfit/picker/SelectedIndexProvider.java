/*
 * Provider creating a new SelectedIndexHolder, its relay starting at 0, on every get; INSTANCE is
 * the shared provider.
 */
package app.outfit.picker;

public final class SelectedIndexProvider implements javax.inject.Provider<SelectedIndexHolder> {

    public static final class SelectedIndexProviderHolder {
        public static final SelectedIndexProvider INSTANCE = new SelectedIndexProvider();
    }

    @Override
    public SelectedIndexHolder get() {
        return new SelectedIndexHolder();
    }
}
