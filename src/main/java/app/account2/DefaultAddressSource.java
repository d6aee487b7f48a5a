package app.account2;

import com.dorravex.model.Address;

import z.p.a.o.m5;

/**
 * Like AddressSource, but selects defaultAddress and emits a single Address through
 * DefaultAddressCallback.
 */
public final class DefaultAddressSource implements c0.d.g<Address> {
    public final ShopifyAddressService repository;

    @Override
    public final void a(c0.d.f<Address> emitter) {
        ShopifyAddressService shopifyAddressService = this.repository;
        StringBuilder sb = new StringBuilder();
        // The outer braces must wrap what m5 writes, so the append order matters.
        sb.append('{');
        m5 query = new m5(sb);
        query.c(shopifyAddressService.shopifyPrefs.getCustomerShopifyAccessToken(), DefaultAddressFragment.INSTANCE);
        sb.append('}');
        z.p.a.l call = this.repository.graphClientFactory.getClient().b(query);
        ((z.p.a.q.f) call).d(new DefaultAddressCallback(emitter));
    }

    public DefaultAddressSource(ShopifyAddressService repository) {
        this.repository = repository;
    }
}
