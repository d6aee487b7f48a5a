/*
 * Applies the outcome of one restock request to the saved records: for an enable it appends a
 * record for the product and variant, and for a disable it removes the matching record if one is
 * stored. It logs each step at debug level and writes through the manager's preferences, replacing
 * the whole saved collection each time.
 */
package app.bookmarks.ui;

import app.product.config.RestockNotificationRecord;
import app.settings.AppSharedPreferences;

import kotlin.collections.CollectionsKt;

public final class RestockRecordUpdater implements io.reactivex.functions.Consumer {
	public final String productId;
	public final boolean restock;
	public final RestockNotificationManager manager;
	public final String variationId;
	public RestockRecordUpdater(String productId, String variationId, boolean restock, RestockNotificationManager restockNotificationManager) {
		this.productId = productId;
		this.variationId = variationId;
		this.restock = restock;
		this.manager = restockNotificationManager;
	}

	@Override
	public void accept(Object obj) {
		kotlin.Unit unit = (kotlin.Unit) obj;
		StringBuilder message = new StringBuilder("Updating restock notification record for ");
		message.append(this.productId);
		message.append(", ");
		message.append(this.variationId);
		Object[] objArr = new Object[0];
		timber.log.Timber.Tree logger = timber.log.Timber.asTree();
		logger.d(message.toString(), objArr);
		RestockNotificationRecord record = new RestockNotificationRecord(this.productId, this.variationId);
		// Enabling appends without checking for an existing record, building a new collection with
		// plus and saving it.
		if (this.restock) {
			StringBuilder createdMessage = new StringBuilder("Created restock notification for ");
			createdMessage.append(this.productId);
			createdMessage.append(", ");
			createdMessage.append(this.variationId);
			logger.d(createdMessage.toString(), new Object[0]);
            AppSharedPreferences vennSharedPreferences = this.manager.preferences;
			vennSharedPreferences.setSavedProducts(CollectionsKt.plus(vennSharedPreferences.getSavedProducts(), record));
		} else if (this.manager.preferences.getSavedProducts().contains(record)) {
			StringBuilder removedMessage = new StringBuilder("Removed restock notification for ");
			removedMessage.append(this.productId);
			removedMessage.append(", ");
			removedMessage.append(this.variationId);
			logger.d(removedMessage.toString(), new Object[0]);
            AppSharedPreferences vennSharedPreferences2 =
					this.manager.preferences;
			vennSharedPreferences2.setSavedProducts(CollectionsKt.minus(vennSharedPreferences2.getSavedProducts(), record));
		}
	}
}
