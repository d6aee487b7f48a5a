/*
 * The scan accumulator for FirstValueOperators. It adds the new pair's count to the running count
 * and keeps only the newest item.
 */
package app.util.rx;

public final class SumCountsReducer implements io.reactivex.functions.BiFunction<Object, Object, Object> {
    public static final SumCountsReducer INSTANCE = new SumCountsReducer();

    @Override
    public Object apply(Object o, Object o1) {
        kotlin.Pair acc = (kotlin.Pair) o;
        kotlin.Pair latest = (kotlin.Pair) o1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(acc, "acc");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(latest, "latest");
        int intValue = ((Number) acc.getFirst()).intValue();
        // acc (2, a) and latest (1, b) give (3, b). Scan emits the first pair unreduced, so the
        // counts run 1, 2, 3.
        Integer integer = ((Number) latest.getFirst()).intValue() + intValue;
        return new kotlin.Pair<>(integer, latest.getSecond());
    }
}
