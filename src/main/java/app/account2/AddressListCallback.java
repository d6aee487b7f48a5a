package app.account2;

import com.dorravex.model.Address;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns an address query result into a list of Address and emits it, or passes the failure to the
 * emitter.
 */
public final class AddressListCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final c0.d.f<List<Address>> emitter;

    public AddressListCallback(c0.d.f<List<Address>> emitter) {
        super(1);
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object obj) {
        z.p.a.b it = (z.p.a.b) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        if (it instanceof z.p.a.b.b_2) {
            z.p.a.o.l5 queryRoot = (z.p.a.o.l5) (z.p.b.a.a) ((z.p.a.b.b_2) it).a.o;
            List addresses = null;
            z.p.b.a.a customer;
            z.p.b.a.a addressConnection;
            // A missing customer, addresses connection or edges list leaves addresses null, and
            // v_2.m is emitted in its place.
            if (queryRoot != null && (customer = queryRoot.i()) != null) {
                addressConnection = (z.p.a.o.d3) customer.a("addresses");
            } else {
                addressConnection = null;
            }
            if (addressConnection != null) {
                Iterable edges = (List) addressConnection.a("edges");
                if (edges != null) {
                    ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(edges, 10));
                    addresses = list;
                    for (z.p.a.o.e3 edge : (Iterable<z.p.a.o.e3>) edges) {
                        z.p.a.o.c3 addressNode = (z.p.a.o.c3) edge.a("node");
                        String id = addressNode.i().m;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(id, "addressNode.id.toString()");
                        String address1 = (String) addressNode.a("address1");
                        // Absent text fields become empty strings; phone is passed on as returned
                        // and may be null.
                        if (address1 == null) {
                            address1 = "";
                        }
                        String address2 = (String) addressNode.a("address2");
                        if (address2 == null) {
                            address2 = "";
                        }
                        String city = (String) addressNode.a("city");
                        if (city == null) {
                            city = "";
                        }
                        String province = (String) addressNode.a("province");
                        if (province == null) {
                            province = "";
                        }
                        // countryCodeV2 is not a String, so it is held as Object and turned into
                        // text with toString().
                        Object countryCode = (z.p.a.o.h1) addressNode.a("countryCodeV2");
                        if (countryCode == null) {
                            countryCode = "";
                        }
                        String zip = (String) addressNode.a("zip");
                        if (zip == null) {
                            zip = "";
                        }
                        list.add(new Address(address1, address2, city, province, zip, countryCode.toString(),
                                (String) addressNode.a("phone"), id, null, 256, null));
                    }
                }
            }
            emitter.e(addresses == null ? kotlin.collections.CollectionsKt.emptyList() : addresses);
        } else if (it instanceof z.p.a.b.a) {
            RuntimeException ex = new RuntimeException(kotlin.jvm.internal.Intrinsics.stringPlus("Query address graph call result was a failure: ",
                    ((z.p.a.b.a) it).a.getMessage()));
            // When h returns false the exception is passed to c0.d.y.a.b.
            if (!((c0.d.w.e.a.b.b_2) emitter).h(ex)) {
                io.reactivex.plugins.RxJavaPlugins.onError(ex);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
