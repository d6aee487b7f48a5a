/*
 * Turns a selected-variation choice into a restock-notification request. An empty Optional is
 * ignored; otherwise, once the activity's product has loaded, it asks the restock service to
 * enable notifications for that product and variation. The request goes through IoMainSchedulers,
 * success goes to RestockNotificationConsumer and errors go to ThrowableLogger.
 */
package app.outfit.picker;

import com.dorravex.android.ui.product.RestockNotificationBottomSheetActivity;
import com.dorravex.model.config.ProductVariationConfig;

import java.util.Optional;

import app.di.SubscriptionHelper;
import app.util.rx.IoMainSchedulers;
import app.bookmarks.ui.RestockNotificationManager;

public final class RestockSubscriber implements io.reactivex.functions.Consumer {
    public final RestockNotificationBottomSheetActivity activity;

    public RestockSubscriber(RestockNotificationBottomSheetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object obj) {
        Optional selectedVariation = (Optional) obj;
        if (selectedVariation.isPresent()) {
            RestockNotificationBottomSheetActivity activity = this.activity;
            ProductHolder productContext = activity.productContext;
            if (productContext == null) {
                // productContext and restockNotificationsService must be set on the activity
                // before a variation is chosen. Otherwise an UninitializedPropertyAccessException
                // naming the field is thrown.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("productContext");
                throw null;
            }
            // With no product loaded yet, the selection is dropped rather than queued.
            if (productContext.product != null) {
                RestockNotificationManager restockNotificationsService = activity.restockNotificationsService;
                if (restockNotificationsService == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("restockNotificationsService");
                    throw null;
                }

                // The four handlers are next, error, complete and subscribe; completion and
                // subscription do nothing.
                io.reactivex.disposables.Disposable disposable = IoMainSchedulers.applyIoObserveMain(restockNotificationsService
                        .setRestockNotification(activity.getProductId(), ((ProductVariationConfig) selectedVariation.get()).variationId, true))
                        .subscribe(new RestockNotificationConsumer(this.activity), ThrowableLogger.INSTANCE, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());

                // The subscription joins the activity's state container, so it shares that
                // container's lifetime.
                SubscriptionHelper.linkSubscriptions(disposable, "$this$addTo", this.activity.getState(), "compositeDisposable", disposable);
            }
        }
    }
}
