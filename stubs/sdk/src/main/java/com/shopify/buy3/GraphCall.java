// Local stand-in of the Mobile Buy SDK (com.shopify.buy3), not the SDK: calls are answered in memory by CustomerAccounts; nothing goes over the network.
package com.shopify.buy3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** One call: enqueue runs it and hands the result to the callback. */
public interface GraphCall<T> {
    GraphCall<T> enqueue(Function1<? super GraphCallResult<T>, Unit> callback);
}
