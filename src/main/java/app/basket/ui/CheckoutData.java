/*
 * Immutable value holding a checkout summary, shipping and billing addresses, and the customer's
 * first name, last name and email. The constructor rejects null for all six, so equals, hashCode
 * and toString use the fields without null checks. Two instances are equal only when every field
 * is equal.
 */
package app.basket.ui;

import com.dorravex.android.network.CheckoutSummary;
import com.dorravex.model.Address;

public final class CheckoutData {
    public final CheckoutSummary checkoutSummary;
    public final String email;
    public final String firstName;
    public final String lastName;
    public final Address billingAddress;
    public final Address shippingAddress;

    /**
     * Parameter order differs from field order: shipping comes before billing and the names before
     * email, so callers must match this order.
     */
    public CheckoutData(CheckoutSummary checkoutSummary, Address shippingAddress, Address billingAddress, String firstName, String lastName, String email) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkoutSummary, "checkoutSummary");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shippingAddress, "shippingAddress");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingAddress, "billingAddress");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firstName, "firstName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lastName, "lastName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(email, "email");
        this.checkoutSummary = checkoutSummary;
        this.shippingAddress = shippingAddress;
        this.billingAddress = billingAddress;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckoutData)) {
            return false;
        }
        CheckoutData checkoutData = (CheckoutData) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.checkoutSummary, checkoutData.checkoutSummary)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.shippingAddress, checkoutData.shippingAddress)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.billingAddress, checkoutData.billingAddress)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.firstName, checkoutData.firstName)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.lastName, checkoutData.lastName)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.email, checkoutData.email)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the field hashes with multiplier 31 in the order summary, shipping, billing, first
        // name, last name, email; with every hash equal to 1 the steps give 32, 993, 30784, 954305
        // and 29583456, and larger values wrap as int.
        return this.email.hashCode() + (((this.billingAddress.hashCode() + ((this.shippingAddress.hashCode() + (this.checkoutSummary.hashCode() * 31)) * 31)) * 31 + this.firstName.hashCode()) * 31 + this.lastName.hashCode()) * 31;
    }

    @Override
    public String toString() {
        // Produces CheckoutData(checkoutSummary=..., shippingAddress=..., billingAddress=...,
        // firstName=..., lastName=..., email=...), using each field's own toString.
        StringBuilder builder = new StringBuilder("CheckoutData(checkoutSummary=");
        builder.append(this.checkoutSummary);
        builder.append(", shippingAddress=");
        builder.append(this.shippingAddress);
        builder.append(", billingAddress=");
        builder.append(this.billingAddress);
        builder.append(", firstName=");
        builder.append(this.firstName);
        builder.append(", lastName=");
        builder.append(this.lastName);
        builder.append(", email=");
        return builder.append(this.email).append(')').toString();
    }
}
