package app.util.rx;

/**
 * Flags an item as first exactly when its summed count is 1.
 */
public final class FirstValueMapper implements c0.d.v.g {
    public static final FirstValueMapper INSTANCE = new FirstValueMapper();

    @Override
    public Object a(Object o) {
        e0.j pair = (kotlin.Pair) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair, "it");
        return new FirstValue<>(((Number) pair.m).intValue() == 1, pair.n);
    }
}
