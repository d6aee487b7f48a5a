/*
 * Converts a basket into a discount order request sent through createDiscountOrder. Items are
 * built as in the other checkout functions. One address is flattened into a CheckoutRequestAddress
 * and used for both of the customer's addresses, and the request carries couponCode and
 * discountAmount in place of a shipping rate.
 */
package app.basket.ui;

import com.dorravex.android.network.CheckoutOrderRequest;
import com.dorravex.android.network.CheckoutRequestAddress;
import com.dorravex.android.network.CheckoutRequestBasketItem;
import com.dorravex.android.network.CheckoutRequestCustomer;
import com.dorravex.android.ui.basket.ProductBasketItem;
import com.dorravex.model.Address;

import adjust.core.PriceFormatter;
import app.shopify.ShopifyApiClient;
import app.ui.modules.ProductUtilsKt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class CheckoutOrderWithTotalFunction implements io.reactivex.functions.Function<List<ProductBasketItem>, io.reactivex.Observable<com.dorravex.android.network.OrderResponse>> {
    public final Address billingAddress;
    public final CheckoutManager checkoutManager;
    public final String firstName;
    public final String lastName;
    public final String email;
    /**
     * submitOrderWithTotal in CheckoutManager passes its token here.
     */
    public final String couponCode;
    /**
     * submitOrderWithTotal passes the order total here; it must be non-null, since apply calls
     * doubleValue on it.
     */
    public final BigDecimal discountAmount;

    public CheckoutOrderWithTotalFunction(Address billingAddress, CheckoutManager checkoutManager, String firstName, String lastName, String email, String couponCode, BigDecimal discountAmount) {
        this.billingAddress = billingAddress;
        this.checkoutManager = checkoutManager;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.couponCode = couponCode;
        this.discountAmount = discountAmount;
    }

    @Override
    public io.reactivex.Observable<com.dorravex.android.network.OrderResponse> apply(List<ProductBasketItem> value) {
        List basket = (List) value;
        CheckoutManager manager = this.checkoutManager;
        // Sized to the basket; an empty basket sends no items.
        ArrayList<CheckoutRequestBasketItem> items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(basket, 10));
        Iterator iterator = basket.iterator();

        while (iterator.hasNext()) {
            ProductBasketItem item = (ProductBasketItem) iterator.next();
            // The formatted price must parse as a double; otherwise NumberFormatException ends the
            // stream.
            items.add(new CheckoutRequestBasketItem(item.quantity, item.findVariation().variationId, Double.parseDouble(PriceFormatter.formatPrice(item.findVariation(), manager.priceFormatter)), ProductUtilsKt.getDisplayName(item.product, manager.config2), item.product.id));
        }

        Address it = this.billingAddress;
        String addressLine1 = it.addressLine1;
        if (addressLine1 == null) {
            addressLine1 = "";
        }

        String addressLine2 = it.addressLine2;
        if (addressLine2 == null) {
            addressLine2 = "";
        }

        String city = it.city;
        if (city == null) {
            city = "";
        }

        String state = null;
        boolean provinceEmpty = false;
        // A null or "" province leaves state null, while every other field falls back to "".
        if (it.province == null || it.province.length() == 0) {
            provinceEmpty = true;
        }

        if (!provinceEmpty) {
            state = this.billingAddress.province;
        }

        it = this.billingAddress;
        String postcode = it.zip;
        if (postcode == null) {
            postcode = "";
        }

        String isoCountryCode = it.countryCode;
        if (isoCountryCode == null) {
            isoCountryCode = "";
        }

        CheckoutRequestAddress billingAddress = new CheckoutRequestAddress(addressLine1, addressLine2, city, state, postcode, isoCountryCode);
        ShopifyApiClient client = this.checkoutManager.apiClient;
        // The same CheckoutRequestAddress object fills both address slots and the phone slot is
        // "". discountAmount is sent through doubleValue(), which gives the nearest double to the
        // BigDecimal.
        CheckoutOrderRequest request = new CheckoutOrderRequest(items, new CheckoutRequestCustomer(billingAddress, billingAddress, this.firstName, this.lastName, this.email, ""), null, this.couponCode, Double.valueOf(this.discountAmount.doubleValue()), this.checkoutManager.sharedPreferences.getUserToken());
        // A null apiClient throws NullPointerException here, before the request is sent.
        Objects.requireNonNull(client);
        return client.service.createDiscountOrder(client.appConstants.get(), client.constants.get(), request);
    }
}
