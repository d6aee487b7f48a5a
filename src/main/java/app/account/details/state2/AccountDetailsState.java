/*
 * Snapshot of the account details form with final fields: the four text fields, the hasChanged and
 * isSubmitting flags, and the list of fields with errors. The view model seeds the first one, and
 * ErrorUpdateConsumer and PhoneUpdateConsumer derive later ones through copy$default, which keeps
 * or replaces each field by a bitmask. equals and hashCode cover all seven fields, so states with
 * equal values compare as equal.
 */
package app.account.details.state2;

import java.util.List;

public final class AccountDetailsState {
    public final String email;
    public final List<AccountDetailsField> formErrors;
    public final String firstName;
    public final boolean hasChanged;
    public final boolean isSubmitting;
    public final String lastName;
    public final String phoneNumber;

    /**
     * Values that formErrors may hold; as a List it allows any order and repeats.
     */
    public enum AccountDetailsField {
        FIRST_NAME,
        LAST_NAME,
        PHONE
    }

    public AccountDetailsState(String email, String firstName, String lastName, String phoneNumber, boolean hasChanged,
                               boolean isSubmitting, List<? extends AccountDetailsField> formErrors) {
        super();
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phoneNumber = phoneNumber;
        this.hasChanged = hasChanged;
        this.isSubmitting = isSubmitting;
        // The list is stored as passed, not copied, so later changes to it by the caller show in
        // this state's equals and hashCode.
        this.formErrors = (List<AccountDetailsField>) formErrors;
    }

    /**
     * Each set bit keeps that field from state and ignores the argument: 1 email, 2 firstName, 4
     * lastName, 8 phoneNumber, 0x10 hasChanged, 0x20 isSubmitting, 0x40 formErrors. Mask 95 is
     * 0x5F, every bit but 0x20, so only isSubmitting takes the passed value.
     */
    public static AccountDetailsState copy$default(AccountDetailsState state, String email, String firstName,
                                                   String lastName, String phoneNumber, boolean hasChanged,
                                                   boolean isSubmitting, List formErrors, int mask) {
        if ((mask & 1) != 0) {
            email = state.email;
        }
        if ((mask & 2) != 0) {
            firstName = state.firstName;
        }
        if ((mask & 4) != 0) {
            lastName = state.lastName;
        }
        if ((mask & 8) != 0) {
            phoneNumber = state.phoneNumber;
        }
        if ((mask & 0x10) != 0) {
            hasChanged = state.hasChanged;
        }
        if ((mask & 0x20) != 0) {
            isSubmitting = state.isSubmitting;
        }
        if ((mask & 0x40) != 0) {
            formErrors = state.formErrors;
        }
        return new AccountDetailsState(email, firstName, lastName, phoneNumber, hasChanged, isSubmitting, formErrors);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountDetailsState)) {
            return false;
        }
        AccountDetailsState state = (AccountDetailsState) other;
        // areEqual is null-safe, so equals works on any field values, null included.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.email, state.email)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.firstName, state.firstName)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.lastName, state.lastName)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.phoneNumber, state.phoneNumber)) {
            return false;
        }
        if (this.hasChanged != state.hasChanged) {
            return false;
        }
        if (this.isSubmitting != state.isSubmitting) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.formErrors, state.formErrors)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes ((((((email·31 + firstName)·31 + lastName)·31 + phoneNumber)·31 +
        // hasChanged)·31 + isSubmitting)·31) + formErrors, with int overflow wrapping. hashCode is
        // called on each String and on the list directly, so all must be non-null.
        int result = this.email.hashCode() * 31;
        int withFirstName = (result + this.firstName.hashCode()) * 31;
        int withLastName = (withFirstName + this.lastName.hashCode()) * 31;
        int withPhoneNumber = (withLastName + this.phoneNumber.hashCode()) * 31;
        int hasChanged = this.hasChanged ? 1 : 0;
        // Both conditional forms reduce to 1 for true and 0 for false.
        int withHasChanged = (withPhoneNumber + (hasChanged != 0 ? 1 : hasChanged)) * 31;
        int isSubmitting = this.isSubmitting ? 1 : 0;
        int withIsSubmitting = (withHasChanged + (isSubmitting == 0 ? isSubmitting : 1)) * 31;
        return this.formErrors.hashCode() + withIsSubmitting;
    }

    @Override
    public String toString() {
        return "AccountDetailsState(email=" + this.email + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", phoneNumber=" + this.phoneNumber + ", hasChanged=" + this.hasChanged + ", isSubmitting=" + this.isSubmitting + ", formErrors=" + this.formErrors + ")";
    }
}
