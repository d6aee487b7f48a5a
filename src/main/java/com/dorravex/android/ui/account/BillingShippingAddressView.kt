/*
 * Collects a billing address and, unless a switch says they match, a separate shipping address.
 * The switch decides which address view is shown, where field errors go, which views are validated
 * and what getShippingAddress returns. ShippingSwitchListener reacts when the switch is toggled.
 */
package com.dorravex.android.ui.account

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.FrameLayout
import app.homepage.Typefaces
import app.account.ShippingSwitchListener
import app.bookmarks.ui.CategoryMenuKt.getProductContext as findProductContext
import app.ui.modules.parseColor
import app.settings.AppConfig
import app.settings.AppSharedPreferences
import app.ui.visibleOrGone as setVisibleOrGone
import com.lebs.android.R
import com.dorravex.model.Address
import com.dorravex.model.config.ColorConfig
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_billing_shipping_address.view.*

class BillingShippingAddressView(
        context: Context,
        attrs: AttributeSet?
): FrameLayout(context, attrs, 0, 0) {
    @Inject
    lateinit var vennConfig: AppConfig

    @Inject
    lateinit var vennSharedPreferences: AppSharedPreferences

    @Inject
    lateinit var typefaces: Typefaces

    init {
        findProductContext(this)?.injectBillingShippingAddress(this)
        inflate(context, R.layout.view_billing_shipping_address, this)

        // shipping address defaults to the billing address
        shippingAddressIsTheSameSwitch.isChecked = true
        shippingAddressView.setVisibleOrGone(false)

        // The listener is attached after the initial isChecked, so setting the default state does
        // not trigger it.
        shippingAddressIsTheSameSwitch.setOnCheckedChangeListener(ShippingSwitchListener(this))
    }

    fun setAddresses(billingAddress: Address?, shippingAddress: Address?) {
        // Equal non-null ids count as the same address even if other fields differ. Otherwise the
        // two objects must be fully equal. Two nulls give false, so the switch turns off and the
        // shipping view is shown.
        val isTheSame = (billingAddress?.id != null && shippingAddress?.id != null &&
                billingAddress.id == shippingAddress.id) ||
                (billingAddress != null && shippingAddress != null && billingAddress == shippingAddress)
        shippingAddressIsTheSameSwitch.isChecked = isTheSame
        shippingAddressView.setVisibleOrGone(!isTheSame)
        if (billingAddress != null) {
            billingAddressView.setupAddress(billingAddress)
        }

        if (shippingAddress != null) {
            shippingAddressView.setupAddress(shippingAddress)
        }
    }

    fun updateAddressField(addressViewField: AddressView.AddressField) {
        if (shippingAddressIsTheSameSwitch.isChecked) {
            // With the switch on, only the billing view is visible, so the error is shown there.
            billingAddressView.showFieldError(addressViewField)
        } else {
            shippingAddressView.showFieldError(addressViewField)
        }
    }

    fun setSwitchColor(switchColor: ColorConfig?) {
        if (switchColor != null) {
            // A ColorStateList takes the first state that matches, so checked is listed first. A
            // checked switch gets the configured color and an enabled unchecked one gets
            // superLightGrey.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_enabled)
            )
            val thumbColors = intArrayOf(
                switchColor.color.parseColor(),
                context.getColor(R.color.superLightGrey)
            )
            val thumbColorStateList = ColorStateList(states, thumbColors)
            shippingAddressIsTheSameSwitch.thumbDrawable.setTintList(thumbColorStateList)
        }
    }

    // Billing is always validated. Shipping is validated on its own line before the results are
    // combined, so both views run validate even when billing has already failed.
    fun isValid(): Boolean {
        var billingAddressIsValid = billingAddressView.validate()
        if (!shippingAddressIsTheSameSwitch.isChecked)
        {
            val shippingAddressIsValid = shippingAddressView.validate()
            billingAddressIsValid = shippingAddressIsValid && billingAddressIsValid
        }

        return billingAddressIsValid
    }

    fun getBillingAddress() = billingAddressView.address

    // With the switch on, the shipping address is the billing view's address.
    fun getShippingAddress() = if (shippingAddressIsTheSameSwitch.isChecked)
        billingAddressView.address else shippingAddressView.address
}
