// Local stand-in of the Mobile Buy SDK (com.shopify.buy3), not the SDK: the customer accounts its calls are answered from, kept in memory for the life of the process.
package com.shopify.buy3;

import com.shopify.graphql.support.ID;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Customers (e-mail, password, names, addresses, default address) and the access tokens issued to
 * them. It starts empty; customers come from customerCreate and from multipass sign-in. Every
 * answer is a fresh copy, so later changes do not reach answers already given.
 */
final class CustomerAccounts {
    static final CustomerAccounts INSTANCE = new CustomerAccounts();

    /** How long an access token stays valid (a choice of this stand-in). */
    private static final long TOKEN_DAYS = 14;
    private static final int MIN_PASSWORD_LENGTH = 5;
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private final Map<String, Account> accountsByEmail = new HashMap<>();
    private final Map<String, Grant> grants = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long lastCustomerId;
    private long lastAddressId;

    private static final class Account {
        final ID id;
        final String email;
        final String password;
        final String firstName;
        final String lastName;
        final boolean acceptsMarketing;
        final Map<ID, Map<String, Object>> addresses = new LinkedHashMap<>();
        ID defaultAddressId;

        Account(ID id, String email, String password, String firstName, String lastName, boolean acceptsMarketing) {
            this.id = id;
            this.email = email;
            this.password = password;
            this.firstName = firstName;
            this.lastName = lastName;
            this.acceptsMarketing = acceptsMarketing;
        }
    }

    private static final class Grant {
        final Account account;
        final Instant expiresAt;

        Grant(Account account, Instant expiresAt) {
            this.account = account;
            this.expiresAt = expiresAt;
        }
    }

    private CustomerAccounts() {
    }

    // ------------------------------------------------------------------ mutations

    synchronized Storefront.CustomerCreatePayload create(Storefront.CustomerCreateInput input) {
        String email = input.text("email");
        String password = input.text("password");
        List<Storefront.UserError> errors = new ArrayList<>();
        if (email == null || email.trim().isEmpty()) {
            errors.add(userError("Email can't be blank", "input", "email"));
        } else if (!EMAIL.matcher(email.trim()).matches()) {
            errors.add(userError("Email is invalid", "input", "email"));
        } else if (accountsByEmail.containsKey(key(email))) {
            errors.add(userError("Email has already been taken", "input", "email"));
        }
        if (password == null || password.length() < MIN_PASSWORD_LENGTH) {
            errors.add(userError("Password is too short (minimum is " + MIN_PASSWORD_LENGTH + " characters)", "input", "password"));
        }
        // Only userErrors is filled here. The service also answers customerUserErrors, which carry
        // error codes for blank, invalid, taken or too-short values, and a caller that reads them
        // finds nothing in this stub.
        Storefront.CustomerCreatePayload payload = new Storefront.CustomerCreatePayload().set("userErrors", errors);
        if (!errors.isEmpty()) {
            return payload.set("customer", null);
        }
        Object acceptsMarketing = input.values.get("acceptsMarketing");
        Account account = newAccount(email.trim(), password, input.text("firstName"), input.text("lastName"), Boolean.TRUE.equals(acceptsMarketing));
        return payload.set("customer", customer(account));
    }

    synchronized Storefront.CustomerAccessTokenCreatePayload signIn(Storefront.CustomerAccessTokenCreateInput input) {
        String email = input.text("email");
        Account account = email == null ? null : accountsByEmail.get(key(email));
        Storefront.CustomerAccessTokenCreatePayload payload = new Storefront.CustomerAccessTokenCreatePayload();
        if (account == null || account.password == null || !account.password.equals(input.text("password"))) {
            return payload.set("customerAccessToken", null)
                    .set("userErrors", Collections.singletonList(userError("Unidentified customer", "input")));
        }
        return payload.set("customerAccessToken", grant(account)).set("userErrors", Collections.emptyList());
    }

