package app.util.rx;

public final class SumCountsReducer implements c0.d.v.b {
    public static final SumCountsReducer INSTANCE = new SumCountsReducer();

    @Override
    public Object a(Object o, Object o1) {
        e0.j acc = (kotlin.Pair) o;
        e0.j latest = (kotlin.Pair) o1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(acc, "acc");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(latest, "latest");
        int intValue = ((Number) acc.m).intValue();
        Integer integer = ((Number) latest.m).intValue() + intValue;
        return new kotlin.Pair<>(integer, latest.n);
    }
}
