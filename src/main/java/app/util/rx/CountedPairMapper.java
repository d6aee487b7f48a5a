package app.util.rx;

/**
 * Wraps each item with a count of 1 before summing.
 */
public final class CountedPairMapper implements c0.d.v.g {
    public static final CountedPairMapper INSTANCE = new CountedPairMapper();

    @Override
    public Object a(Object o) {
        return new kotlin.Pair<>(1, o);
    }
}
