package app.account2;

import com.dorravex.model.Address;

/**
 * Emits one Address for the default address; with none, every text field is an empty string.
 */
public final class DefaultAddressCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final c0.d.f<Address> emitter;

    public DefaultAddressCallback(c0.d.f<Address> emitter) {
        super(1);
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object obj) {
        z.p.a.b it = (z.p.a.b) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        if (it instanceof z.p.a.b.b_2) {
            z.p.a.o.l5 queryRoot = (z.p.a.o.l5) (z.p.b.a.a) ((z.p.a.b.b_2) it).a.o;
            z.p.b.a.c missingId = null;
            z.p.b.a.a customer;
            z.p.a.o.c3 defaultAddressNode;
            if (queryRoot != null && (customer = queryRoot.i()) != null) {
                defaultAddressNode = (z.p.a.o.c3) customer.a("defaultAddress");
            } else {
                defaultAddressNode = null;
            }
            // With no default address, String.valueOf gives the text "null" as id, not an empty
            // string.
            String id = String.valueOf(defaultAddressNode != null ? defaultAddressNode.i() : missingId);
            String address1;
            if (defaultAddressNode == null || (address1 = (String) defaultAddressNode.a("address1")) == null) {
                address1 = "";
            }
            String address2;
            if (defaultAddressNode == null || (address2 = (String) defaultAddressNode.a("address2")) == null) {
                address2 = "";
            }
            String city;
            if (defaultAddressNode == null || (city = (String) defaultAddressNode.a("city")) == null) {
                city = "";
            }
            String province;
            if (defaultAddressNode == null || (province = (String) defaultAddressNode.a("province")) == null) {
                province = "";
            }
            Object countryCode;
            if (defaultAddressNode == null || (countryCode = (z.p.a.o.h1) defaultAddressNode.a("countryCodeV2")) == null) {
                countryCode = "";
            }
            String zip;
            if (defaultAddressNode == null || (zip = (String) defaultAddressNode.a("zip")) == null) {
                zip = "";
            }
            // Unlike the list mapping, a missing phone here becomes an empty string.
            String phone;
            if (defaultAddressNode == null || (phone = (String) defaultAddressNode.a("phone")) == null) {
                phone = "";
            }
            Address address = new Address(address1, address2, city, province, zip, countryCode.toString(), phone, id, null, 256, null);
            this.emitter.e(address);
        } else if (it instanceof z.p.a.b.a) {
            RuntimeException ex = new RuntimeException(kotlin.jvm.internal.Intrinsics.stringPlus("Query default address graph call result was a failure: ",
                    ((z.p.a.b.a) it).a.getMessage()));
            // When h returns false the exception is passed to c0.d.y.a.b.
            if (!((c0.d.w.e.a.b.b_2) this.emitter).h(ex)) {
                io.reactivex.plugins.RxJavaPlugins.onError(ex);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
