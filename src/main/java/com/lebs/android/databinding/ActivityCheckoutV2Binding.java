/*
 * Binds the checkout screen's layout to typed references: inflate loads activity_checkout_v2 and
 * hands its root to bind, which looks up each of the nineteen child views by id and passes them
 * with the root to the private constructor. Callers then reach the views through the public final
 * fields and attach getRoot() to their window or parent. bind casts the root to LinearLayout, so
 * it must be given that layout's own root view.
 */
package com.lebs.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.dorravex.android.ui.account.BillingShippingAddressView;
import com.dorravex.android.ui.account.PhoneNumberView;
import com.dorravex.android.ui.common.widget.VennButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lebs.android.R;

/**
 * View binding of layout activity_checkout_v2, written as the view binding generator would.
 */
public final class ActivityCheckoutV2Binding {
    /**
     * The inflated layout's top view, kept private and reached only through getRoot().
     */
    private final LinearLayout rootView;

    public final AppBarLayout appBarLayout;

    public final TextView aboutYouSummaryTextView;

    public final TextView aboutYouTitleTextView;

    public final BillingShippingAddressView billingShippingAddressView;

    public final View detailsAddressDivider;

    public final TextInputEditText emailAddressEditText;

    public final TextInputLayout emailAddressInputLayout;

    public final TextInputEditText firstNameEditText;

    public final TextInputLayout firstNameInputLayout;

    public final TextInputEditText lastNameEditText;

    public final TextInputLayout lastNameInputLayout;

    /**
     * payWithCardButton and payWithCreditButton are separate VennButton views with separate ids;
     * the binding holds both and sets no listener on either.
     */
    public final VennButton payWithCardButton;

    public final VennButton payWithCreditButton;

    public final PhoneNumberView phoneNumberView;

    public final ScrollView scrollLayout;

    public final MaterialToolbar toolbar;

    public final TextView totalAmountTextView;

    public final TextView totalTextView;

    public final TextView yourBasketTextView;

    /**
     * Called only from bind, so every instance holds views taken from one inflated root.
     */
    private ActivityCheckoutV2Binding(LinearLayout rootView, AppBarLayout appBarLayout, TextView aboutYouSummaryTextView, TextView aboutYouTitleTextView, BillingShippingAddressView billingShippingAddressView, View detailsAddressDivider, TextInputEditText emailAddressEditText, TextInputLayout emailAddressInputLayout, TextInputEditText firstNameEditText, TextInputLayout firstNameInputLayout, TextInputEditText lastNameEditText, TextInputLayout lastNameInputLayout, VennButton payWithCardButton, VennButton payWithCreditButton, PhoneNumberView phoneNumberView, ScrollView scrollLayout, MaterialToolbar toolbar, TextView totalAmountTextView, TextView totalTextView, TextView yourBasketTextView) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.aboutYouSummaryTextView = aboutYouSummaryTextView;
        this.aboutYouTitleTextView = aboutYouTitleTextView;
        this.billingShippingAddressView = billingShippingAddressView;
        this.detailsAddressDivider = detailsAddressDivider;
        this.emailAddressEditText = emailAddressEditText;
        this.emailAddressInputLayout = emailAddressInputLayout;
        this.firstNameEditText = firstNameEditText;
        this.firstNameInputLayout = firstNameInputLayout;
        this.lastNameEditText = lastNameEditText;
        this.lastNameInputLayout = lastNameInputLayout;
        this.payWithCardButton = payWithCardButton;
        this.payWithCreditButton = payWithCreditButton;
        this.phoneNumberView = phoneNumberView;
        this.scrollLayout = scrollLayout;
        this.toolbar = toolbar;
        this.totalAmountTextView = totalAmountTextView;
        this.totalTextView = totalTextView;
        this.yourBasketTextView = yourBasketTextView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, for callers that attach getRoot() themselves.
     */
    public static ActivityCheckoutV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCheckoutV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater always gets attachToRoot false so it returns the layout's own root rather
        // than parent; parent, when given, only supplies LayoutParams for that root, and attaching
        // is done by hand below.
        View root = inflater.inflate(R.layout.activity_checkout_v2, parent, false);
        // With attachToParent true, a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCheckoutV2Binding bind(View rootView) {
        // Each findViewById result goes straight to the constructor with no check, so an id the
        // layout lacks leaves its field null instead of throwing as ActivityMainBinding.bind does;
        // the cast throws ClassCastException if rootView is not a LinearLayout.
        return new ActivityCheckoutV2Binding((LinearLayout) rootView,
                rootView.findViewById(R.id.appBarLayout),
                rootView.findViewById(R.id.aboutYouSummaryTextView),
                rootView.findViewById(R.id.aboutYouTitleTextView),
                rootView.findViewById(R.id.billingShippingAddressView),
                rootView.findViewById(R.id.detailsAddressDivider),
                rootView.findViewById(R.id.emailAddressEditText),
                rootView.findViewById(R.id.emailAddressInputLayout),
                rootView.findViewById(R.id.firstNameEditText),
                rootView.findViewById(R.id.firstNameInputLayout),
                rootView.findViewById(R.id.lastNameEditText),
                rootView.findViewById(R.id.lastNameInputLayout),
                rootView.findViewById(R.id.payWithCardButton),
                rootView.findViewById(R.id.payWithCreditButton),
                rootView.findViewById(R.id.phoneNumberView),
                rootView.findViewById(R.id.scrollLayout),
                rootView.findViewById(R.id.toolbar),
                rootView.findViewById(R.id.totalAmountTextView),
                rootView.findViewById(R.id.totalTextView),
                rootView.findViewById(R.id.yourBasketTextView));
    }
}
