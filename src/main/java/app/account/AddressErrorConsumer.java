/*
 * Handles a failed address save by logging the throwable, taking the save button out of its
 * loading state and showing a generic error alert from the fragment.
 */
package app.account;

import android.view.View;

import com.lebs.android.R;
import com.dorravex.android.ui.common.widget.VennButton;

import app.layout.toolbar.AlertDialogsKt;
import io.reactivex.functions.Consumer;

public final class AddressErrorConsumer implements Consumer<Throwable> {
    public final AccountAddressFragment fragment;

    public AddressErrorConsumer(AccountAddressFragment accountAddressFragment) {
        this.fragment = accountAddressFragment;
    }

    @Override
    public final void accept(Throwable th) {
        timber.log.Timber.e(th);
        // The button is looked up through the fragment's current view on each call, not held, so
        // it matches whatever view exists when the error arrives.
        View view = fragment.getView();
        VennButton vennButton = (VennButton) (view == null ? null : view.findViewById(R.id.saveAddressButton));
        vennButton.setIsLoadingSafely(false);
        AlertDialogsKt.showFragmentAlert(this.fragment, R.string.error, R.string.generic_error_occurred);
    }
}
