package app.account2;

import java.util.HashSet;

/**
 * Writes the addresses selection for the first 250 entries, with edges and node fields.
 */
public final class AddressesFragment implements z.p.a.o.c2 {
    public static final AddressesFragment INSTANCE = new AddressesFragment();

    @Override
    public final void a(z.p.a.o.b2 queryBuilder) {
        queryBuilder.b("addresses");
        // adds the "(first:250)" argument list
        StringBuilder query = queryBuilder.a;
        HashSet<String> specifiedArguments = new HashSet<>();
        Integer first = 250;
        boolean hasArguments;
        // first is fixed at 250, so the null branch never runs and the parentheses are always
        // written.
        if (first != null) {
            if (!specifiedArguments.add("first")) {
                throw new RuntimeException("Already specified argument first");
            }
            query.append('(');
            query.append("first");
            query.append(':');
            queryBuilder.a.append(first);
            hasArguments = true;
        } else {
            hasArguments = false;
        }
        if (hasArguments) {
            query.append(')');
        }
        queryBuilder.a.append('{');
        StringBuilder sb = queryBuilder.a;
        sb.append("edges");
        sb.append('{');
        sb.append("node");
        sb.append('{');
        z.p.b.a.e<z.p.a.o.g3> queryBuilder2 = new z.p.a.o.g3(sb);
        queryBuilder2.b("address1");
        queryBuilder2.b("address2");
        queryBuilder2.b("city");
        queryBuilder2.b("province");
        queryBuilder2.b("country");
        queryBuilder2.b("countryCodeV2");
        queryBuilder2.b("zip");
        // Closes node and edges; the last brace closes addresses.
        sb.append('}').append('}');
        queryBuilder.a.append('}');
    }
}
