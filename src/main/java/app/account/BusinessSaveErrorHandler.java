/*
 * Handles a failed business-details save by logging the throwable, ending the save button's
 * loading state and showing a generic error alert on the fragment.
 */
package app.account;

import android.view.View;

import com.lebs.android.R;
import com.dorravex.android.ui.common.widget.VennButton;

import app.layout.toolbar.AlertDialogsKt;
import app.logging.Logger;
import io.reactivex.functions.Consumer;

public final class BusinessSaveErrorHandler implements Consumer {
  public final BusinessDetailsFragment fragment;

  @Override
  public void accept(Object obj) {
    // The consumer is raw, so the emitted item is cast; anything other than a Throwable would
    // throw ClassCastException here.
    Throwable th = (Throwable) obj;
    Logger.error(th);
    View view = fragment.getView();
    ((VennButton) (view == null ? null : view.findViewById(R.id.saveButton)))
        .setIsLoadingSafely(false);
    AlertDialogsKt.showFragmentAlertOK(
        fragment, R.string.error, R.string.generic_error_occurred);
  }

  public BusinessSaveErrorHandler(BusinessDetailsFragment fragment) {
    this.fragment = fragment;
  }
}
