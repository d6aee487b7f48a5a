/*
 * Lists the sort orders a listing can request; getValue returns a string identical to each
 * constant's own name.
 */
package app.filter.model;

public enum SortOption {
    RECOMMENDED("RECOMMENDED"),
    NEW("NEW"),
    MOST_POPULAR("MOST_POPULAR"),
    PRICE_LOW_TO_HIGH("PRICE_LOW_TO_HIGH"),
    PRICE_HIGH_TO_LOW("PRICE_HIGH_TO_LOW");

    private final String value;

    SortOption(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
