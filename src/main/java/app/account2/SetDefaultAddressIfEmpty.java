package app.account2;

import com.dorravex.model.Address;

import java.util.Objects;

import io.reactivex.functions.Function;

/**
 * Saves the address through CustomerAddressSaver only when the incoming address has no id;
 * otherwise passes it on unchanged.
 */
public final class SetDefaultAddressIfEmpty implements g {
    public final ShopifyAddressService repository;
    public final Address address;

    public SetDefaultAddressIfEmpty(ShopifyAddressService repository, Address address) {
        this.repository = repository;
        this.address = address;
    }

    @Override
    public Object a(Object obj) {
        Address setAddress = (Address) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(setAddress, "it");
        String addressId = setAddress.addressId;
        // A null or empty id counts as missing, as in the address built for a logged-out user.
        if (addressId == null || addressId.length() == 0) {
            ShopifyAddressService repository = this.repository;
            Address address = this.address;
            Objects.requireNonNull(repository);
            CustomerAddressSaver saver = new CustomerAddressSaver(address, repository);
            c0.d.a mode = c0.d.a.LATEST;
            int bufferSize = c0.d.e.m;
            Objects.requireNonNull(mode, "mode is null");
            c0.d.w.e.a.b flowable = new c0.d.w.e.a.b<>(saver, mode);
            return new c0.d.w.e.c.o<>(flowable);
        }
        return new c0.d.w.e.c.u<>(setAddress);
    }
}
