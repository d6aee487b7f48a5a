/*
 * Stateless error consumer that logs a Throwable through Timber. CheckoutSummaryListener uses it
 * for the flow-id subscription.
 */
package app.basket.ui;

public final class CheckoutFlowErrorLogger implements io.reactivex.functions.Consumer {

    public static final CheckoutFlowErrorLogger INSTANCE = new CheckoutFlowErrorLogger();

    @Override
    public void accept(Object o) {
        timber.log.Timber.e((Throwable) o);
    }
}
