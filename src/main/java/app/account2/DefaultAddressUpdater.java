package app.account2;

/**
 * Sets the given address id as the customer's default address and emits kotlin.Unit.INSTANCE on success.
 */
public final class DefaultAddressUpdater implements c0.d.g<kotlin.Unit> {
    public final z.p.b.a.c addressId;
    public final ShopifyAddressService context;

    public DefaultAddressUpdater(ShopifyAddressService shopifyAddressService, z.p.b.a.c id) {
        this.context = shopifyAddressService;
        this.addressId = id;
    }

    @Override
    public final void a(c0.d.f<kotlin.Unit> emitter) {
        ShopifyAddressService shopifyAddressService = context;
        z.p.b.a.c id = addressId;
        // The mutation text is built by hand. The three closing braces at the end close
        // userErrors, the customerDefaultAddressUpdate selection and the opening "mutation{", in
        // that order.
        StringBuilder stringBuilder = new StringBuilder("mutation{");
        z.p.a.o.w3 mutation = new z.p.a.o.w3(stringBuilder);
        String customerShopifyAccessToken = shopifyAddressService.shopifyPrefs.getCustomerShopifyAccessToken();
        mutation.b("customerDefaultAddressUpdate");
        stringBuilder.append("(customerAccessToken:");
        // As in AddressMutationWriter, a missing access token throws NullPointerException here.
        z.p.b.a.e.a(stringBuilder, customerShopifyAccessToken.toString());
        stringBuilder.append(",addressId:");
        z.p.b.a.e.a(stringBuilder, id.m);
        stringBuilder.append(')');
        stringBuilder.append('{');
        stringBuilder.append("userErrors");
        stringBuilder.append('{');
        stringBuilder.append("field");
        stringBuilder.append(',');
        stringBuilder.append("message");
        stringBuilder.append('}');
        stringBuilder.append('}');
        stringBuilder.append('}');
        z.p.a.k request = context.graphClientFactory.getClient().a(mutation);
        DefaultAddressResultHandler resultHandler = new DefaultAddressResultHandler(emitter);
        ((z.p.a.q.e) request).d(resultHandler);
    }
}
