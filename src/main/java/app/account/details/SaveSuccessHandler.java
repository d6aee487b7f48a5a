/*
 * Success path of a save on AccountDetailsFragment: accept ignores the result, clears the loading
 * state of the saveButton view found in the fragment's view, then shows a short toast with the
 * saved-success string.
 */
package app.account.details;

import android.view.View;
import android.widget.Toast;

import com.lebs.android.R;
import com.dorravex.android.ui.common.widget.VennButton;

public final class SaveSuccessHandler implements io.reactivex.functions.Consumer {
    public final AccountDetailsFragment fragment;

    public SaveSuccessHandler(AccountDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object result) {
        View view = fragment.getView();
        ((VennButton) (view == null ? null : view.findViewById(R.id.saveButton))).setIsLoadingSafely(false);
        Toast.makeText(fragment.getContext(), R.string.account_details_saved_success, Toast.LENGTH_SHORT).show();
    }
}
