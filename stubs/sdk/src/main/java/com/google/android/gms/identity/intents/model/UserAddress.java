// Local stand-in of Google Pay's address type (com.google.android.gms.identity.intents.model, play-services-wallet), not the SDK.
package com.google.android.gms.identity.intents.model;

import java.io.Serializable;

/** An address from the payment sheet. */
public final class UserAddress implements Serializable {
    private final String name;
    private final String address1;
    private final String address2;
    private final String locality;
    private final String administrativeArea;
    private final String postalCode;
    private final String countryCode;

    /** For tests (with Wallet.setTestPaymentData); the payment sheet makes these. */
    public UserAddress(String name, String address1, String address2, String locality, String administrativeArea, String postalCode, String countryCode) {
        this.name = name;
        this.address1 = address1;
        this.address2 = address2;
        this.locality = locality;
        this.administrativeArea = administrativeArea;
        this.postalCode = postalCode;
        this.countryCode = countryCode;
    }

    public String getName() {
        return name;
    }

    public String getAddress1() {
        return address1;
    }

    /**
     * Only two address lines are kept in this stub, while the Play Services class also has
     * getAddress3 to getAddress5 and a phone number.
     */
    public String getAddress2() {
        return address2;
    }

    public String getLocality() {
        return locality;
    }

    public String getAdministrativeArea() {
        return administrativeArea;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
