/*
 * Holds checkout data keyed by string in insertion order, plus a relay replaying the latest string
 * to subscribers.
 */
package app.basket.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BasketStore {
    public Map<String, CheckoutData> items = new LinkedHashMap<>();
    public com.jakewharton.rxrelay2.BehaviorRelay<String> itemsSubject = com.jakewharton.rxrelay2.BehaviorRelay.create();
}
