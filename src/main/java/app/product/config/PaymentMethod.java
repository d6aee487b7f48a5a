package app.product.config;

import z.q.a.t;

@t(generateAdapter = false)
public enum PaymentMethod {
    payWithCredit,
    payWithCheckout
}
