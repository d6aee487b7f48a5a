/*
 * Shows a country picker linked to a phone number text field, and lets callers check, read and set
 * the full international number. Construction fills the two settings fields, inflates the layout,
 * picks the starting country and then links the text field to the picker. The later methods rely
 * on that link. isPhoneNumberValid and getPhoneNumber both read the picker's combined country code
 * and typed digits, and setupPhoneNumber writes a full number back into it.
 */
package com.dorravex.android.ui.account

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import com.lebs.android.R
import com.neovisionaries.i18n.CountryCode

import java.util.Locale

import app.account.NamedItemComparator
import app.bookmarks.ui.CategoryMenuKt.getProductContext
import app.settings.AppConfig as VennConfig
import app.settings.AppSharedPreferences as VennSharedPreferences

class PhoneNumberView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0, 0) {

    // magically injected
    lateinit var vennSharedPreferences: VennSharedPreferences
    lateinit var vennConfig: VennConfig

    init {
        // This call must set the two lateinit fields, because the lines just below read them
        // straight away.
        getProductContext(this)?.injectPhoneNumber(this)
        View.inflate(getContext(), R.layout.view_phone_number, this)

        // Default country comes from the config, otherwise from the stored country codes
        if(vennConfig.info.defaultCountryAddress.isEmpty()) {
            val wishlistItemIds = vennSharedPreferences.wishlistIds
            // Codes that CountryCode.getByCode cannot resolve are dropped before mapping, so
            // unknown entries never reach the picker. The rest are sorted with NamedItemComparator
            // and turned into lowercase alpha-2 codes.
            val namedItems:List<CountryCode> = wishlistItemIds.filter { CountryCode.getByCode(it)!=null }.map { CountryCode.getByCode(it, false) }.sortedWith(NamedItemComparator())
            val countryCodes: List<String> = namedItems.map { it.alpha2.lowercase(Locale.ROOT) }

            if(countryCodes.contains("us")){
                findViewById<CountryCodePicker>(R.id.countryPicker)
                    .setCountryPreference("us")
                findViewById<CountryCodePicker>(R.id.countryPicker)
                    .setDefaultCountryUsingNameCode("us")
                findViewById<CountryCodePicker>(R.id.countryPicker)
                    .setCountryForNameCode("us")
            }

            // Order of choice is us, then gb, then ae, then the first code in the sorted list. For
            // example, stored codes resolving to de and gb give gb. An empty list gives null, and
            // the else branch falls back to us.
            val useKSA = countryCodes.firstOrNull{ it.equals("us")} ?: countryCodes.firstOrNull{ it.equals("gb")}  ?: countryCodes.firstOrNull{ it.equals("ae")} ?: countryCodes.firstOrNull()
            if(useKSA!=null){
                // Each chosen code is applied three ways: put in the preferred part of the list,
                // set as the default country, and set as the current selection.
                findViewById<CountryCodePicker>(R.id.countryPicker)
                    .setCountryPreference(useKSA)
                findViewById<CountryCodePicker>(R.id.countryPicker)
                    .setDefaultCountryUsingNameCode(useKSA)
                findViewById<CountryCodePicker>(R.id.countryPicker)
                    .setCountryForNameCode(useKSA)
            }else{
                findViewById<CountryCodePicker>(R.id.countryPicker)
                    .setCountryPreference("us")
                findViewById<CountryCodePicker>(R.id.countryPicker)
                    .setDefaultCountryUsingNameCode("us")
                findViewById<CountryCodePicker>(R.id.countryPicker)
                    .setCountryForNameCode("us")
            }
        }else{
            findViewById<CountryCodePicker>(R.id.countryPicker)
                .setCountryPreference(vennConfig.info.defaultCountryAddress)
            findViewById<CountryCodePicker>(R.id.countryPicker)
                .setDefaultCountryUsingNameCode(vennConfig.info.defaultCountryAddress)
            findViewById<CountryCodePicker>(R.id.countryPicker)
                .setCountryForNameCode(vennConfig.info.defaultCountryAddress)
        }

        // Linking the text field lets the picker join its selected country code with the typed
        // digits. isValidFullNumber, fullNumberWithPlus and setFullNumber below depend on this
        // link.
        findViewById<CountryCodePicker>(R.id.countryPicker)
            .registerCarrierNumberEditText(findViewById<TextInputEditText>(R.id.phoneNumberEditText))
    }

    fun isPhoneNumberValid(): Boolean {
        // An empty field passes only when the config marks the number as not required, and in that
        // case the error on the input layout is left unchanged.
        if (!vennConfig.info.isPhoneNumberRequired && findViewById<TextInputEditText>(R.id.phoneNumberEditText).text.toString() == "") {
            // Phone number is not valid in this case but since this number is not mandatory, we must return true
            return true
        }
        val isValid = findViewById<CountryCodePicker>(R.id.countryPicker).isValidFullNumber
        // Setting or clearing the error text is a side effect, so each validation call also
        // changes what the user sees.
        if (isValid) {
            findViewById<TextInputLayout>(R.id.phoneNumberInputLayout).error = null
        } else {
            findViewById<TextInputLayout>(R.id.phoneNumberInputLayout).error =
                context.getString(R.string.the_phone_number_that_you_have_entered_is_invalid)
        }
        return isValid
    }

    fun getPhoneNumber(): String {
        // An empty field returns an empty string at once. Otherwise the picker's full number comes
        // back with a leading plus, e.g. country gb with digits 7700900123 gives +447700900123.
        if (findViewById<TextInputEditText>(R.id.phoneNumberEditText).text.toString().isEmpty()) {
            return ""
        }
        val phoneNumber = findViewById<CountryCodePicker>(R.id.countryPicker).fullNumberWithPlus
        return phoneNumber
    }

    fun setupPhoneNumber(phoneNumber: String) {
        timber.log.Timber.d("Setting phone number $phoneNumber")
        // The input is expected to carry its country code, which the picker uses to update both
        // the selected country and the linked text field.
        findViewById<CountryCodePicker>(R.id.countryPicker).setFullNumber(phoneNumber)
    }
}
