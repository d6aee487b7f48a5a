/*
 * Turns an app event name and a Bundle of details into an Adjust event and sends it. The name is
 * first mapped to an event token using a table picked by the static appToken. Non-empty details
 * from the bundle then become callback parameters, and for the two purchase-completion names a
 * revenue is attached when the amount and currency pass checks.
 */
package app.tracking;

import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import java.util.Locale;

public final class AdjustEvents {
    /**
     * Static and mutable; it must be set to one of the two names checked in trackEvent before
     * events are tracked, or every event gets an empty token.
     */
    public static String appToken = "";

    /**
     * Both arguments must be non-null: a null bundle fails at the first getString, and a null name
     * fails in the switch or at the equals check further down.
     */
    public static final void trackEvent(String str, Bundle bundle) {
        // Event names are mapped to the tokens of the configured app; unknown names pass through unchanged
        String eventToken = str;
        String token = appToken;
        // For example, with appToken equal to this first name, trackEvent("search", b) sends the
        // token listed under "search" in this table, while an unlisted name such as "share" is
        // sent unchanged.
        if (token.equals("YOUR_ADJUST_APP_TOKEN_1")) {
            switch (str) {
                case "bookmarked_product":
                    eventToken = "y6u5vi";
                    break;
                case "removed_bookmarked_product":
                    eventToken = "5nne8g";
                    break;
                case "search":
                    eventToken = "x2qmzc";
                    break;
                case "complete_google_pay":
                    eventToken = "jupnrd";
                    break;
                case "start_checkout":
                    eventToken = "onqb5g";
                    break;
                case "open_google_pay":
                    eventToken = "d9ozjs";
                    break;
                case "added_product_to_bag":
                    eventToken = "twc7pj";
                    break;
                case "removed_product_from_bag":
                    eventToken = "5y0tqs";
                    break;
                case "purchased_product":
                    eventToken = "b3sjev";
                    break;
                case "purchased_basket":
                    eventToken = "b2i08o";
                    break;
                case "loaded_screen":
                    eventToken = "o72py1";
                    break;
                case "influenced_by_nosto":
                    eventToken = "ytjjkm";
                    break;
                case "view_product":
                    eventToken = "r8oicd";
                    break;
                default:
                    break;
            }
        } else if (token.equals("YOUR_ADJUST_APP_TOKEN_2")) {
            switch (str) {
                case "bookmarked_product":
                    eventToken = "hifoly";
                    break;
                case "removed_bookmarked_product":
                    eventToken = "el1tzq";
                    break;
                case "search":
                    eventToken = "bha134";
                    break;
                case "complete_google_pay":
                    eventToken = "h00wde";
                    break;
                case "start_checkout":
                    eventToken = "kres00";
                    break;
                case "open_google_pay":
                    eventToken = "pcskno";
                    break;
                case "added_product_to_bag":
                    eventToken = "ce9ipq";
                    break;
                case "removed_product_from_bag":
                    eventToken = "ll7yxg";
                    break;
                case "purchased_product":
                    eventToken = "1tf397";
                    break;
                case "purchased_basket":
                    eventToken = "ejrzid";
                    break;
                case "loaded_screen":
                    eventToken = "hww2i0";
                    break;
                case "influenced_by_nosto":
                    eventToken = "yiw9vq";
                    break;
                case "view_product":
                    eventToken = "4ooxxk";
                    break;
                default:
                    break;
            }
        } else {
            // Any other appToken logs an error and sends the event with an empty token.
            Log.e("ADJUST", "COULD NOT FIND ADJUST APP");
            eventToken = "";
        }
        AdjustEvent event = new AdjustEvent(eventToken);
        // Missing keys and empty strings are both skipped, so no callback parameter is ever sent
        // with an empty value.
        String string = bundle.getString("product_id");
        if (!(string == null || string.length() == 0)) {
            event.addCallbackParameter("product_id", string);
        }
        String string2 = bundle.getString("search_term");
        if (!(string2 == null || string2.length() == 0)) {
            event.addCallbackParameter("search_term", string2);
        }
        // The default -999.99 marks an absent amount, and the -888.88 threshold keeps it out. For
        // example, no amount gives -999.99 and no parameter, 0.0 gives "0.0", and 12.5 gives
        // "12.5".
        double d = bundle.getDouble("amount", -999.99d);
        if (d > -888.88d) {
            event.addCallbackParameter("amount", String.valueOf(d));
        }
        String string3 = bundle.getString("currency_code");
        if (!(string3 == null || string3.length() == 0)) {
            event.addCallbackParameter("currency_code", string3);
        }
        // This matches on the original event name, not on the mapped token.
        if (str.equals("complete_google_pay") || str.equals("purchased_basket")) {
            // Unlike the read above, an absent amount reads as 0.0 here, which passes the amount
            // check.
            double d2 = bundle.getDouble("amount");
            String string4 = bundle.getString("currency_code");
            Double amountValue = d2;
            boolean valid = false;
            if (amountValue != null) {
                // For example, amount -3 logs "Invalid amount -3.00000" and sends no revenue, and
                // amount 12.5 with currency "EUR" sets revenue 12.5 EUR. A non-negative amount
                // with no currency logs the currency error instead.
                if (amountValue < 0.0d) {
                    Log.e("Adjust", String.format(Locale.US, "Invalid amount %.5f", amountValue));
                } else if (string4 == null) {
                    Log.e("Adjust", "Currency must be set with revenue");
                } else if (string4.equals("")) {
                    Log.e("Adjust", "Currency is empty");
                } else {
                    valid = true;
                }
            } else if (string4 != null) {
                Log.e("Adjust", "Revenue must be set with currency");
            } else {
                valid = true;
            }
            // Revenue is left unset whenever a check failed, but the event itself is still sent.
            if (valid) {
                event.setRevenue(d2, string4);
            }
        }
        // The SDK sends the event only once it has been started; before that it is dropped.
        Adjust.trackEvent(event);
    }
}
