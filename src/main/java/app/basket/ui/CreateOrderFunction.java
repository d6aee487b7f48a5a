/*
 * Converts a basket, one address and contact details into a checkout request sent through
 * ShopifyApiClient.createCheckout. Items are built as in the other checkout functions. The address
 * is flattened into a CheckoutRequestAddress used for both customer address slots, and the phone
 * number and fcmToken go into the request as given.
 */
package app.basket.ui;

import com.dorravex.android.network.CheckoutOrderRequest;
import com.dorravex.android.network.CheckoutRequestAddress;
import com.dorravex.android.network.CheckoutRequestBasketItem;
import com.dorravex.android.network.CheckoutRequestCustomer;
import com.dorravex.android.ui.basket.ProductBasketItem;
import com.dorravex.model.Address;

import adjust.core.PriceFormatter;
import app.ui.modules.ProductUtilsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CreateOrderFunction implements io.reactivex.functions.Function<List<ProductBasketItem>, io.reactivex.Observable<com.dorravex.android.network.CreateCheckoutResponse>> {
    public final Address address;
    public final CheckoutManager checkoutManager;
    public final String firstName;
    public final String lastName;
    public final String email;
    public final String phoneNumber;
    public final String fcmToken;

    public CreateOrderFunction(Address address, CheckoutManager checkoutManager, String firstName, String lastName, String email, String phoneNumber, String fcmToken) {
        this.address = address;
        this.checkoutManager = checkoutManager;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.fcmToken = fcmToken;
    }

    @Override
    public io.reactivex.Observable<com.dorravex.android.network.CreateCheckoutResponse> apply(List<ProductBasketItem> value) {
        List basket = (List) value;
        CheckoutManager manager = this.checkoutManager;
        // One request item per basket item; an empty basket still sends a request.
        ArrayList<CheckoutRequestBasketItem> items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(basket, 10));
        Iterator iterator = basket.iterator();

        while (iterator.hasNext()) {
            ProductBasketItem item = (ProductBasketItem) iterator.next();
            // The formatted price is parsed back with Double.parseDouble and must be a plain
            // number; otherwise NumberFormatException ends the stream.
            items.add(new CheckoutRequestBasketItem(item.quantity, item.findVariation().variationId, Double.parseDouble(PriceFormatter.formatPrice(item.findVariation(), manager.priceFormatter)), ProductUtilsKt.getDisplayName(item.product, manager.config2), item.product.id));
        }

        Address it = this.address;
        String addressLine1 = it.addressLine1;
        // Null text fields become "" so the request carries strings; province is handled
        // differently below.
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
        // A null or "" province leaves state null: province "" gives state null, while
        // addressLine2 null gives "".
        if (it.province == null || it.province.length() == 0) {
            provinceEmpty = true;
        }

        if (!provinceEmpty) {
            state = this.address.province;
        }

        // it already refers to this.address, so this reassignment changes nothing.
        it = this.address;
        String postcode = it.zip;
        if (postcode == null) {
            postcode = "";
        }

        String isoCountryCode = it.countryCode;
        if (isoCountryCode == null) {
            isoCountryCode = "";
        }

        CheckoutRequestAddress address = new CheckoutRequestAddress(addressLine1, addressLine2, city, state, postcode, isoCountryCode);
        // The same CheckoutRequestAddress fills both slots, and phoneNumber is passed on without a
        // null check.
        CheckoutRequestCustomer customer = new CheckoutRequestCustomer(address, address, this.firstName, this.lastName, this.email, this.phoneNumber);
        // Shipping rate and the next two slots are null. fcmToken fills the last slot, where the
        // other order functions put the stored user token.
        return this.checkoutManager.apiClient.createCheckout(new CheckoutOrderRequest(items, customer, null, null, null, this.fcmToken));
    }
}
