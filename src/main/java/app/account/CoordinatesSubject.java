package app.account;

import e0.Pair;

public final class CoordinatesSubject {
    /**
     * Created once per instance, so every reader shares one holder of double pairs.
     */
    public final z.k.b.c<Pair<Double, Double>> coordinates = new z.k.b.c<>();
}
