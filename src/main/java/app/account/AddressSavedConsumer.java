/*
 * Handles a successful address save by taking the save button out of its loading state and showing
 * a short success toast.
 */
package app.account;

import android.view.View;
import android.widget.Toast;

import com.lebs.android.R;
import com.dorravex.android.ui.common.widget.VennButton;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

public final class AddressSavedConsumer implements Consumer<Unit> {
    public final AccountAddressFragment fragment;

    public AddressSavedConsumer(AccountAddressFragment accountAddressFragment) {
        this.fragment = accountAddressFragment;
    }

    @Override
    public final void accept(Unit unit) {
        View view = fragment.getView();
        VennButton vennButton = (VennButton) (view == null ? null : view.findViewById(R.id.saveAddressButton));
        vennButton.setIsLoadingSafely(false);
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(fragment.getContext(), R.string.addresses_saved_success, 0).show();
    }
}
