/*
 * Turns the result of the customer-addresses query into one list of Address values pushed into the
 * emitter given at construction. A successful result is walked from query root to customer to
 * address connection to its edges, and each edge's node becomes one Address, with missing text
 * fields replaced by empty strings. If any link in that chain is null, an empty list is emitted
 * instead. A failed call is wrapped in a RuntimeException and sent as an error, with the global
 * RxJava error handler as the fallback when the emitter no longer accepts it.
 */
package app.account2;

import com.dorravex.model.Address;
import com.shopify.buy3.GraphCallResult;
import com.shopify.buy3.Storefront;

import io.reactivex.FlowableEmitter;

import java.util.ArrayList;
import java.util.List;

public final class AddressListCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final FlowableEmitter<List<Address>> emitter;

    public AddressListCallback(FlowableEmitter<List<Address>> emitter) {
        super(1);
        this.emitter = emitter;
    }

    /**
     * Always returns Unit. A result that is neither Success nor Failure emits nothing at all,
     * neither a value nor an error.
     */
    @Override
    public Object invoke(Object obj) {
        GraphCallResult it = (GraphCallResult) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        if (it instanceof GraphCallResult.Success) {
            Storefront.QueryRoot queryRoot = (Storefront.QueryRoot) ((GraphCallResult.Success) it).getResponse().getData();
            List addresses = null;
            Storefront.Customer customer;
            Storefront.MailingAddressConnection addressConnection;
            if (queryRoot != null && (customer = queryRoot.getCustomer()) != null) {
                addressConnection = customer.getAddresses();
            } else {
                addressConnection = null;
            }
            if (addressConnection != null) {
                Iterable edges = (List) addressConnection.get("edges");
                if (edges != null) {
                    // collectionSizeOrDefault presizes the list to the edge count when edges is a
                    // Collection, and to 10 otherwise.
                    ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(edges, 10));
                    addresses = list;
                    for (Storefront.MailingAddressEdge edge : (Iterable<Storefront.MailingAddressEdge>) edges) {
                        Storefront.MailingAddress addressNode = edge.getNode();
                        // The id is the only field not defaulted to an empty string. Its text form
                        // becomes the Address id, which later decides whether the address must be
                        // created before it is made the default.
                        String id = addressNode.getId().toString();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(id, "addressNode.id.toString()");
                        String address1 = (String) addressNode.get("address1");
                        if (address1 == null) {
                            address1 = "";
                        }
                        String address2 = (String) addressNode.get("address2");
                        if (address2 == null) {
                            address2 = "";
                        }
                        String city = (String) addressNode.get("city");
                        if (city == null) {
                            city = "";
                        }
                        String province = (String) addressNode.get("province");
                        if (province == null) {
                            province = "";
                        }
                        // countryCode is typed Object so that the empty-string fallback can share
                        // the variable with the enum value. Its toString text then goes into the
                        // Address.
                        Object countryCode = (Storefront.CountryCode) addressNode.get("countryCodeV2");
                        if (countryCode == null) {
                            countryCode = "";
                        }
                        String zip = (String) addressNode.get("zip");
                        if (zip == null) {
                            zip = "";
                        }
                        // Phone is passed through as read, so it may be null here. The last
                        // argument is always an empty string.
                        list.add(new Address(address1, address2, city, province, zip, countryCode.toString(),
                                (String) addressNode.get("phone"), id, ""));
                    }
                }
            }
            // A missing customer, connection or edge list emits an empty list, never null, so the
            // matcher downstream simply finds no match.
            emitter.onNext(addresses == null ? kotlin.collections.CollectionsKt.emptyList() : addresses);
        } else if (it instanceof GraphCallResult.Failure) {
            RuntimeException ex = new RuntimeException(kotlin.jvm.internal.Intrinsics.stringPlus("Query address graph call result was a failure: ",
                    ((GraphCallResult.Failure) it).getError().getMessage()));
            // tryOnError returns false once the emitter is cancelled or already terminated, so the
            // error goes to RxJavaPlugins instead of being dropped.
            if (!emitter.tryOnError(ex)) {
                io.reactivex.plugins.RxJavaPlugins.onError(ex);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
