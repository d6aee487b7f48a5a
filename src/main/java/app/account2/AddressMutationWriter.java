package app.account2;

import java.util.Objects;

/**
 * Writes customerAddressCreate(customerAccessToken:...,address:{...}), then a selection of the
 * created address and of userErrors.
 */
public final class AddressMutationWriter implements z.p.a.o.x3 {
    public final ShopifyAddressService context;
    public final z.p.a.o.f3 input;

    public AddressMutationWriter(ShopifyAddressService shopifyAddressService, z.p.a.o.f3 addressInput) {
        this.context = shopifyAddressService;
        this.input = addressInput;
    }

    @Override
    public final void a(z.p.a.o.w3 mutation) {
        // If no token is stored, toString() below throws NullPointerException while the mutation
        // is being written.
        String customerShopifyAccessToken = context.shopifyPrefs.getCustomerShopifyAccessToken();
        z.p.a.o.f3 addressInput = input;
        mutation.b("customerAddressCreate");
        mutation.a.append("(customerAccessToken:");
        z.p.b.a.e.a(mutation.a, customerShopifyAccessToken.toString());
        mutation.a.append(",address:");
        StringBuilder stringBuilder = mutation.a;
        Objects.requireNonNull(addressInput);
        stringBuilder.append('{');
        // Only fields marked as defined are written; a comma precedes every field after the first one
        boolean wroteField = true;
        Object obj = null;
        // The key order is address1, address2, city, company, country, firstName, lastName, phone,
        // province, zip. Moving a block means moving its comma handling with it.
        if (addressInput.m.n) {
            stringBuilder.append("");
            stringBuilder.append("address1:");
            z.p.b.a.d field = addressInput.m;
            if (field != null) {
                obj = field.m;
            }
            if (obj != null) {
                z.p.b.a.e.a(stringBuilder, (String) obj);
            } else {
                stringBuilder.append("null");
            }
        } else {
            wroteField = false;
        }
        obj = null;
        z.p.b.a.d field2;
        if (addressInput.n.n) {
            if (wroteField) {
                stringBuilder.append(",");
            }
            stringBuilder.append("address2:");
            field2 = addressInput.n;
            if (field2 != null) {
                obj = field2.m;
            }
            if (obj != null) {
                z.p.b.a.e.a(stringBuilder, (String) obj);
            } else {
                stringBuilder.append("null");
            }
            wroteField = true;
        }
        obj = null;
        if (addressInput.o.n) {
            if (wroteField) {
                stringBuilder.append(",");
            }
            stringBuilder.append("city:");
            field2 = addressInput.o;
            if (field2 != null) {
                obj = field2.m;
            }
            if (obj != null) {
                z.p.b.a.e.a(stringBuilder, (String) obj);
            } else {
                stringBuilder.append("null");
            }
            wroteField = true;
        }
        obj = null;
        if (addressInput.p.n) {
            if (wroteField) {
                stringBuilder.append(",");
            }
            // company, firstName, lastName and phone come from p, r, s and t, which
            // CustomerAddressSaver never assigns.
            stringBuilder.append("company:");
            field2 = addressInput.p;
            if (field2 != null) {
                obj = field2.m;
            }
            if (obj != null) {
                z.p.b.a.e.a(stringBuilder, (String) obj);
            } else {
                stringBuilder.append("null");
            }
            wroteField = true;
        }
        obj = null;
        if (addressInput.q.n) {
            if (wroteField) {
                stringBuilder.append(",");
            }
            // The country key carries Address.countryCode, which CustomerAddressSaver stores in q.
            stringBuilder.append("country:");
            field2 = addressInput.q;
            if (field2 != null) {
                obj = field2.m;
            }
            if (obj != null) {
                z.p.b.a.e.a(stringBuilder, (String) obj);
            } else {
                stringBuilder.append("null");
            }
            wroteField = true;
        }
        obj = null;
        if (addressInput.r.n) {
            if (wroteField) {
                stringBuilder.append(",");
            }
            stringBuilder.append("firstName:");
            field2 = addressInput.r;
            if (field2 != null) {
                obj = field2.m;
            }
            if (obj != null) {
                z.p.b.a.e.a(stringBuilder, (String) obj);
            } else {
                stringBuilder.append("null");
            }
            wroteField = true;
        }
        obj = null;
        if (addressInput.s.n) {
            if (wroteField) {
                stringBuilder.append(",");
            }
            stringBuilder.append("lastName:");
            field2 = addressInput.s;
            if (field2 != null) {
                obj = field2.m;
            }
            if (obj != null) {
                z.p.b.a.e.a(stringBuilder, (String) obj);
            } else {
                stringBuilder.append("null");
            }
            wroteField = true;
        }
        obj = null;
        if (addressInput.t.n) {
            if (wroteField) {
                stringBuilder.append(",");
            }
            stringBuilder.append("phone:");
            field2 = addressInput.t;
            if (field2 != null) {
                obj = field2.m;
            }
            if (obj != null) {
                z.p.b.a.e.a(stringBuilder, (String) obj);
            } else {
                stringBuilder.append("null");
            }
            wroteField = true;
        }
        obj = null;
        if (addressInput.u.n) {
            if (wroteField) {
                stringBuilder.append(",");
            }
            stringBuilder.append("province:");
            field2 = addressInput.u;
            if (field2 != null) {
                obj = field2.m;
            }
            if (obj != null) {
                z.p.b.a.e.a(stringBuilder, (String) obj);
            } else {
                stringBuilder.append("null");
            }
            wroteField = true;
        }
        obj = null;
        // zip is the last key, so it does not set wroteField. Any field added after it must set
        // it.
        if (addressInput.v.n) {
            if (wroteField) {
                stringBuilder.append(",");
            }
            stringBuilder.append("zip:");
            field2 = addressInput.v;
            if (field2 != null) {
                obj = field2.m;
            }
            if (obj != null) {
                z.p.b.a.e.a(stringBuilder, (String) obj);
            } else {
                stringBuilder.append("null");
            }
        }
        stringBuilder.append('}');
        mutation.a.append(')');
        mutation.a.append('{');
        StringBuilder stringBuilder2 = mutation.a;
        // SaveAddressResultHandler reads only customerAddress and the first userErrors entry from
        // this selection.
        stringBuilder2.append("customerAddress");
        stringBuilder2.append('{');
        z.p.b.a.e addressFields = new z.p.a.o.g3(stringBuilder2);
        addressFields.b("address1");
        addressFields.b("address2");
        addressFields.b("city");
        addressFields.b("province");
        addressFields.b("zip");
        addressFields.b("country");
        addressFields.b("countryCodeV2");
        stringBuilder2.append('}');
        stringBuilder2.append(',');
        stringBuilder2.append("userErrors");
        stringBuilder2.append('{');
        stringBuilder2.append("field");
        stringBuilder2.append(',');
        stringBuilder2.append("message");
        stringBuilder2.append('}');
        mutation.a.append('}');
    }
}
