/*
 * Shows an address form whose fields depend on the chosen country. The constructor builds the
 * country picker's list from stored codes and may preselect a single country. setupForCountry
 * records the country code and shows or hides fields using the configured address rules, looking
 * for an exact country match and falling back to the "default" rule. clearFields, validate and the
 * address getter apply those same rules to the current country, which is held in countryCode with
 * defaultCountryCode as a fallback. The "province" value goes to the emirate field for AE and to
 * the county field otherwise.
 */
package com.dorravex.android.ui.account

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.ui.account.isAE
import com.neovisionaries.i18n.CountryCode
import app.account.CountryPickerListener
import app.account.EmirateDialogListener
import app.account.NameComparator
import app.bookmarks.ui.CategoryMenuKt.getProductContext
import app.settings.AppConfig
import app.settings.AppSharedPreferences
import app.ui.textAsString as getString
import app.ui.visibleOrGone as setVisibleOrGone
import com.google.android.material.textfield.TextInputLayout
import com.lebs.android.R
import com.dorravex.model.Address
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_address.view.*

class AddressView: FrameLayout {
    @Inject
    lateinit var vennConfig: AppConfig
    @Inject
    lateinit var vennSharedPreferences: AppSharedPreferences
    companion object {
        const val DEFAULT_INDEX = 0
    }

