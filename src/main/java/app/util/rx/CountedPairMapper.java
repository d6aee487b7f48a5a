/*
 * Wraps each item as Pair(1, item), which gives SumCountsReducer a count to add up.
 */
package app.util.rx;

public final class CountedPairMapper implements io.reactivex.functions.Function<Object, Object> {
    public static final CountedPairMapper INSTANCE = new CountedPairMapper();

    @Override
    public Object apply(Object o) {
        return new kotlin.Pair<>(1, o);
    }
}
