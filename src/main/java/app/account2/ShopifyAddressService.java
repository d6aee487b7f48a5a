package app.account2;

import com.dorravex.model.Address;

import java.util.Objects;

import app.di.ApiClientFactory;
import app.storage.ShopifyStore;
import z.shop.settings.AppSharedPreferences;

/**
 * Loads the customer's default address and keeps it in cachedAddress.
 */
public final class ShopifyAddressService {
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
        // A cached address is returned without a network call.
        if (address != null) {
            result = io.reactivex.Observable.t(address);
        } else if (this.shopifyPrefs.isLoggedIn()) {
            // For a logged-in user the address is fetched, stored in cachedAddress, and saved as
            // both shipping and billing address.
            DefaultAddressSource source = new DefaultAddressSource(this);
            c0.d.a mode = c0.d.a.LATEST;
            int bufferSize = c0.d.e.m;
            Objects.requireNonNull(mode, "mode is null");
            c0.d.w.e.a.b flowable = new c0.d.w.e.a.b<>(source, mode);
            io.reactivex.Observable observable = new c0.d.w.e.c.o<>(flowable);
            io.reactivex.functions.Consumer<Object> emptyConsumer = c0.d.w.b.a.d;
            io.reactivex.functions.Action emptyAction = c0.d.w.b.a.c_3;
            result = observable.l(new io.reactivex.functions.Consumer() {
                @Override
                public void a(Object value) {
                    ShopifyAddressService.this.cachedAddress = (Address) value;
                }
            }, emptyConsumer, emptyAction, emptyAction).l(new io.reactivex.functions.Consumer() {
                @Override
                public void a(Object value) {
                    Address defaultAddress = (Address) value;
                    ShopifyAddressService.this.appPrefs.setShippingAddress(defaultAddress);
                    ShopifyAddressService.this.appPrefs.setBillingAddress(defaultAddress);
                }
            }, emptyConsumer, emptyAction, emptyAction);
        } else {
            // A logged-out user gets an all-empty address with a null id; nothing is cached.
            Address address2 = new Address("", "", "", "", "", "", "", null, null, 384, null);
            result = new c0.d.w.e.c.u<>(address2);
        }
        return result;
    }

    /**
     * Makes the address the customer's default address. An equal address already on the account
     * is reused; otherwise the address is created first. The saved address is cached, and Unit is
     * emitted once the default is set.
     */
    public final io.reactivex.Observable<kotlin.Unit> saveAddress(Address address) {
        return io.reactivex.Flowable.create(new AddressSource(this), io.reactivex.BackpressureStrategy.LATEST)
                .toObservable()
                .map(new AddressMatcher(address))
                .flatMap(new SetDefaultAddressIfEmpty(this, address))
                .flatMap(new SetDefaultAddress(this));
    }
}
