/*
 * Rx error callback for saving an address. It logs the throwable, then shows an error alert on the
 * given fragment asking the user to confirm the address is valid.
 */
package app.account.menu;

import com.lebs.android.R;

import app.layout.toolbar.AlertDialogsKt;
import io.reactivex.functions.Consumer;

public final class AddressSaveErrorConsumer implements Consumer<Throwable> {
    public final AccountFragment fragment;

    @Override
    public void accept(Throwable throwable) {
        timber.log.Timber.e(throwable);
        AlertDialogsKt.showFragmentAlert(fragment, R.string.error, R.string.we_were_unable_to_save_your_address_please_confirm_it_is_valid);
    }

    public AddressSaveErrorConsumer(AccountFragment fragment) {
        this.fragment = fragment;
    }
}
