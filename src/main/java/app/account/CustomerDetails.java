/*
 * Immutable value holder for a customer's first name, last name and email address, with equality
 * and hashing over all three fields.
 */
package app.account;

import java.util.Objects;

public final class CustomerDetails {
    public final String firstName;
    public final String lastName;
    public final String emailAddress;

    public CustomerDetails(String firstName, String lastName, String emailAddress) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.emailAddress = emailAddress;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CustomerDetails)) {
            return false;
        }
        CustomerDetails other = (CustomerDetails) o;
        // Fields are compared in order with Objects.equals, so two nulls in the same field count
        // as equal.
        if (!Objects.equals(firstName, other.firstName)) {
            return false;
        }
        if (!Objects.equals(lastName, other.lastName)) {
            return false;
        }
        if (!Objects.equals(emailAddress, other.emailAddress)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three hashes as 31*(31*first+last)+email. For "a", "b", "c" (97, 98, 99):
        // 97*31=3007, (98+3007)*31=96255, plus 99 gives 96354. Int overflow wraps silently.
        int result = firstName.hashCode() * 31;
        result = (lastName.hashCode() + result) * 31;
        return emailAddress.hashCode() + result;
    }

    @Override
    public String toString() {
        return "ShopifyCustomerDetails(firstName=" + firstName + ", lastName=" + lastName
                + ", emailAddress=" + emailAddress + ')';
    }
}
