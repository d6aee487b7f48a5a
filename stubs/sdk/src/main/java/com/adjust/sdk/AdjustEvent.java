// Local stand-in of the Adjust attribution SDK (com.adjust.sdk), not the SDK: it records nothing and sends nothing.
package com.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/** One event: its token, its parameters and an optional revenue. */
public class AdjustEvent {
    final String eventToken;
    final Map<String, String> callbackParameters = new LinkedHashMap<>();
    final Map<String, String> partnerParameters = new LinkedHashMap<>();
    Double revenue;
    String currency;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void addCallbackParameter(String key, String value) {
        callbackParameters.put(key, value);
    }

    public void addPartnerParameter(String key, String value) {
        partnerParameters.put(key, value);
    }

    /** A revenue is kept only with a non-negative amount and a non-empty currency. */
    public void setRevenue(double revenue, String currency) {
        if (revenue < 0 || currency == null || currency.isEmpty()) {
            return;
        }
        this.revenue = revenue;
        this.currency = currency;
    }
}
