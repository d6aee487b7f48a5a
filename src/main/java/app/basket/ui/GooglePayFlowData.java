/*
 * Immutable value holder for one Google Pay checkout flow. It holds the buyer's name and email,
 * billing and shipping addresses, the card description and the Google Pay token.
 * CheckoutDataFlowStore keeps these keyed by string. Value equality compares all seven fields, so
 * two instances built from the same inputs are interchangeable as map values or in sets.
 */
package app.basket.ui;

import com.dorravex.model.Address;

public final class GooglePayFlowData {

    public final String firstName;
    public final String lastName;
    public final String email;

    public final Address billingAddress;
    public final Address shippingAddress;

    public final String cardDescription;
    /**
     * Included in equals, hashCode and toString like every other field.
     */
    public final String googlePayToken;

    public GooglePayFlowData(String firstName, String lastName, String email, Address billingAddress, Address shippingAddress, String cardDescription, String googlePayToken) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.billingAddress = billingAddress;
        this.shippingAddress = shippingAddress;
        this.cardDescription = cardDescription;
        this.googlePayToken = googlePayToken;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GooglePayFlowData)) return false;

        GooglePayFlowData that = (GooglePayFlowData) other;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.firstName, that.firstName)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.lastName, that.lastName)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.email, that.email)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.billingAddress, that.billingAddress)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.shippingAddress, that.shippingAddress)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cardDescription, that.cardDescription)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.googlePayToken, that.googlePayToken)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = firstName.hashCode();
        result = 31 * result + lastName.hashCode();
        result = 31 * result + email.hashCode();
        result = 31 * result + billingAddress.hashCode();
        result = 31 * result + shippingAddress.hashCode();
        result = 31 * result + cardDescription.hashCode();
        result = 31 * result + googlePayToken.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "GooglePayFlowData(" +
                "firstName=" + firstName +
                ", lastName=" + lastName +
                ", email=" + email +
                ", billingAddress=" + billingAddress +
                ", shippingAddress=" + shippingAddress +
                ", cardDescription=" + cardDescription +
                ", googlePayToken=" + googlePayToken +
                ')';
    }
}
