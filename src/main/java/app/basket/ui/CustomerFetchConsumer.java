/*
 * Rx consumer that ignores the value it receives and only writes a debug log saying the customer
 * record was fetched and updated.
 */
package app.basket.ui;

import io.reactivex.functions.Consumer;

public final class CustomerFetchConsumer implements Consumer {
    public static final CustomerFetchConsumer INSTANCE = new CustomerFetchConsumer();

    @Override
    public void accept(Object obj) {
        timber.log.Timber.d("Customer record has been fetched and updated", new Object[0]);
    }
}
