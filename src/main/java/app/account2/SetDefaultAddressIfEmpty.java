/*
 * Decides whether the address coming from the matcher must be created before it can be made the
 * default. An Address with a null or empty id is treated as not yet on the account, so the
 * original address goes to CustomerAddressSaver inside a LATEST-mode Flowable exposed as an
 * Observable. Any other Address is passed on unchanged through Observable.just.
 */
package app.account2;

import com.dorravex.model.Address;

import java.util.Objects;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.observable.ObservableFromPublisher;

public final class SetDefaultAddressIfEmpty implements Function {
    public final ShopifyAddressService repository;
    public final Address address;

    public SetDefaultAddressIfEmpty(ShopifyAddressService repository, Address address) {
        this.repository = repository;
        this.address = address;
    }

    @Override
    public Object apply(Object obj) {
        Address setAddress = (Address) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(setAddress, "it");
        String addressId = setAddress.id;
        // Example: when the matcher returned the caller's new address with id "", the saver path
        // runs. When it returned a matched entry with a server id, the saver is skipped.
        if (addressId == null || addressId.length() == 0) {
            ShopifyAddressService repository = this.repository;
            Address address = this.address;
            Objects.requireNonNull(repository);
            CustomerAddressSaver saver = new CustomerAddressSaver(address, repository);
            io.reactivex.BackpressureStrategy mode = io.reactivex.BackpressureStrategy.LATEST;
            int bufferSize = io.reactivex.Flowable.bufferSize();
            Objects.requireNonNull(mode, "mode is null");
            FlowableCreate<Address> flowable = new FlowableCreate<>(saver, mode);
            return new ObservableFromPublisher<>(flowable);
        }
        return io.reactivex.Observable.just(setAddress);
    }
}
