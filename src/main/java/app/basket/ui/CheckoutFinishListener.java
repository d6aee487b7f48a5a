/*
 * Consumer that closes CheckoutActivityV2 once the emitted string matches its own flow id.
 * Emissions carrying other ids are ignored.
 */
package app.basket.ui;

import com.dorravex.android.ui.basket.CheckoutActivityV2;

public final class CheckoutFinishListener implements io.reactivex.functions.Consumer {

    public final String flowId;
    public final CheckoutActivityV2 activity;

    public CheckoutFinishListener(String flowId, CheckoutActivityV2 activity) {
        this.flowId = flowId;
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        // areEqual is null-safe, so a null emission simply fails the match rather than throwing.
        if (kotlin.jvm.internal.Intrinsics.areEqual((String) o, flowId)) {
            activity.finish();
        }
    }
}
