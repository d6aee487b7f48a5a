/*
 * Maps an Address that is already on the account to an Observable that runs DefaultAddressUpdater
 * with that address's id. Before that, it caches the Address in the service. The Flowable it
 * builds uses the LATEST backpressure mode and is exposed as an Observable so it can be returned
 * from a flatMap.
 */
package app.account2;

import com.dorravex.model.Address;
import com.shopify.graphql.support.ID;

import java.util.Objects;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.observable.ObservableFromPublisher;

public final class SetDefaultAddress implements Function {
    public final ShopifyAddressService repository;

    public SetDefaultAddress(ShopifyAddressService repository) {
        this.repository = repository;
    }

    @Override
    public Object apply(Object obj) {
        Address shopifyAddress = (Address) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shopifyAddress, "it");
        ShopifyAddressService shopifyAddressService = this.repository;
        // The cache is written when this step runs, before the update is subscribed. From then on,
        // getDefaultAddress answers with this address and makes no new query.
        shopifyAddressService.cachedAddress = shopifyAddress;
        String addressId = shopifyAddress.id;
        timber.log.Timber.d("Setting " + addressId + " to be the default address");
        // The ID wraps the Address's id string exactly as it is.
        ID id = new ID(addressId);
        DefaultAddressUpdater defaultAddressUpdater = new DefaultAddressUpdater(shopifyAddressService, id);
        io.reactivex.BackpressureStrategy mode = io.reactivex.BackpressureStrategy.LATEST;
        int bufferSize = io.reactivex.Flowable.bufferSize();
        Objects.requireNonNull(mode, "mode is null");
        FlowableCreate<kotlin.Unit> flowable = new FlowableCreate<>(defaultAddressUpdater, mode);
        return new ObservableFromPublisher<>(flowable);
    }
}
