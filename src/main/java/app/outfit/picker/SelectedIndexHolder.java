package app.outfit.picker;

/**
 * Holds the selected index, starting at 0.
 */
public final class SelectedIndexHolder {
    /**
     * Final, so each holder keeps one index source for its whole lifetime.
     */
    public final com.jakewharton.rxrelay2.BehaviorRelay<Integer> selectedIndex = com.jakewharton.rxrelay2.BehaviorRelay.createDefault(0);
}
