/*
 * Shows the shipping address view when the switch is off and hides it when on, animating the
 * layout change and logging each flip.
 */
package app.account;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.transition.TransitionManager;

import com.lebs.android.R;
import com.dorravex.android.ui.account.AddressView;
import com.dorravex.android.ui.account.BillingShippingAddressView;

import app.logging.Logger;
import app.ui.ViewUtilsKt;

public final class ShippingSwitchListener
    implements
        CompoundButton.OnCheckedChangeListener {
  public final BillingShippingAddressView billingShippingAddressView;

  @Override
  public final void onCheckedChanged(CompoundButton view, boolean b) {
    boolean isChecked = b;
    Logger.tree.d("Shipping address switch flipped: " + isChecked, new Object[0]);
    // The transition has to begin before the visibility change, so the layout animates that change
    // instead of jumping.
    TransitionManager.beginDelayedTransition(
        (LinearLayout) billingShippingAddressView.findViewById(R.id.billingShippingAddressLayout),
        null);
    // Checked makes the view gone rather than invisible, so it frees its space; unchecked shows it
    // again.
    ViewUtilsKt.setVisibleOrGone(
        (AddressView) billingShippingAddressView.findViewById(R.id.shippingAddressView),
        !isChecked);
  }

  public ShippingSwitchListener(
      BillingShippingAddressView billingShippingAddressView) {
    this.billingShippingAddressView = billingShippingAddressView;
  }
}
