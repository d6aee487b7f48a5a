package app.bookmarks.ui;

import com.dorravex.android.network.RestockNotificationRequest;

import app.product.config.RestockNotificationRecord;
import app.settings.VennSharedPreferences;
import app.shopify.ShopifyApiClient;

import z.f.x0.f0.d.g;

/**
 * Sends restock subscribe and unsubscribe requests, and mirrors the ones that succeed into the
 * locally saved record set.
 */
public final class RestockNotificationManager {
	public final ShopifyApiClient endpoint;
	public final VennSharedPreferences preferences;

	public RestockNotificationManager(ShopifyApiClient shopifyApiClient, VennSharedPreferences vennSharedPreferences) {
		g.k(shopifyApiClient, "vennEndpoint");
		g.k(vennSharedPreferences, "vennSharedPreferences");
		this.endpoint = shopifyApiClient;
		this.preferences = vennSharedPreferences;
	}

	/**
	 * Answers from the local saved set only, so it reflects requests that succeeded on this
	 * device.
	 */
	public final boolean isRestockRequested(String productId, String variantId) {
		g.k(productId, "productId");
		g.k(variantId, "variantId");
		return preferences.getSavedProducts().contains(new RestockNotificationRecord(productId, variantId));
	}

	public final c0.d.k<e0.r> setRestockNotification(String productId, String variationId, boolean enabled) {
		g.k(productId, "productId");
		g.k(variationId, "variationId");
		String fcmToken = this.preferences.getUserToken();
		// An empty token gives a failing stream. No request is sent and the saved set stays as it
		// was.
		if (fcmToken.length() == 0) {
			RuntimeException error = new RuntimeException("Fcm token was empty - cant set restock");
			c0.d.w.b.a.g errorSupplier = new c0.d.w.b.a.g<>(error);
			return new c0.d.w.e.c.k<>(errorSupplier);
		}
		ShopifyApiClient shopifyApiClient = this.endpoint;
		c0.d.k<e0.r> observable;
		if (enabled) {
			g.k(fcmToken, "fcmToken");
			g.k(productId, "productId");
			g.k(variationId, "variationId");
			observable = shopifyApiClient.service.addRestockNotification(shopifyApiClient.appConstants.getValue(), shopifyApiClient.constants.getValue(), new RestockNotificationRequest(fcmToken, productId, variationId));
		} else {
			g.k(fcmToken, "fcmToken");
			g.k(productId, "productId");
			g.k(variationId, "variationId");
			observable = shopifyApiClient.service.removeRestockNotification(shopifyApiClient.appConstants.getValue(), shopifyApiClient.constants.getValue(), new RestockNotificationRequest(fcmToken, productId, variationId));
		}
		// The saved set changes only when the request emits an item; a failed request leaves it
		// untouched.
		RestockRecordUpdater updater = new RestockRecordUpdater(productId, variationId, enabled, this);
		c0.d.v.e<Object> emptyConsumer = c0.d.w.b.a.d;
		c0.d.v.a emptyAction = c0.d.w.b.a.c_3;
		return observable.l(updater, emptyConsumer, emptyAction, emptyAction);
	}
}
