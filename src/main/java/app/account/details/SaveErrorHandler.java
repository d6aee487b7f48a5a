/*
 * Error path of a save on AccountDetailsFragment: accept logs the throwable with Timber, clears
 * the loading state of the saveButton view, then shows a fragment alert with the error title and
 * the generic-error message.
 */
package app.account.details;

import android.view.View;

import com.lebs.android.R;
import com.dorravex.android.ui.common.widget.VennButton;

import app.layout.toolbar.AlertDialogsKt;

public final class SaveErrorHandler implements io.reactivex.functions.Consumer {
    public final AccountDetailsFragment fragment;

    public SaveErrorHandler(AccountDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object error) {
        // The error must be a Throwable, or the cast throws ClassCastException before anything is
        // logged.
        timber.log.Timber.e((Throwable) error);
        View view = fragment.getView();
        ((VennButton) (view == null ? null : view.findViewById(R.id.saveButton))).setIsLoadingSafely(false);
        AlertDialogsKt.showFragmentAlert(fragment, R.string.error, R.string.generic_error_occurred);
    }
}
