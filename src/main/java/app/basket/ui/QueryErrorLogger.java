/*
 * Stateless shared consumer that logs any query error at error level through Timber.
 */
package app.basket.ui;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class QueryErrorLogger implements Consumer<Throwable> {
    public static final QueryErrorLogger INSTANCE = new QueryErrorLogger();

    @Override
    public void accept(Throwable th) {
        Timber.e(th);
    }
}
