package app.util.rx;

import io.reactivex.Observable;

public final class FirstValueOperators {
    // Pairs every emission with a running count so that the first one can be flagged.
    public static final <T> Observable<FirstValue<T>> toFirstValue(Observable<T> observable) {
        // Every emission enters with a count of 1 as first and the item as second.
        Observable counted = observable.map(CountedPairMapper.INSTANCE);
        SumCountsReducer reducer = SumCountsReducer.INSTANCE;
        // The summed count stays 1 only for an item not combined with an earlier one, which the
        // final mapping flags.
        return counted.scan(reducer).map(FirstValueMapper.INSTANCE);
    }
}
