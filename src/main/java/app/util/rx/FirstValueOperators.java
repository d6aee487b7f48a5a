package app.util.rx;

import c0.d.k;
import c0.d.w.e.c.c0_2;

public final class FirstValueOperators {
    // Pairs every emission with a running count so that the first one can be flagged.
    public static final <T> k<FirstValue<T>> toFirstValue(k<T> observable) {
        // Every emission enters with a count of 1 in field m and the item in field n.
        k counted = observable.u(CountedPairMapper.INSTANCE);
        SumCountsReducer reducer = SumCountsReducer.INSTANCE;
        // The summed count stays 1 only for an item not combined with an earlier one, which the
        // final mapping flags.
        return new c0_2<>(counted, reducer).u(FirstValueMapper.INSTANCE);
    }
}
