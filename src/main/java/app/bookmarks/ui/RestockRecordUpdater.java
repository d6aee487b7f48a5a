package app.bookmarks.ui;

import app.product.config.RestockNotificationRecord;
import app.settings.VennSharedPreferences;

import e0.t.t;

/**
 * Applies a successful restock request to the saved set: it adds the record when enabling and
 * removes it when disabling.
 */
public final class RestockRecordUpdater implements c0.d.v.e {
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
	public void a(Object obj) {
		e0.r unit = (e0.r) obj;
		StringBuilder message = new StringBuilder("Updating restock notification record for ");
		message.append(this.productId);
		message.append(", ");
		message.append(this.variationId);
		Object[] objArr = new Object[0];
		l0.a.a.b logger = l0.a.a.c;
		logger.a(message.toString(), objArr);
		RestockNotificationRecord record = new RestockNotificationRecord(this.productId, this.variationId);
		if (this.restock) {
			StringBuilder createdMessage = new StringBuilder("Created restock notification for ");
			createdMessage.append(this.productId);
			createdMessage.append(", ");
			createdMessage.append(this.variationId);
			logger.a(createdMessage.toString(), new Object[0]);
            VennSharedPreferences vennSharedPreferences = this.manager.preferences;
			// Enabling always writes the set back, even when the record is already present.
			vennSharedPreferences.setSavedProducts(t.t0(vennSharedPreferences.getSavedProducts(), record));
		} else if (this.manager.preferences.getSavedProducts().contains(record)) {
			StringBuilder removedMessage = new StringBuilder("Removed restock notification for ");
			removedMessage.append(this.productId);
			removedMessage.append(", ");
			removedMessage.append(this.variationId);
			logger.a(removedMessage.toString(), new Object[0]);
            VennSharedPreferences vennSharedPreferences2 =
					this.manager.preferences;
			vennSharedPreferences2.setSavedProducts(t.q0(vennSharedPreferences2.getSavedProducts(), record));
		}
	}
}
