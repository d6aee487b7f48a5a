/*
 * Turns the result of the default-address query into one Address pushed into the emitter. On
 * success it follows query root, customer and default address. A missing node or field falls back
 * to an empty string, so an account with no default still emits an Address whose text fields are
 * all empty. A failed call becomes a RuntimeException sent as an error, or passed to the global
 * RxJava handler when the emitter no longer accepts it.
 */
package app.account2;

import com.dorravex.model.Address;
import com.shopify.buy3.GraphCallResult;
import com.shopify.buy3.Storefront;
import com.shopify.graphql.support.ID;

import io.reactivex.FlowableEmitter;

public final class DefaultAddressCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final FlowableEmitter<Address> emitter;

    public DefaultAddressCallback(FlowableEmitter<Address> emitter) {
        super(1);
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object obj) {
        GraphCallResult it = (GraphCallResult) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        if (it instanceof GraphCallResult.Success) {
            Storefront.QueryRoot queryRoot = (Storefront.QueryRoot) ((GraphCallResult.Success) it).getResponse().getData();
            ID missingId = null;
            Storefront.Customer customer;
            Storefront.MailingAddress defaultAddressNode;
            if (queryRoot != null && (customer = queryRoot.getCustomer()) != null) {
                defaultAddressNode = customer.getDefaultAddress();
            } else {
                defaultAddressNode = null;
            }
            // String.valueOf of a null ID gives the text "null", not an empty string, so without a
            // default address the id becomes "null".
            String id = String.valueOf(defaultAddressNode != null ? defaultAddressNode.getId() : missingId);
            String address1;
            if (defaultAddressNode == null || (address1 = (String) defaultAddressNode.get("address1")) == null) {
                address1 = "";
            }
            String address2;
            if (defaultAddressNode == null || (address2 = (String) defaultAddressNode.get("address2")) == null) {
                address2 = "";
            }
            String city;
            if (defaultAddressNode == null || (city = (String) defaultAddressNode.get("city")) == null) {
                city = "";
            }
            String province;
            if (defaultAddressNode == null || (province = (String) defaultAddressNode.get("province")) == null) {
                province = "";
            }
            Object countryCode;
            // As in the list callback, countryCode is an Object so that the empty-string fallback
            // fits in the same variable.
            if (defaultAddressNode == null || (countryCode = (Storefront.CountryCode) defaultAddressNode.get("countryCodeV2")) == null) {
                countryCode = "";
            }
            String zip;
            if (defaultAddressNode == null || (zip = (String) defaultAddressNode.get("zip")) == null) {
                zip = "";
            }
            String phone;
            if (defaultAddressNode == null || (phone = (String) defaultAddressNode.get("phone")) == null) {
                phone = "";
            }
            // Unlike the list callback, phone is defaulted to an empty string here. The last
            // argument is always empty.
            Address address = new Address(address1, address2, city, province, zip, countryCode.toString(), phone, id, "");
            this.emitter.onNext(address);
        } else if (it instanceof GraphCallResult.Failure) {
            RuntimeException ex = new RuntimeException(kotlin.jvm.internal.Intrinsics.stringPlus("Query default address graph call result was a failure: ",
                    ((GraphCallResult.Failure) it).getError().getMessage()));
            // tryOnError fails once the emitter is cancelled or terminated, and the error then
            // goes to RxJavaPlugins.
            if (!this.emitter.tryOnError(ex)) {
                io.reactivex.plugins.RxJavaPlugins.onError(ex);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
