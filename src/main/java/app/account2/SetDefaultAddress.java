package app.account2;

import com.dorravex.model.Address;

import java.util.Objects;

import io.reactivex.functions.Function;

/**
 * Caches the address, then sends its id to DefaultAddressUpdater to make it the default.
 */
public final class SetDefaultAddress implements g {
    public final ShopifyAddressService repository;

    public SetDefaultAddress(ShopifyAddressService repository) {
        this.repository = repository;
    }

    @Override
    public Object a(Object obj) {
        Address shopifyAddress = (Address) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shopifyAddress, "it");
        ShopifyAddressService shopifyAddressService = this.repository;
        // Set before the update runs, so getDefaultAddress returns this address even if the update
        // later fails.
        shopifyAddressService.cachedAddress = shopifyAddress;
        String addressId = shopifyAddress.addressId;
        timber.log.Timber.d("Setting " + addressId + " to be the default address");
        z.p.b.a.c id = new z.p.b.a.c(addressId);
        DefaultAddressUpdater defaultAddressUpdater = new DefaultAddressUpdater(shopifyAddressService, id);
        c0.d.a mode = c0.d.a.LATEST;
        int bufferSize = c0.d.e.m;
        Objects.requireNonNull(mode, "mode is null");
        c0.d.w.e.a.b flowable = new c0.d.w.e.a.b<>(defaultAddressUpdater, mode);
        return new c0.d.w.e.c.o<>(flowable);
    }
}