    /**
     * The token is the one the local backend's multipass route issues: base64url(JSON with
     * "email" and optional "first_name"/"last_name") "." base64url(signature). The signature is
     * the backend's (its secret stays there) and is not checked here. An unknown e-mail gets a new
     * customer without a password.
     */
    synchronized Storefront.CustomerAccessTokenCreateWithMultipassPayload signInWithMultipass(String multipassToken) {
        Storefront.CustomerAccessTokenCreateWithMultipassPayload payload = new Storefront.CustomerAccessTokenCreateWithMultipassPayload();
        String email = null;
        JSONObject claims = null;
        // A multipass token that Shopify itself issues is AES-encrypted and HMAC-signed binary in
        // base64url, and that alphabet has no '.'. For such a token dot is -1, so it gets
        // INVALID_MULTIPASS_REQUEST here, whereas the service decrypts it and checks it.
        int dot = multipassToken == null ? -1 : multipassToken.indexOf('.');
        if (dot > 0 && dot < multipassToken.length() - 1) {
            try {
                claims = new JSONObject(new String(Base64.getUrlDecoder().decode(multipassToken.substring(0, dot)), StandardCharsets.UTF_8));
                email = claims.optString("email", "").trim();
            } catch (IllegalArgumentException | JSONException e) {
                claims = null;
            }
        }
        if (claims == null || !EMAIL.matcher(email).matches()) {
            Storefront.CustomerUserError error = new Storefront.CustomerUserError()
                    .set("code", Storefront.CustomerErrorCode.INVALID_MULTIPASS_REQUEST)
                    .set("field", Collections.singletonList("multipassToken"))
                    .set("message", "Invalid multipass request");
            return payload.set("customerAccessToken", null).set("customerUserErrors", Collections.singletonList(error));
        }
        Account account = accountsByEmail.get(key(email));
        if (account == null) {
            account = newAccount(email, null, claims.optString("first_name", null), claims.optString("last_name", null), false);
        }
        return payload.set("customerAccessToken", grant(account)).set("customerUserErrors", Collections.emptyList());
    }

    /** No mail is sent: a known e-mail answers no errors, any other a user error. */
    synchronized Storefront.CustomerRecoverPayload recover(String email) {
        List<Storefront.UserError> errors = email != null && accountsByEmail.containsKey(key(email))
                ? Collections.emptyList()
                : Collections.singletonList(userError("Could not find customer", "email"));
        return new Storefront.CustomerRecoverPayload().set("userErrors", errors);
    }

    synchronized Storefront.CustomerAddressCreatePayload addAddress(String accessToken, Storefront.MailingAddressInput input) {
        Account account = signedIn(accessToken);
        Storefront.CustomerAddressCreatePayload payload = new Storefront.CustomerAddressCreatePayload();
        if (account == null) {
            return payload.set("customerAddress", null)
                    .set("userErrors", Collections.singletonList(userError("Customer access token is invalid or expired", "customerAccessToken")));
        }
        // No field is required or checked here, so an empty address or an unknown country is
        // stored as given. The service validates the address and answers user errors for the
        // fields it rejects.
        ID id = gid("MailingAddress", ++lastAddressId);
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("id", id);
        // Only these five fields and country are kept. The service's address also holds the names,
        // company and phone it was given, so phone reads null in every answer here.
        for (String field : Arrays.asList("address1", "address2", "city", "province", "zip")) {
            address.put(field, input.text(field));
        }
        Storefront.CountryCode code = countryCode(input.text("country"));
        address.put("country", code == null ? input.text("country") : new Locale("", code.name()).getDisplayCountry(Locale.ENGLISH));
        address.put("countryCodeV2", code);
        account.addresses.put(id, address);
        return payload.set("customerAddress", mailingAddress(address)).set("userErrors", Collections.emptyList());
    }

