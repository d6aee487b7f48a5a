/*
 * Result selector for the checkout-total flatMap. It pairs the basket total with the shipping
 * response and returns the subtotal, shipping cost and their sum as a TotalCost.
 */
package app.basket.ui;

import com.dorravex.android.network.ShippingRateTaxResponse;

import java.math.BigDecimal;

import io.reactivex.functions.BiFunction;

public final class ShippingTotalCombiner implements BiFunction {
    public static final ShippingTotalCombiner INSTANCE = new ShippingTotalCombiner();

    @Override
    public Object apply(Object obj, Object obj2) {
        BigDecimal bigDecimal = (BigDecimal) obj;
        ShippingRateTaxResponse shippingRateTaxResponse = (ShippingRateTaxResponse) obj2;
        // Example: basket 20.00 and rate 4.99 give TotalCost(20.00, 4.99, 24.99).
        BigDecimal shippingCost = new BigDecimal(shippingRateTaxResponse.rate);
        BigDecimal add = bigDecimal.add(shippingCost);
        return new TotalCost(bigDecimal, shippingCost, add);
    }
}
