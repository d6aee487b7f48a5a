/*
 * Reacts to a country choice in the address form's country picker by writing the country's display
 * name into the country field and then reconfiguring the form for that country.
 */
package app.account;

import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import com.lebs.android.R;
import com.dorravex.android.ui.account.AddressView;

public final class CountryPickerListener implements CountryCodePicker.OnCountryChangeListener {
    public final AddressView addressView;

    public CountryPickerListener(AddressView addressView) {
        this.addressView = addressView;
    }

    @Override
    public final void onCountrySelected() {
        ((TextInputEditText) this.addressView.findViewById(R.id.countryEditText)).setText(((CountryCodePicker) this.addressView.findViewById(R.id.countryPicker)).getSelectedCountryName());
        AddressView addressView = this.addressView;
        // The form is set up from the picker's country name code, not from the display name
        // written above, so reconfiguration does not depend on the text shown to the user.
        String selectedCountryNameCode = ((CountryCodePicker) addressView.findViewById(R.id.countryPicker)).getSelectedCountryNameCode();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(selectedCountryNameCode, "countryPicker.selectedCountryNameCode");
        addressView.setupForCountry(selectedCountryNameCode);
    }
}
