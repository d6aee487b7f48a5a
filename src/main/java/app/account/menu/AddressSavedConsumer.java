/*
 * Rx success callback for saving an address. The Unit value is ignored, and the fragment shows an
 * address-saved confirmation alert.
 */
package app.account.menu;

import com.lebs.android.R;

import app.layout.toolbar.AlertDialogsKt;
import io.reactivex.functions.Consumer;
import kotlin.Unit;

public final class AddressSavedConsumer implements Consumer<Unit> {
    public final AccountFragment fragment;

    @Override
    public void accept(Unit unit) {
        AlertDialogsKt.showFragmentAlert(fragment, R.string.address_saved, R.string.we_have_successfully_saved_your_address_to_your_account);
    }

    public AddressSavedConsumer(AccountFragment fragment) {
        this.fragment = fragment;
    }
}
