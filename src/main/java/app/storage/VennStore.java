/*
 * Persists a shopper's profile, basket, bookmarks, restock records, link config and related values
 * in one SharedPreferences file under fixed keys. Objects and typed lists are turned into JSON
 * with Moshi adapters and read back with fromJson, while plain strings, string lists and addresses
 * go through StorefrontPrefsKt helpers. The abandoned-basket timestamp is a long with -1 meaning
 * unset. Object getters return null for a missing key and list getters an empty list, and a parse
 * failure escapes unchecked through sneakyThrow. The interface's extra names delegate to these
 * same keys, and clearBasket and clearSession reset different subsets.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.product.config.Bookmark;
import app.product.config.RestockNotificationRecord;
import app.settings.AppSharedPreferences;
import app.ui.account.StorefrontPrefsKt;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.dorravex.model.Address;
import com.dorravex.model.BasketItem;
import com.dorravex.model.BusinessRegistration;
import com.dorravex.model.Customer;
import com.dorravex.model.LegacyBasketItem;
import com.dorravex.model.config.LinkConfig;

import java.util.List;

import kotlin.collections.EmptyList;

public final class VennStore implements AppSharedPreferences {
    /**
     * Used by every JSON accessor; each call asks it for an adapter instead of keeping one in a
     * field.
     */
    public final Moshi moshi;
    public final SharedPreferences preferences;

    public VennStore(Context context, Moshi moshi) {
        this.moshi = moshi;
        // Mode 0 is Context.MODE_PRIVATE, and Android hands out one shared preferences object per
        // file name, so separate VennStore instances see each other's writes.
        SharedPreferences sharedPreferences = context.getSharedPreferences("VENN_SHARED_PREFERENCES", 0);
        this.preferences = sharedPreferences;
    }

    @Override
    public void clearBasket() {
        setCustomer(null);
        setBusinessRegistration(null);
        // Raw type so the one empty list can be handed to every list setter
        List empty = EmptyList.INSTANCE;
        setRecentlyViewed(empty);
        setBasketItems(empty);
        setLegacyBasketItems(empty);
        setShippingDestinations(empty);
        setRestockNotifications(empty);
        setImprovedBookmarks(empty);
        setBookmarks(empty);
        setCurrencyCode(null);
    }

    @Override
    public BusinessRegistration getBusinessRegistration() {
        // Returns null when the key is absent, without calling the adapter; otherwise the stored
        // JSON is parsed, and malformed JSON or a type mismatch throws out of fromJson.
        try {
            SharedPreferences sharedPreferences = this.preferences;
            Moshi moshi = this.moshi;
            JsonAdapter<BusinessRegistration> jsonAdapter = moshi.adapter(BusinessRegistration.class);
            String string = sharedPreferences.getString("businessRegistration", null);
            return string == null ? null : jsonAdapter.fromJson(string);
        } catch (Throwable throwable) {
            // Rethrows whatever fromJson threw, including its checked IOException, unchanged, so
            // the method needs no throws clause.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void setBusinessRegistration(BusinessRegistration businessRegistration) {
        SharedPreferences sharedPreferences = this.preferences;
        Moshi moshi = this.moshi;
        JsonAdapter<BusinessRegistration> jsonAdapter = moshi.adapter(BusinessRegistration.class);
        // Null is handed to the adapter like any other value, so clearing goes through toJson
        // instead of removing the key.
        String json = jsonAdapter.toJson(businessRegistration);
        sharedPreferences.edit().putString("businessRegistration", json).apply();
    }

    @Override
    public void setCustomer(Customer customer) {
        SharedPreferences sharedPreferences = this.preferences;
        Moshi moshi = this.moshi;
        JsonAdapter<Customer> jsonAdapter = moshi.adapter(Customer.class);
        String json = jsonAdapter.toJson(customer);
        sharedPreferences.edit().putString("customer", json).apply();
    }

    @Override
    public void setLinkConfig(LinkConfig linkConfig) {
        SharedPreferences sharedPreferences = this.preferences;
        Moshi moshi = this.moshi;
        // Stored under selectedHomeScreen, the same key that getLinkConfig reads.
        String json = moshi.adapter(LinkConfig.class).toJson(linkConfig);
        sharedPreferences.edit().putString("selectedHomeScreen", json).apply();
    }

    @Override
    public LinkConfig getLinkConfig() {
        try {
            SharedPreferences sharedPreferences = this.preferences;
            Moshi moshi = this.moshi;
            JsonAdapter<LinkConfig> jsonAdapter = moshi.adapter(LinkConfig.class);
            String string = sharedPreferences.getString("selectedHomeScreen", null);
            return string == null ? null : jsonAdapter.fromJson(string);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Customer getCustomer() {
        try {
            SharedPreferences sharedPreferences = this.preferences;
            Moshi moshi = this.moshi;
            JsonAdapter<Customer> jsonAdapter = moshi.adapter(Customer.class);
            String string = sharedPreferences.getString("customer", null);
            return string == null ? null : jsonAdapter.fromJson(string);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void setUserToken(String str) {
        StorefrontPrefsKt.putString2(this.preferences, "fcmToken", str);
    }

    @Override
    public String getUserToken() {
        // A missing key gives the default, and the null check turns any null result into an empty
        // string as well, so callers never get null.
        String string = this.preferences.getString("fcmToken", "");
        return string == null ? "" : string;
    }

    @Override
    public List<String> getRecentlyViewed() {
        // Encoding string lists, and handling a missing or empty key, are left to the
        // StorefrontPrefsKt helpers, which are given this Moshi instance.
        return StorefrontPrefsKt.getStringList(this.preferences, this.moshi, "recentlyViewed");
    }

    @Override
    public void setRecentlyViewed(List<String> list) {
        StorefrontPrefsKt.putStringList(this.preferences, this.moshi, "recentlyViewed", list);
    }

    @Override
    public List<BasketItem> getBasketItems() {
        try {
            SharedPreferences sharedPreferences = this.preferences;
            Moshi moshi = this.moshi;
            // Types.newParameterizedType builds the List<BasketItem> type so Moshi picks a list
            // adapter that decodes each element as a BasketItem; List.class alone would lose the
            // element type to erasure.
            JsonAdapter<List<BasketItem>> jsonAdapter = moshi.adapter(Types.newParameterizedType(List.class, BasketItem.class));
            String string = sharedPreferences.getString("newBasket", null);
            List<BasketItem> list = string != null ? jsonAdapter.fromJson(string) : null;
            // A missing key and JSON that parses to null, such as the literal null, both end as
            // the shared empty list, so callers can iterate without a null check. EmptyList is
            // Kotlin's immutable singleton, so callers must copy it before adding items.
            return list == null ? (List) EmptyList.INSTANCE : list;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void setBasketItems(List<BasketItem> list) {
        SharedPreferences sharedPreferences = this.preferences;
        Moshi moshi = this.moshi;
        JsonAdapter<List<BasketItem>> jsonAdapter = moshi.adapter(Types.newParameterizedType(List.class, BasketItem.class));
        String json = jsonAdapter.toJson(list);
        sharedPreferences.edit().putString("newBasket", json).apply();
    }

    @Override
    public List<LegacyBasketItem> getLegacyBasketItems() {
        try {
            SharedPreferences sharedPreferences = this.preferences;
            Moshi moshi = this.moshi;
            JsonAdapter<List<LegacyBasketItem>> jsonAdapter = moshi.adapter(Types.newParameterizedType(List.class, LegacyBasketItem.class));
            // Legacy items live under basket and current ones under newBasket, so the two lists
            // are stored, read and cleared independently.
            String string = sharedPreferences.getString("basket", null);
            List<LegacyBasketItem> list = string != null ? jsonAdapter.fromJson(string) : null;
            return list == null ? (List) EmptyList.INSTANCE : list;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void setLegacyBasketItems(List<LegacyBasketItem> list) {
        SharedPreferences sharedPreferences = this.preferences;
        Moshi moshi = this.moshi;
        JsonAdapter<List<LegacyBasketItem>> jsonAdapter = moshi.adapter(Types.newParameterizedType(List.class, LegacyBasketItem.class));
        String json = jsonAdapter.toJson(list);
        sharedPreferences.edit().putString("basket", json).apply();
    }

    @Override
    public List<Bookmark> getImprovedBookmarks() {
        try {
            SharedPreferences sharedPreferences = this.preferences;
            Moshi moshi = this.moshi;
            JsonAdapter<List<Bookmark>> jsonAdapter = moshi.adapter(Types.newParameterizedType(List.class, Bookmark.class));
            String string = sharedPreferences.getString("improvedBookmarks", null);
            List<Bookmark> list = string == null ? null : jsonAdapter.fromJson(string);
            return list == null ? (List) EmptyList.INSTANCE : list;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void setImprovedBookmarks(List<Bookmark> list) {
        SharedPreferences sharedPreferences = this.preferences;
        Moshi moshi = this.moshi;
        JsonAdapter<List<Bookmark>> jsonAdapter = moshi.adapter(Types.newParameterizedType(List.class, Bookmark.class));
        String json = jsonAdapter.toJson(list);
        sharedPreferences.edit().putString("improvedBookmarks", json).apply();
    }

    @Override
    public List<RestockNotificationRecord> getRestockNotifications() {
        try {
            SharedPreferences sharedPreferences = this.preferences;
            Moshi moshi = this.moshi;
            JsonAdapter<List<RestockNotificationRecord>> jsonAdapter = moshi.adapter(Types.newParameterizedType(List.class, RestockNotificationRecord.class));
            String string = sharedPreferences.getString("restockNotifications", null);
            List<RestockNotificationRecord> list = string == null ? null : jsonAdapter.fromJson(string);
            return list == null ? (List) EmptyList.INSTANCE : list;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void setRestockNotifications(List<RestockNotificationRecord> list) {
        SharedPreferences sharedPreferences = this.preferences;
        Moshi moshi = this.moshi;
        JsonAdapter<List<RestockNotificationRecord>> jsonAdapter = moshi.adapter(Types.newParameterizedType(List.class, RestockNotificationRecord.class));
        String json = jsonAdapter.toJson(list);
        sharedPreferences.edit().putString("restockNotifications", json).apply();
    }

    @Override
    public List<String> getShippingDestinations() {
        return StorefrontPrefsKt.getStringList(this.preferences, this.moshi, "shippingDestinations");
    }

    @Override
    public void setShippingDestinations(List<String> list) {
        StorefrontPrefsKt.putStringList(this.preferences, this.moshi, "shippingDestinations", list);
    }

    @Override
    public Address getBillingAddress() {
        // The StorefrontPrefsKt helpers serialise and parse the address; billing and shipping use
        // separate keys.
        return StorefrontPrefsKt.getAddress(this.preferences, this.moshi, "billingAddress");
    }

    @Override
    public void setBillingAddress(Address address) {
        StorefrontPrefsKt.putAddress(this.preferences, this.moshi, "billingAddress", address);
    }

    @Override
    public Address getShippingAddress() {
        return StorefrontPrefsKt.getAddress(this.preferences, this.moshi, "shippingAddress");
    }

    @Override
    public void setShippingAddress(Address address) {
        StorefrontPrefsKt.putAddress(this.preferences, this.moshi, "shippingAddress", address);
    }

    @Override
    public String getFirstName() {
        String string = this.preferences.getString("firstName", "");
        return string == null ? "" : string;
    }

    @Override
    public void setPhone(String str) {
        StorefrontPrefsKt.putString2(this.preferences, "phone", str);
    }

    @Override
    public String getLastName() {
        String string = this.preferences.getString("lastName", "");
        return string == null ? "" : string;
    }

    @Override
    public String getPhone() {
        String string = this.preferences.getString("phone", "");
        return string == null ? "" : string;
    }

    @Override
    public String getEmail() {
        String string = this.preferences.getString("email", "");
        return string == null ? "" : string;
    }

    @Override
    public void setLastName(String str) {
        StorefrontPrefsKt.putString2(this.preferences, "lastName", str);
    }

    @Override
    public void setFirstName(String str) {
        StorefrontPrefsKt.putString2(this.preferences, "firstName", str);
    }

    @Override
    public void setEmail(String str) {
        StorefrontPrefsKt.putString2(this.preferences, "email", str);
    }

    @Override
    public Long getFinalAbandonedBasketNotificationScheduledAt() {
        // -1 is the unset marker and any negative value reads as null. For example, setting null
        // stores -1 and reads back null, setting 0 reads back 0, and setting -5 also reads back
        // null.
        long j = this.preferences.getLong("finalAbandonedBasketNotificationScheduledAt", -1L);
        if (j < 0) {
            return null;
        }
        return Long.valueOf(j);
    }

    @Override
    public void setFinalAbandonedBasketNotificationScheduledAt(Long l) {
        SharedPreferences sharedPreferences = this.preferences;
        // Null maps to the -1 marker, so the key always ends up holding a long rather than being
        // removed.
        long value = l == null ? -1L : l.longValue();
        sharedPreferences.edit().putLong("finalAbandonedBasketNotificationScheduledAt", value).apply();
    }

    @Override
    public List<String> getBookmarks() {
        return StorefrontPrefsKt.getStringList(this.preferences, this.moshi, "bookmarks");
    }

    @Override
    public void setBookmarks(List<String> list) {
        StorefrontPrefsKt.putStringList(this.preferences, this.moshi, "bookmarks", list);
    }

    @Override
    public String getCurrencyCode() {
        // Unlike the name, phone and email getters, this returns null, not an empty string, when
        // nothing is stored.
        return this.preferences.getString("currencyCodeSelected", null);
    }

    @Override
    public void setCurrencyCode(String str) {
        StorefrontPrefsKt.putString2(this.preferences, "currencyCodeSelected", str);
    }

    // The interface's other names for values above; each name reads and writes through one
    // accessor, so a value set under it is read back under it.
    @Override
    public String getDeviceId() {
        return getUserToken();
    }

    @Override
    public Long getLastOrderId() {
        // Reads the abandoned-basket timestamp key, so the -1 rules apply: a null or negative
        // order id reads back as null.
        return getFinalAbandonedBasketNotificationScheduledAt();
    }

    @Override
    public void setLastOrderId(Long orderId) {
        setFinalAbandonedBasketNotificationScheduledAt(orderId);
    }

    @Override
    public String getLocale() {
        // Shares the phone key, so setPhone and setLocale overwrite each other, and an unset value
        // reads as an empty string.
        return getPhone();
    }

    @Override
    public void setLocale(String str) {
        setPhone(str);
    }

    @Override
    public List<String> getOrderIds() {
        // Backed by the bookmarks key, so order ids and bookmarks are one list, and clearBasket
        // empties both.
        return getBookmarks();
    }

    @Override
    public void setOrderIds(List<String> list) {
        setBookmarks(list);
    }

    @Override
    public List<Bookmark> getRecentCategories() {
        return getImprovedBookmarks();
    }

    @Override
    public void setRecentCategories(List<Bookmark> list) {
        setImprovedBookmarks(list);
    }

    @Override
    public List<String> getRecentSearches() {
        return getRecentlyViewed();
    }

    @Override
    public void setRecentSearches(List<String> list) {
        setRecentlyViewed(list);
    }

    @Override
    public List<RestockNotificationRecord> getSavedProducts() {
        return getRestockNotifications();
    }

    @Override
    public void setSavedProducts(List<RestockNotificationRecord> list) {
        setRestockNotifications(list);
    }

    @Override
    public List<String> getWishlistIds() {
        // Backed by shippingDestinations, so clearBasket empties the wishlist ids as well.
        return getShippingDestinations();
    }

    @Override
    public void setWishlistIds(List<String> list) {
        setShippingDestinations(list);
    }

    @Override
    public void clearSession() {
        setCustomer(null);
        setBusinessRegistration(null);
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is to an erased type variable, so it never fails at runtime. The
        // RuntimeException return type lets callers write throw sneakyThrow(...), so the compiler
        // treats that path as ending.
        throw (T) thrown;
    }
}
