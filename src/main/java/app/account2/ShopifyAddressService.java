/*
 * Holds the customer's address state and exposes the reactive flows that read the default address
 * and save a new one. cachedAddress is shared: SetDefaultAddress and the default-address query
 * write it, and getDefaultAddress answers from it without a network call once it is set. A queried
 * default address is also stored as both the shipping and billing address in the app preferences.
 * saveAddress chains the list query, matching, optional creation and setting of the default, in
 * that order.
 */
package app.account2;

import com.dorravex.model.Address;

import java.util.Objects;

import app.di.ApiClientFactory;
import app.storage.ShopifyStore;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.observable.ObservableFromPublisher;
import app.settings.AppSharedPreferences;

public final class ShopifyAddressService {
    /**
     * Null until a default address has been fetched or one has been set as default. Nothing shown
     * here resets it to null.
     */
    public Address cachedAddress;
    public final ShopifyStore shopifyPrefs;
    public final ApiClientFactory graphClientFactory;
    public final AppSharedPreferences appPrefs;

    public ShopifyAddressService(ShopifyStore shopifySharedPreferences, ApiClientFactory shopifyGraphClientFactory, AppSharedPreferences appSharedPreferences) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shopifySharedPreferences, "shopifySharedPreferences");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shopifyGraphClientFactory, "shopifyGraphClientFactory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appSharedPreferences, "appSharedPreferences");
        this.shopifyPrefs = shopifySharedPreferences;
        this.graphClientFactory = shopifyGraphClientFactory;
        this.appPrefs = appSharedPreferences;
    }

    public final io.reactivex.Observable<Address> getDefaultAddress() {
        Address address = this.cachedAddress;
        io.reactivex.Observable result;
        if (address != null) {
            result = io.reactivex.Observable.just(address);
        } else if (this.shopifyPrefs.isLoggedIn()) {
            DefaultAddressSource source = new DefaultAddressSource(this);
            io.reactivex.BackpressureStrategy mode = io.reactivex.BackpressureStrategy.LATEST;
            int bufferSize = io.reactivex.Flowable.bufferSize();
            Objects.requireNonNull(mode, "mode is null");
            FlowableCreate<Address> flowable = new FlowableCreate<>(source, mode);
            io.reactivex.Observable observable = new ObservableFromPublisher<>(flowable);
            // Only values the query emits are cached and stored. The cache is written first, then
            // the shipping and billing addresses in the preferences.
            result = observable.doOnNext(new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object value) {
                    ShopifyAddressService.this.cachedAddress = (Address) value;
                }
            }).doOnNext(new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object value) {
                    Address defaultAddress = (Address) value;
                    ShopifyAddressService.this.appPrefs.setShippingAddress(defaultAddress);
                    ShopifyAddressService.this.appPrefs.setBillingAddress(defaultAddress);
                }
            });
        } else {
            // When the customer is not logged in, an Address with empty text fields and a null id
            // is emitted, with no query and no change to the cache.
            Address address2 = new Address("", "", "", "", "", "", "", null, "");
            result = io.reactivex.Observable.just(address2);
        }
        return result;
    }

    /**
     * Makes the address the customer's default address. An equal address already on the account
     * is reused; otherwise the address is created first. The saved address is cached, and Unit is
     * emitted once the default is set.
     */
    public final io.reactivex.Observable<kotlin.Unit> saveAddress(Address address) {
        // Each step waits for the previous one to emit. The list query feeds the matcher, a result
        // without an id is created first, and the resulting Address is then made the default.
        return io.reactivex.Flowable.create(new AddressSource(this), io.reactivex.BackpressureStrategy.LATEST)
                .toObservable()
                .map(new AddressMatcher(address))
                .flatMap(new SetDefaultAddressIfEmpty(this, address))
                .flatMap(new SetDefaultAddress(this));
    }
}
