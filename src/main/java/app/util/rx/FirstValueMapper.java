/*
 * Turns a (count, item) pair into a FirstValue. The item is flagged as first exactly when the
 * running count is 1.
 */
package app.util.rx;

public final class FirstValueMapper implements io.reactivex.functions.Function<Object, Object> {
    public static final FirstValueMapper INSTANCE = new FirstValueMapper();

    @Override
    public Object apply(Object o) {
        kotlin.Pair pair = (kotlin.Pair) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair, "it");
        // A count of 2 or more gives false, so only the first emission is flagged.
        return new FirstValue<>(((Number) pair.getFirst()).intValue() == 1, pair.getSecond());
    }
}