    // Init blocks run before a secondary constructor's body, so the injected fields are already
    // set when the constructor reads them.
    init {
        getProductContext(this)?.injectAddress(this)
    }
    private var countryCode: String? = null
    private var defaultCountryCode = ""

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0, 0) {
        View.inflate(context, R.layout.view_address, this)
        val isAlphabetical = vennSharedPreferences.getWishlistIds().contains("*")
        // Codes that CountryCode does not recognise, including "*", are dropped, and the rest are
        // sorted with NameComparator and turned back into two-letter codes.
        val sortedIsoCodes = vennSharedPreferences.getWishlistIds().filter { code ->
            CountryCode.getByCode(code) != null
        }.map { code ->
            CountryCode.getByCode(code, false)
        }.sortedWith(NameComparator()).map { namedItem -> namedItem.getAlpha2() }
        // A "*" entry keeps the picker's full country list
        if (sortedIsoCodes.isNotEmpty() && !isAlphabetical) {
            // reduceRight passes the element first and the accumulator second, so this joins the
            // codes in reverse order: for [AE, GB, US] the result is "US,GB,AE".
            val list = sortedIsoCodes.reduceRight { first, second -> "$second,$first" }
            countryPicker.setCustomMasterCountries(list)
        }
        // The preferred country is set only when a default exists, preferDefaultCountry is true
        // and more than eight codes remain; 9 codes qualify and 8 do not.
        if (vennConfig.info.defaultCountryAddress.isNotEmpty()
            && vennConfig.info.preferDefaultCountry
            && sortedIsoCodes.size > 8) {
            countryPicker.setCountryPreference(vennConfig.info.defaultCountryAddress)
        }
        countryPicker.setOnCountryChangeListener(CountryPickerListener(this))
        // Without attributes setIsEditable is never called from here, so the picker click
        // listeners are not attached and the key listeners are not cleared.
        if (attrs != null) {
            val textArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.AddressView, 0, 0
            )

            try {
                // If the attribute is missing, the field defaults to editable.
                val isAddressEditable = textArray.getBoolean(R.styleable.AddressView_isAddressEditable, true)
                setIsEditable(isAddressEditable)
            } finally {
                textArray.recycle()
            }
        }
        // When exactly one country is left, it is preselected and its field rules are applied,
        // which sets countryCode through setupForCountry.
        if (sortedIsoCodes.size == 1) {
            defaultCountryCode = sortedIsoCodes.first()
            countryPicker.setDefaultCountryUsingNameCode(sortedIsoCodes.first())
            countryEditText.setText(countryPicker.defaultCountryName)
            setupForCountry(sortedIsoCodes.first())
        }
        // After this line defaultCountryCode is always empty, so getCountryCode returns either
        // countryCode or "".
        defaultCountryCode = ""
    }

    // Empties the text of every field that the current country's rule hides. If no rule and no
    // "default" rule exists, nothing is cleared, and field names findInputLayout does not know are
    // skipped.
    fun clearFields() {
        var addressRulesConfig = vennConfig.info.addressRules.filter { addressRulesConfig ->
            addressRulesConfig.countryCode == this.getCountryCode()
        }.firstOrNull()
        if (addressRulesConfig == null)
            addressRulesConfig = vennConfig.info.addressRules.filter { addressRulesConfig ->
                addressRulesConfig.countryCode == "default"
            }.firstOrNull()
        if (addressRulesConfig != null) {
            val hiddenFields = addressRulesConfig.hiddenFields
            if (hiddenFields != null) {
                hiddenFields.forEach {
                    val viewField = it
                    val viewToClear = this.findInputLayout(viewField)
                    val editTextToClear = viewToClear?.editText
                    if(viewToClear != null && editTextToClear != null)  {
                        editTextToClear.setText("")
                    }
                }
            }
        }
    }

    // Hidden fields are emptied first and every error is reset, so errors from earlier checks or
    // from showFieldError do not linger.
    fun validate(): Boolean {
        clearFields()
        addressLine1InputLayout.error = null
        addressLine2InputLayout.error = null
        cityInputLayout.error = null
        countyInputLayout.error = null
        postcodeInputLayout.error = null
        countryInputLayout.error = null
        emirateInputLayout.error = null
        var validated = true

        var addressRulesConfig = vennConfig.info.addressRules.filter { addressRulesConfig ->
            addressRulesConfig.countryCode == this.getCountryCode()
        }.firstOrNull()
        if (addressRulesConfig == null)
            addressRulesConfig = vennConfig.info.addressRules.filter { addressRulesConfig ->
                addressRulesConfig.countryCode == "default"
            }.firstOrNull()
        // If neither a country rule nor a "default" rule exists, only addressLine1 and country are
        // required.
        val requiredFields = addressRulesConfig?.requiredFields ?: listOf("addressLine1", "country")
        requiredFields.forEach {
            val viewField = it
            val viewToValidate = this.findInputLayout(viewField)
            val editTextToValidate = viewToValidate?.editText
            // A field fails only when its text is empty; null text counts as filled, and a text of
            // "  " passes because isEmpty does not trim.
            if(viewToValidate != null && editTextToValidate != null && editTextToValidate.text?.toString()?.isEmpty() ?: false) {
                viewToValidate.error = context.getString(R.string.required_field)
                validated = false
            }
        }

        return validated
    }

    // The address's own country wins, then the configured default. If both are empty, the current
    // country is kept.
    fun setupAddress(address: Address) {
        timber.log.Timber.d("Setting address $address")
        addressLine1EditText.setText(address.addressLine1)
        addressLine2EditText.setText(address.addressLine2)
        cityEditText.setText(address.city)
        postcodeEditText.setText(address.zip)

        if (!address.countryCode.isNullOrEmpty()) {
            countryPicker.setDefaultCountryUsingNameCode(address.countryCode)
             countryEditText.setText(countryPicker.defaultCountryName)
            setupForCountry(address.countryCode ?: "")
        } else if (vennConfig.info.defaultCountryAddress.isNotEmpty()) {
            countryPicker.setDefaultCountryUsingNameCode(vennConfig.info.defaultCountryAddress)
            countryEditText.setText(countryPicker.defaultCountryName)
            setupForCountry(vennConfig.info.defaultCountryAddress)
        }
        // This is checked after setupForCountry, so the newly set country decides whether the
        // province goes into the emirate field or the county field.
        if (getCountryCode().isAE()) {
            emirateEditText.setText(address.province)
        } else {
            countyEditText.setText(address.province)
        }
    }

    fun setupForCountry(countryCode: String) {
        // An empty argument is ignored once a country is set. When no country is set, it falls
        // through, but setCountryCode ignores the empty value, so countryCode stays unset.
        if (getCountryCode().isNotEmpty() && countryCode.isEmpty()) {
            return
        }
        setCountryCode(countryCode)
        // GB gets the county hint and every other country gets the state hint; the US branch gives
        // the same result as the else branch.
        countyInputLayout.hint = if (countryCode == "GB") {
            resources.getString(R.string.county)
        } else if (countryCode == "US") {
            resources.getString(R.string.state)
        } else {
            resources.getString(R.string.state)
        }
        // Every field is made visible first so that fields hidden for a previous country come back
        // before this country's rule hides its own.
        addressLine1InputLayout.visibility = VISIBLE
        addressLine2InputLayout.visibility = VISIBLE
        cityInputLayout.visibility = VISIBLE
        if (getCountryCode().isAE()) {
            emirateInputLayout.setVisibleOrGone(true)
            countyInputLayout.setVisibleOrGone(false)
        } else {
            emirateInputLayout.setVisibleOrGone(false)
            countyInputLayout.setVisibleOrGone(true)
        }
        postcodeInputLayout.visibility = VISIBLE
        countryInputLayout.visibility = VISIBLE

        // Like clearFields and validate, hiding uses the exact country match, falling back to the
        // "default" rule.
        val addressRulesConfig = vennConfig.info.addressRules.filter { addressRulesConfig ->
            addressRulesConfig.countryCode == countryCode
        }.firstOrNull() ?: vennConfig.info.addressRules.firstOrNull { it.countryCode == "default" }
        addressRulesConfig?.hiddenFields?.forEach {
            val viewField = it
            val viewToHide = this.findInputLayout(viewField)
            viewToHide?.visibility = View.GONE
        }
    }

    // Returns the selected code, or defaultCountryCode when none has been selected.
    private fun getCountryCode(): String {
        return countryCode ?: defaultCountryCode
    }

    // Null or empty values are ignored, so once a code is set it can be replaced but never
    // cleared.
    private fun setCountryCode(value: String?) {
        if (value.isNullOrEmpty()) {
            return
        }
        countryCode = value
    }

    // Maps field names from the address rules to their layouts, and "province" follows the current
    // country. Any other name, including "county" or "emirate", returns null, and callers then
    // skip it.
    fun findInputLayout(fieldName: String?): TextInputLayout? {
        return when (fieldName) {
            "addressLine1" -> {
                findViewById<TextInputLayout>(R.id.addressLine1InputLayout)
            }
            "addressLine2" -> {
                findViewById<TextInputLayout>(R.id.addressLine2InputLayout)
            }
            "city" -> {
                findViewById<TextInputLayout>(R.id.cityInputLayout)
            }
            "province" -> {
                if (getCountryCode().isAE()) {
                    findViewById<TextInputLayout>(R.id.emirateInputLayout)
                } else {
                    findViewById<TextInputLayout>(R.id.countyInputLayout)
                }
            }
            "postcode" -> {
                findViewById<TextInputLayout>(R.id.postcodeInputLayout)
            }
            "country" -> {
                findViewById<TextInputLayout>(R.id.countryInputLayout)
            }
            else -> null
        }
    }

    // The name the Java checkout handler uses.
    fun showError(addressViewField: AddressField) = showFieldError(addressViewField)

    // The error stays shown until the next validate call resets it.
    fun showFieldError(addressViewField: AddressField) {
        val viewField = when (addressViewField) {
            AddressField.addressLine1 -> {
                addressLine1InputLayout
            }
            AddressField.addressLine2 -> {
                addressLine2InputLayout
            }
            AddressField.city -> {
                cityInputLayout
            }
            AddressField.county -> {
                countyInputLayout
            }
            AddressField.postcode -> {
                postcodeInputLayout
            }
            AddressField.country -> {
                countryInputLayout
            }
            AddressField.emirate -> {
                emirateInputLayout
            }
        }
        viewField?.error = context.getString(R.string.invalid_field)
    }

    val address: Address
        get() {
            // Hidden fields are emptied first, so values typed before a country change do not
            // reach the result.
            clearFields()
            // Spaces are removed from the postcode, so "SW1A 1AA" becomes "SW1A1AA". The country
            // code is "" when no country has been chosen.
            return Address(
                addressLine1EditText.getString(),
                addressLine2EditText.getString(),
                cityEditText.getString(),
                if (getCountryCode().isAE()) {
                    emirateEditText.getString()
                } else {
                    countyEditText.getString()
                },
                postcodeEditText.getString().replace(" ", ""),
                getCountryCode(),
                "",
                transientCountryName = countryEditText.text.toString()
            )
        }

    // Turns all seven inputs on or off together. The country and emirate fields never take typed
    // text, because their key listeners are always removed, and they can only be filled through
    // the pickers.
    fun setIsEditable(isAddressEditable: Boolean) {
        addressLine1EditText.isEnabled = isAddressEditable
        addressLine2EditText.isEnabled = isAddressEditable
        cityEditText.isEnabled = isAddressEditable
        countyEditText.isEnabled = isAddressEditable
        postcodeEditText.isEnabled = isAddressEditable
        countryEditText.isEnabled = isAddressEditable
        emirateEditText.isEnabled = isAddressEditable

        countryEditText.keyListener = null
        emirateEditText.keyListener = null

        if (isAddressEditable) {
            countryEditText.setOnClickListener {
                countryPicker.launchCountrySelectionDialog()
            }
            emirateEditText.setOnClickListener {
                timber.log.Timber.d("Showing emirate picker")
                val previouslySelectedItem = DEFAULT_INDEX
                // The dialog lists the seven emirates, and EmirateDialogListener receives the same
                // array that is shown.
                val alert = androidx.appcompat.app.AlertDialog.Builder(context)
                alert.setTitle(R.string.emirate)
                val items = arrayOf(
                    context.getString(R.string.abu_dhabi),
                    context.getString(R.string.dubai),
                    context.getString(R.string.sharjah),
                    context.getString(R.string.ajman),
                    context.getString(R.string.ras_al_khaimah),
                    context.getString(R.string.fujairah),
                    context.getString(R.string.umm_al_quwain)
                )
                alert.setItems(
                    items,
                    EmirateDialogListener(
                        items,
                        this
                    )
                )
                val dialog = alert.create()
                dialog.show()
            }
        } else {
            // Read-only mode removes both picker listeners, so tapping a field does nothing.
            countryEditText.setOnClickListener(null)
            emirateEditText.setOnClickListener(null)
        }
    }
    // Unlike findInputLayout's single "province" name, this enum keeps county and emirate apart,
    // so a caller chooses the field for the country itself.
    @com.squareup.moshi.JsonClass(generateAdapter = false)
    enum class AddressField {
        addressLine1, addressLine2, city, county, postcode, country, emirate
    }
}
