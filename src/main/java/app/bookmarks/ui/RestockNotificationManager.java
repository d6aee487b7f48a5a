/*
 * Sends a restock-notification subscribe or unsubscribe request for one product variant and, once
 * the server answers, mirrors the result in a locally saved list of records.
 * setRestockNotification reads the stored push token, picks the add or remove endpoint, and
 * attaches a RestockRecordUpdater that edits the saved records when the response emits.
 * isRestockRequested reads those same saved records, so it reflects only requests whose response
 * emitted. The API client and the preferences are the only state the two classes share.
 */
package app.bookmarks.ui;

import com.dorravex.android.network.RestockNotificationRequest;

import app.product.config.RestockNotificationRecord;
import app.settings.AppSharedPreferences;
import app.shopify.ShopifyApiClient;

import kotlin.jvm.internal.Intrinsics;

public final class RestockNotificationManager {
	public final ShopifyApiClient endpoint;
	public final AppSharedPreferences preferences;

	public RestockNotificationManager(ShopifyApiClient shopifyApiClient, AppSharedPreferences vennSharedPreferences) {
		Intrinsics.checkNotNullParameter(shopifyApiClient, "vennEndpoint");
		Intrinsics.checkNotNullParameter(vennSharedPreferences, "vennSharedPreferences");
		this.endpoint = shopifyApiClient;
		this.preferences = vennSharedPreferences;
	}

	/**
	 * True when the saved records contain one equal to a record built from these two ids, so the
	 * answer depends on the record type's equals.
	 */
	public final boolean isRestockRequested(String productId, String variantId) {
		Intrinsics.checkNotNullParameter(productId, "productId");
		Intrinsics.checkNotNullParameter(variantId, "variantId");
		return preferences.getSavedProducts().contains(new RestockNotificationRecord(productId, variantId));
	}

	public final io.reactivex.Observable<kotlin.Unit> setRestockNotification(String productId, String variationId, boolean enabled) {
		Intrinsics.checkNotNullParameter(productId, "productId");
		Intrinsics.checkNotNullParameter(variationId, "variationId");
		String fcmToken = this.preferences.getUserToken();
		// Without a token the server cannot address the device, so the method returns an error
		// stream and makes no request and no local change.
		if (fcmToken.length() == 0) {
			RuntimeException error = new RuntimeException("Fcm token was empty - cant set restock");
			java.util.concurrent.Callable<Throwable> errorSupplier = io.reactivex.internal.functions.Functions.justCallable(error);
			return io.reactivex.Observable.error(errorSupplier);
		}
		ShopifyApiClient shopifyApiClient = this.endpoint;
		io.reactivex.Observable<kotlin.Unit> observable;
		if (enabled) {
			Intrinsics.checkNotNullParameter(fcmToken, "fcmToken");
			Intrinsics.checkNotNullParameter(productId, "productId");
			Intrinsics.checkNotNullParameter(variationId, "variationId");
			observable = shopifyApiClient.service.addRestockNotification(shopifyApiClient.appConstants.getValue(), shopifyApiClient.constants.getValue(), new RestockNotificationRequest(fcmToken, productId, variationId));
		} else {
			Intrinsics.checkNotNullParameter(fcmToken, "fcmToken");
			Intrinsics.checkNotNullParameter(productId, "productId");
			Intrinsics.checkNotNullParameter(variationId, "variationId");
			observable = shopifyApiClient.service.removeRestockNotification(shopifyApiClient.appConstants.getValue(), shopifyApiClient.constants.getValue(), new RestockNotificationRequest(fcmToken, productId, variationId));
		}
		// The updater runs in doOnNext, so the saved records change only when the request emits;
		// an error leaves them as they were.
		RestockRecordUpdater updater = new RestockRecordUpdater(productId, variationId, enabled, this);
		io.reactivex.functions.Consumer<Object> emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
		io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
		return observable.doOnNext(updater).doOnError(emptyConsumer).doOnComplete(emptyAction).doAfterTerminate(emptyAction);
	}
}
