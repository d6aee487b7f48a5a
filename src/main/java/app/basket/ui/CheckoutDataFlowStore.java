/*
 * Holds GooglePayFlowData entries keyed by string, in insertion order.
 */
package app.basket.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CheckoutDataFlowStore {

    public final Map<String, GooglePayFlowData> entries = new LinkedHashMap<>();

    public CheckoutDataFlowStore() {
    }
}