    synchronized Storefront.CustomerDefaultAddressUpdatePayload setDefaultAddress(String accessToken, ID addressId) {
        Account account = signedIn(accessToken);
        Storefront.CustomerDefaultAddressUpdatePayload payload = new Storefront.CustomerDefaultAddressUpdatePayload();
        if (account == null) {
            return payload.set("userErrors", Collections.singletonList(userError("Customer access token is invalid or expired", "customerAccessToken")));
        }
        if (addressId == null || !account.addresses.containsKey(addressId)) {
            return payload.set("userErrors", Collections.singletonList(userError("Address does not exist", "addressId")));
        }
        // Only userErrors is answered. The service's payload also carries the updated customer, so
        // a caller here has to read the customer again with the customer query.
        account.defaultAddressId = addressId;
        return payload.set("userErrors", Collections.emptyList());
    }

    // ------------------------------------------------------------------ queries

    /** The signed-in customer of the token, or null for an unknown or expired token. */
    synchronized Storefront.Customer customer(String accessToken) {
        Account account = signedIn(accessToken);
        return account == null ? null : customer(account);
    }

    // ------------------------------------------------------------------ helpers

    private Account newAccount(String email, String password, String firstName, String lastName, boolean acceptsMarketing) {
        Account account = new Account(gid("Customer", ++lastCustomerId), email, password, firstName, lastName, acceptsMarketing);
        accountsByEmail.put(key(email), account);
        return account;
    }

    private Storefront.CustomerAccessToken grant(Account account) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        Instant expiresAt = Instant.now().plus(TOKEN_DAYS, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS);
        grants.put(token.toString(), new Grant(account, expiresAt));
        return new Storefront.CustomerAccessToken().set("accessToken", token.toString()).set("expiresAt", expiresAt.toString());
    }

    private Account signedIn(String accessToken) {
        Grant grant = accessToken == null ? null : grants.get(accessToken);
        if (grant == null) {
            return null;
        }
        if (!Instant.now().isBefore(grant.expiresAt)) {
            grants.remove(accessToken);
            return null;
        }
        return grant.account;
    }

    private Storefront.Customer customer(Account account) {
        List<Storefront.MailingAddressEdge> edges = new ArrayList<>();
        for (Map<String, Object> address : account.addresses.values()) {
            edges.add(new Storefront.MailingAddressEdge().set("node", mailingAddress(address)));
        }
        Map<String, Object> defaultAddress = account.defaultAddressId == null ? null : account.addresses.get(account.defaultAddressId);
        return new Storefront.Customer()
                .set("id", account.id)
                .set("email", account.email)
                .set("firstName", account.firstName)
                .set("lastName", account.lastName)
                .set("acceptsMarketing", account.acceptsMarketing)
                .set("defaultAddress", defaultAddress == null ? null : mailingAddress(defaultAddress))
                .set("addresses", new Storefront.MailingAddressConnection().set("edges", Collections.unmodifiableList(edges)));
    }

    private static Storefront.MailingAddress mailingAddress(Map<String, Object> address) {
        Storefront.MailingAddress answer = new Storefront.MailingAddress();
        answer.responseData.putAll(address);
        return answer;
    }

    /** A two-letter code, or an English country name, as its code; null when it is neither. */
    private static Storefront.CountryCode countryCode(String country) {
        if (country == null) {
            return null;
        }
        String value = country.trim();
        for (Storefront.CountryCode code : Storefront.CountryCode.values()) {
            if (code.name().equalsIgnoreCase(value)
                    || new Locale("", code.name()).getDisplayCountry(Locale.ENGLISH).equalsIgnoreCase(value)) {
                return code;
            }
        }
        return null;
    }

    /** Storefront ids are base64 of gid://shopify/Type/number. */
    private static ID gid(String type, long number) {
        String gid = "gid://shopify/" + type + "/" + number;
        return new ID(Base64.getEncoder().encodeToString(gid.getBytes(StandardCharsets.UTF_8)));
    }

    private static Storefront.UserError userError(String message, String... field) {
        return new Storefront.UserError().set("field", Arrays.asList(field)).set("message", message);
    }

    private static String key(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }
}
