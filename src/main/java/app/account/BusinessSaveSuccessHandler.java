/*
 * Handles a successful business-details save by ending the save button's loading state, showing a
 * short confirmation toast and storing the submitted registration in the fragment's preferences.
 */
package app.account;

import android.view.View;
import android.widget.Toast;

import com.lebs.android.R;
import com.dorravex.android.ui.common.widget.VennButton;
import com.dorravex.model.BusinessRegistration;

import app.settings.AppSharedPreferences;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BusinessSaveSuccessHandler implements Consumer {
  public final BusinessDetailsFragment fragment;
  public final BusinessRegistration registration;

  @Override
  public void accept(Object obj) {
    // The emitted value carries no data; it only signals that the save completed.
    Unit unit = (Unit) obj;
    View view = fragment.getView();
    ((VennButton) (view == null ? null : view.findViewById(R.id.saveButton)))
        .setIsLoadingSafely(false);
    Toast.makeText(
            fragment.getContext(),
            R.string.business_details_saved_success,
            Toast.LENGTH_SHORT)
        .show();
    // Throws if the fragment's preferences were never set; the button reset and toast above have
    // already run by then.
    AppSharedPreferences preferences = fragment.vennSharedPreferences;
    if (preferences == null) {
      Intrinsics.throwUninitializedPropertyAccessException("appSharedPreferences");
    }
    preferences.setBusinessRegistration(
        registration);
  }

  /**
   * The registration given here is what gets written to preferences on success, not anything
   * returned by the save.
   */
  public BusinessSaveSuccessHandler(BusinessDetailsFragment fragment,
      BusinessRegistration registration) {
    this.fragment = fragment;
    this.registration = registration;
  }
}
