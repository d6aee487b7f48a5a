package app.util.rx;

public final class SumCountsReducer implements c0.d.v.b {
    public static final SumCountsReducer INSTANCE = new SumCountsReducer();

    @Override
    public Object a(Object o, Object o1) {
        e0.j acc = (e0.j) o;
        e0.j latest = (e0.j) o1;
        z.f.x0.f0.d.g.k(acc, "acc");
        z.f.x0.f0.d.g.k(latest, "latest");
        int intValue = ((Number) acc.m).intValue();
        Integer integer = ((Number) latest.m).intValue() + intValue;
        return new e0.j<>(integer, latest.n);
    }
}
