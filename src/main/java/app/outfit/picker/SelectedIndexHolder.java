package app.outfit.picker;

/**
 * Holds the selected index, starting at 0.
 */
public final class SelectedIndexHolder {
    /**
     * Final, so each holder keeps one index source for its whole lifetime.
     */
    public final z.k.b.b<Integer> selectedIndex = z.k.b.b.F(0);
}
