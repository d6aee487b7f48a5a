/*
 * Payment choices that Moshi matches in JSON by their exact constant names.
 */
package app.product.config;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum PaymentMethod {
    payWithCredit,
    payWithCheckout
}
