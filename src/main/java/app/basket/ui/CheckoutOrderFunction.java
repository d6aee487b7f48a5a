/*
 * Converts a basket into a shipping order request and sends it through the API client's
 * createShippingOrder. Every item becomes a CheckoutRequestBasketItem carrying quantity, variation
 * id, parsed price, display name and product id. The billing and shipping addresses are each
 * flattened into a CheckoutRequestAddress under the same null rules, and both go into one customer
 * along with the name, email and chosen shipping rate.
 */
package app.basket.ui;

import com.dorravex.android.network.CheckoutOrderRequest;
import com.dorravex.android.network.CheckoutRequestAddress;
import com.dorravex.android.network.CheckoutRequestBasketItem;
import com.dorravex.android.network.CheckoutRequestCustomer;
import com.dorravex.android.network.ShippingRate;
import com.dorravex.android.ui.basket.ProductBasketItem;
import com.dorravex.model.Address;

import adjust.core.PriceFormatter;
import app.shopify.ShopifyApiClient;
import app.ui.modules.ProductUtilsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class CheckoutOrderFunction implements io.reactivex.functions.Function<List<ProductBasketItem>, io.reactivex.Observable<com.dorravex.android.network.CreateOrderResponse>> {
    public final Address billingAddress;
    public final Address shippingAddress;
    public final CheckoutManager checkoutManager;
    public final String firstName;
    public final String lastName;
    public final String email;
    public final ShippingRate shippingRate;

    public CheckoutOrderFunction(Address billingAddress, Address shippingAddress, CheckoutManager checkoutManager, String firstName, String lastName, String email, ShippingRate shippingRate) {
        this.billingAddress = billingAddress;
        this.shippingAddress = shippingAddress;
        this.checkoutManager = checkoutManager;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.shippingRate = shippingRate;
    }

    @Override
    public io.reactivex.Observable<com.dorravex.android.network.CreateOrderResponse> apply(List<ProductBasketItem> value) {
        List basket = (List) value;
        CheckoutManager manager = this.checkoutManager;
        // collectionSizeOrDefault gives the list size here, one request item per basket item; an
        // empty basket yields an empty item list, which is still sent.
        ArrayList<CheckoutRequestBasketItem> items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(basket, 10));
        Iterator iterator = basket.iterator();

        while (iterator.hasNext()) {
            ProductBasketItem item = (ProductBasketItem) iterator.next();
            // The formatted price must be a plain number for Double.parseDouble; otherwise
            // NumberFormatException ends the stream.
            items.add(new CheckoutRequestBasketItem(item.quantity, item.findVariation().variationId, Double.parseDouble(PriceFormatter.formatPrice(item.findVariation(), manager.priceFormatter)), ProductUtilsKt.getDisplayName(item.product, manager.config2), item.product.id));
        }

        Address it = this.billingAddress;
        String street = it.addressLine1;
        // Missing text fields become "" so the request carries strings for them; province is
        // handled differently below.
        if (street == null) {
            street = "";
        }

        String street2 = it.addressLine2;
        if (street2 == null) {
            street2 = "";
        }

        String city = it.city;
        if (city == null) {
            city = "";
        }

        String state = null;
        boolean provinceEmpty = false;
        // Unlike the other fields, province stays null when it is null or empty: province "" gives
        // state null, and "CA" gives state "CA".
        if (it.province == null || it.province.length() == 0) {
            provinceEmpty = true;
        }

        if (!provinceEmpty) {
            state = this.billingAddress.province;
        }

        // it still refers to billingAddress, so this reassignment changes nothing.
        it = this.billingAddress;
        String postcode = it.zip;
        if (postcode == null) {
            postcode = "";
        }

        String isoCountryCode = it.countryCode;
        if (isoCountryCode == null) {
            isoCountryCode = "";
        }

        CheckoutRequestAddress billingAddress = new CheckoutRequestAddress(street, street2, city, state, postcode, isoCountryCode);
        // The shipping address follows the same rules as billing: null text fields become "" and
        // an empty province becomes null.
        it = this.shippingAddress;
        street = it.addressLine1;
        if (street == null) {
            street = "";
        }

        street2 = it.addressLine2;
        if (street2 == null) {
            street2 = "";
        }

        city = it.city;
        if (city == null) {
            city = "";
        }

        state = null;
        provinceEmpty = false;
        if (it.province == null || it.province.length() == 0) {
            provinceEmpty = true;
        }

        if (!provinceEmpty) {
            state = this.shippingAddress.province;
        }

        it = this.shippingAddress;
        postcode = it.zip;
        if (postcode == null) {
            postcode = "";
        }

        isoCountryCode = it.countryCode;
        if (isoCountryCode == null) {
            isoCountryCode = "";
        }

        CheckoutRequestAddress shippingAddress = new CheckoutRequestAddress(street, street2, city, state, postcode, isoCountryCode);
        // The customer takes shippingAddress first and billingAddress second; the request sets the
        // shipping rate and leaves the next two slots null.
        ShopifyApiClient client = this.checkoutManager.apiClient;
        // No phone number is sent. The stored push token is passed alongside the customer's
        // email.
        CheckoutOrderRequest request = new CheckoutOrderRequest(items, new CheckoutRequestCustomer(shippingAddress, billingAddress, this.firstName, this.lastName, this.email, ""), this.shippingRate, null, null, this.checkoutManager.sharedPreferences.getUserToken());
        // A null apiClient throws NullPointerException here, before the order is sent.
        Objects.requireNonNull(client);
        return client.service.createShippingOrder(client.appConstants.get(), client.constants.get(), request);
    }
}
