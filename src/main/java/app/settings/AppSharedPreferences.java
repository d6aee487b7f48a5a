/*
 * Declares the contract for the app's persisted user and session state: basket contents, billing
 * and shipping addresses, customer identity and token, locale and currency, order history,
 * wishlist ids, recent searches and categories, and restock records. Implementations own the
 * storage. Callers read through the getters and write through the setters, and each list setter
 * takes a whole list rather than a single element. Clearing the basket and clearing the session
 * are separate calls.
 */
package app.settings;

import com.dorravex.model.Address;
import com.dorravex.model.BasketItem;
import com.dorravex.model.BusinessRegistration;
import com.dorravex.model.Customer;
import com.dorravex.model.LegacyBasketItem;
import com.dorravex.model.config.LinkConfig;

import app.product.config.Bookmark;
import app.product.config.RestockNotificationRecord;

import java.util.List;

public interface AppSharedPreferences {
    void clearBasket();

    void clearSession();

    Address getBillingAddress();

    BusinessRegistration getBusinessRegistration();

    List<BasketItem> getBasketItems();

    /**
     * CurrencySelectedService treats a null result as "nothing chosen" and falls back to the
     * configured currency, so implementations should return null rather than a placeholder when
     * unset.
     */
    String getCurrencyCode();

    Customer getCustomer();

    String getDeviceId();

    String getEmail();

    /**
     * Returns a boxed Long, so callers must allow for null.
     */
    Long getLastOrderId();

    List<LegacyBasketItem> getLegacyBasketItems();

    LinkConfig getLinkConfig();

    String getLocale();

    List<String> getOrderIds();

    List<Bookmark> getRecentCategories();

    List<String> getRecentSearches();

    List<RestockNotificationRecord> getSavedProducts();

    Address getShippingAddress();

    String getUserToken();

    List<String> getWishlistIds();

    void setBasketItems(List<BasketItem> list);

    void setBillingAddress(Address address);

    void setBusinessRegistration(BusinessRegistration businessRegistration);

    void setCurrencyCode(String str);

    void setCustomer(Customer customer);

    void setEmail(String str);

    /**
     * The matching getters, getFirstName and getLastName, sit in the store-named group below.
     */
    void setFirstName(String str);

    void setLastName(String str);

    void setLastOrderId(Long orderId);

    void setLegacyBasketItems(List<LegacyBasketItem> list);

    void setLinkConfig(LinkConfig linkConfig);

    void setLocale(String str);

    void setOrderIds(List<String> list);

    void setRecentCategories(List<Bookmark> list);

    void setRecentSearches(List<String> list);

    void setSavedProducts(List<RestockNotificationRecord> list);

    void setShippingAddress(Address address);

    void setUserToken(String str);

    void setWishlistIds(List<String> list);

    // The same values under the names the store uses for them; VennStore implements the names
    // above through these.
    List<String> getBookmarks();

    void setBookmarks(List<String> list);

    Long getFinalAbandonedBasketNotificationScheduledAt();

    void setFinalAbandonedBasketNotificationScheduledAt(Long l);

    String getFirstName();

    String getLastName();

    List<Bookmark> getImprovedBookmarks();

    void setImprovedBookmarks(List<Bookmark> list);

    String getPhone();

    void setPhone(String str);

    List<String> getRecentlyViewed();

    void setRecentlyViewed(List<String> list);

    List<RestockNotificationRecord> getRestockNotifications();

    void setRestockNotifications(List<RestockNotificationRecord> list);

    List<String> getShippingDestinations();

    void setShippingDestinations(List<String> list);
}
