package app.account2;

import z.p.a.o.m5;

/**
 * Builds the customer addresses query with the stored access token and hands the result to
 * AddressListCallback.
 */
public final class AddressSource implements c0.d.g {
    public final ShopifyAddressService repository;

    @Override
    public final void a(c0.d.f emitter) {
        ShopifyAddressService shopifyAddressService = this.repository;
        StringBuilder sb = new StringBuilder();
        // The outer braces must wrap what m5 writes, so the append order matters.
        sb.append('{');
        m5 query = new m5(sb);
        query.c(shopifyAddressService.shopifyPrefs.getCustomerShopifyAccessToken(), AddressesFragment.INSTANCE);
        sb.append('}');
        z.p.a.l call = this.repository.graphClientFactory.getClient().b(query);
        ((z.p.a.q.f) call).d(new AddressListCallback(emitter));
    }

    public AddressSource(ShopifyAddressService repository) {
        this.repository = repository;
    }
}
