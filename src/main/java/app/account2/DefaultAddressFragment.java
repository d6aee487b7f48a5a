package app.account2;

/**
 * Unlike AddressesFragment, there are no arguments and no edges or node wrapper.
 */
public final class DefaultAddressFragment implements z.p.a.o.c2 {
    public static final DefaultAddressFragment INSTANCE = new DefaultAddressFragment();

    @Override
    public final void a(z.p.a.o.b2 queryBuilder) {
        queryBuilder.b("defaultAddress");
        queryBuilder.a.append('{');
        z.p.b.a.e<z.p.a.o.g3> queryBuilder2 = new z.p.a.o.g3(queryBuilder.a);
        queryBuilder2.b("address1");
        queryBuilder2.b("address2");
        queryBuilder2.b("city");
        queryBuilder2.b("province");
        queryBuilder2.b("zip");
        queryBuilder2.b("country");
        queryBuilder2.b("countryCodeV2");
        queryBuilder.a.append('}');
    }
}
