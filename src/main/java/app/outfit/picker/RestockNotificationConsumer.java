/*
 * On any emission it ignores the value, shows a toast confirming that the restock notification was
 * created, and closes the bottom sheet.
 */
package app.outfit.picker;

import android.widget.Toast;

import com.lebs.android.R;
import com.dorravex.android.ui.product.RestockNotificationBottomSheetActivity;

public final class RestockNotificationConsumer implements io.reactivex.functions.Consumer {
    public final RestockNotificationBottomSheetActivity activity;

    public RestockNotificationConsumer(RestockNotificationBottomSheetActivity restockNotificationBottomSheetActivity) {
        this.activity = restockNotificationBottomSheetActivity;
    }

    @Override
    public void accept(Object o) {
        // The 0 duration is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, R.string.notification_created, 0).show();
        this.activity.finish();
    }
}
