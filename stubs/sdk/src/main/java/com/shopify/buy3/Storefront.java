// Local stand-in of the Mobile Buy SDK (com.shopify.buy3), not the SDK: only the Storefront types the app's customer-account calls use; the calls are answered in memory by CustomerAccounts.
package com.shopify.buy3;

import com.shopify.graphql.support.AbstractResponse;
import com.shopify.graphql.support.ID;
import com.shopify.graphql.support.Input;
import com.shopify.graphql.support.Query;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Query builders (they write the GraphQL text into the caller's StringBuilder, as the selections
 * are made) and response types of the customer-account part of the storefront API. A root query
 * also keeps each root field it was given, so that GraphClient can answer it; answers carry every
 * field of their type, whatever the selection.
 */
public class Storefront {

    /**
     * The SDK also has Storefront.query for root queries, but this stub offers only mutation. A
     * QueryRootQuery is therefore made with its public constructor, and its text lacks the outer
     * braces that query would add. The answers are the same either way, since they come from the
     * kept root fields and not from the text.
     */
    public static MutationQuery mutation(MutationQueryDefinition queryDef) {
        StringBuilder queryString = new StringBuilder("mutation{");
        MutationQuery query = new MutationQuery(queryString);
        queryDef.define(query);
        queryString.append('}');
        return query;
    }

    // ---------------------------------------------------------------- builders: shared writing

    /** Writes selections and arguments; {@code T} is the concrete builder, returned for chaining. */
    abstract static class Selection<T extends Selection<T>> extends Query<T> {
        Selection(StringBuilder queryBuilder) {
            super(queryBuilder);
        }

        @SuppressWarnings("unchecked")
        final T field(String name) {
            startField(name);
            return (T) this;
        }

        /** name(arg:value,...){selection}; arguments are given as name, value, name, value, ... */
        @SuppressWarnings("unchecked")
        final T field(String name, Runnable selection, Object... arguments) {
            startField(name);
            if (arguments.length > 0) {
                _queryBuilder.append('(');
                for (int i = 0; i < arguments.length; i += 2) {
                    if (i > 0) {
                        _queryBuilder.append(',');
                    }
                    _queryBuilder.append(arguments[i]).append(':');
                    appendValue(_queryBuilder, arguments[i + 1]);
                }
                _queryBuilder.append(')');
            }
            _queryBuilder.append('{');
            selection.run();
            _queryBuilder.append('}');
            return (T) this;
        }
    }

    static void appendValue(StringBuilder queryBuilder, Object value) {
        if (value == null) {
            queryBuilder.append("null");
        } else if (value instanceof String || value instanceof ID) {
            Query.appendQuotedString(queryBuilder, value.toString());
        } else if (value instanceof InputObject) {
            ((InputObject) value).appendTo(queryBuilder);
        } else {
            queryBuilder.append(value);
        }
    }

    /** A root query: each root field is also kept with the call that answers it. */
    abstract static class RootQuery<T extends RootQuery<T>> extends Selection<T> {
        final Map<String, Function<CustomerAccounts, Object>> answers = new LinkedHashMap<>();

        RootQuery(StringBuilder queryBuilder) {
            super(queryBuilder);
        }

        final T root(String name, Function<CustomerAccounts, Object> answer, Runnable selection, Object... arguments) {
            answers.put(name, answer);
            return field(name, selection, arguments);
        }
    }

    // ---------------------------------------------------------------- inputs

    /** An input object: the fields given, in the order given, written as {name:value,...}. */
    abstract static class InputObject {
        final Map<String, Object> values = new LinkedHashMap<>();

        final void put(String name, Input<?> input) {
            if (input.isDefined()) {
                values.put(name, input.getValue());
            } else {
                values.remove(name);
            }
        }

        final String text(String name) {
            Object value = values.get(name);
            return value == null ? null : value.toString();
        }

        final void appendTo(StringBuilder queryBuilder) {
            queryBuilder.append('{');
            String separator = "";
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                queryBuilder.append(separator).append(entry.getKey()).append(':');
                appendValue(queryBuilder, entry.getValue());
                separator = ",";
            }
            queryBuilder.append('}');
        }
    }

    public static class CustomerAccessTokenCreateInput extends InputObject {
        public CustomerAccessTokenCreateInput(String email, String password) {
            values.put("email", email);
            values.put("password", password);
        }
    }

    public static class CustomerCreateInput extends InputObject {
        public CustomerCreateInput(String email, String password) {
            values.put("email", email);
            values.put("password", password);
        }

        public CustomerCreateInput setFirstName(String firstName) {
            return setFirstNameInput(Input.optional(firstName));
        }

        public CustomerCreateInput setFirstNameInput(Input<String> firstName) {
            put("firstName", firstName);
            return this;
        }

        public CustomerCreateInput setLastName(String lastName) {
            return setLastNameInput(Input.optional(lastName));
        }

        public CustomerCreateInput setLastNameInput(Input<String> lastName) {
            put("lastName", lastName);
            return this;
        }

        public CustomerCreateInput setAcceptsMarketing(Boolean acceptsMarketing) {
            return setAcceptsMarketingInput(Input.optional(acceptsMarketing));
        }

        public CustomerCreateInput setAcceptsMarketingInput(Input<Boolean> acceptsMarketing) {
            put("acceptsMarketing", acceptsMarketing);
            return this;
        }
    }

    /**
     * The SDK's address input also takes firstName, lastName, company and phone. This stub has no
     * setters for them, so such values cannot be sent.
     */
    public static class MailingAddressInput extends InputObject {
        public MailingAddressInput setAddress1(String address1) {
            return setAddress1Input(Input.optional(address1));
        }

        public MailingAddressInput setAddress1Input(Input<String> address1) {
            put("address1", address1);
            return this;
        }

        public MailingAddressInput setAddress2(String address2) {
            return setAddress2Input(Input.optional(address2));
        }

        public MailingAddressInput setAddress2Input(Input<String> address2) {
            put("address2", address2);
            return this;
        }

        public MailingAddressInput setCity(String city) {
            return setCityInput(Input.optional(city));
        }

        public MailingAddressInput setCityInput(Input<String> city) {
            put("city", city);
            return this;
        }

        public MailingAddressInput setCountry(String country) {
            return setCountryInput(Input.optional(country));
        }

        public MailingAddressInput setCountryInput(Input<String> country) {
            put("country", country);
            return this;
        }

        public MailingAddressInput setProvince(String province) {
            return setProvinceInput(Input.optional(province));
        }

        public MailingAddressInput setProvinceInput(Input<String> province) {
            put("province", province);
            return this;
        }

        public MailingAddressInput setZip(String zip) {
            return setZipInput(Input.optional(zip));
        }

        public MailingAddressInput setZipInput(Input<String> zip) {
            put("zip", zip);
            return this;
        }
    }

    // ---------------------------------------------------------------- root builders

    public interface MutationQueryDefinition {
        void define(MutationQuery _queryBuilder);
    }

    public static class MutationQuery extends RootQuery<MutationQuery> {
        public MutationQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public MutationQuery customerAccessTokenCreate(CustomerAccessTokenCreateInput input, CustomerAccessTokenCreatePayloadQueryDefinition queryDef) {
            return root("customerAccessTokenCreate", accounts -> accounts.signIn(input),
                    () -> queryDef.define(new CustomerAccessTokenCreatePayloadQuery(_queryBuilder)), "input", input);
        }

        public MutationQuery customerAccessTokenCreateWithMultipass(String multipassToken, CustomerAccessTokenCreateWithMultipassPayloadQueryDefinition queryDef) {
            return root("customerAccessTokenCreateWithMultipass", accounts -> accounts.signInWithMultipass(multipassToken),
                    () -> queryDef.define(new CustomerAccessTokenCreateWithMultipassPayloadQuery(_queryBuilder)), "multipassToken", multipassToken);
        }

        public MutationQuery customerCreate(CustomerCreateInput input, CustomerCreatePayloadQueryDefinition queryDef) {
            return root("customerCreate", accounts -> accounts.create(input),
                    () -> queryDef.define(new CustomerCreatePayloadQuery(_queryBuilder)), "input", input);
        }

        public MutationQuery customerRecover(String email, CustomerRecoverPayloadQueryDefinition queryDef) {
            return root("customerRecover", accounts -> accounts.recover(email),
                    () -> queryDef.define(new CustomerRecoverPayloadQuery(_queryBuilder)), "email", email);
        }

        public MutationQuery customerAddressCreate(String customerAccessToken, MailingAddressInput address, CustomerAddressCreatePayloadQueryDefinition queryDef) {
            return root("customerAddressCreate", accounts -> accounts.addAddress(customerAccessToken, address),
                    () -> queryDef.define(new CustomerAddressCreatePayloadQuery(_queryBuilder)),
                    "customerAccessToken", customerAccessToken, "address", address);
        }

        public MutationQuery customerDefaultAddressUpdate(String customerAccessToken, ID addressId, CustomerDefaultAddressUpdatePayloadQueryDefinition queryDef) {
            return root("customerDefaultAddressUpdate", accounts -> accounts.setDefaultAddress(customerAccessToken, addressId),
                    () -> queryDef.define(new CustomerDefaultAddressUpdatePayloadQuery(_queryBuilder)),
                    "customerAccessToken", customerAccessToken, "addressId", addressId);
        }
    }

    public static class QueryRootQuery extends RootQuery<QueryRootQuery> {
        public QueryRootQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        /** The customer the access token belongs to; null when the token is unknown or expired. */
        public QueryRootQuery customer(String customerAccessToken, CustomerQueryDefinition queryDef) {
            return root("customer", accounts -> accounts.customer(customerAccessToken),
                    () -> queryDef.define(new CustomerQuery(_queryBuilder)), "customerAccessToken", customerAccessToken);
        }
    }

    // ---------------------------------------------------------------- payload builders

    public interface CustomerAccessTokenCreatePayloadQueryDefinition {
        void define(CustomerAccessTokenCreatePayloadQuery _queryBuilder);
    }

    public static class CustomerAccessTokenCreatePayloadQuery extends Selection<CustomerAccessTokenCreatePayloadQuery> {
        CustomerAccessTokenCreatePayloadQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public CustomerAccessTokenCreatePayloadQuery customerAccessToken(CustomerAccessTokenQueryDefinition queryDef) {
            return field("customerAccessToken", () -> queryDef.define(new CustomerAccessTokenQuery(_queryBuilder)));
        }

        public CustomerAccessTokenCreatePayloadQuery userErrors(UserErrorQueryDefinition queryDef) {
            return field("userErrors", () -> queryDef.define(new UserErrorQuery(_queryBuilder)));
        }
    }

    public interface CustomerAccessTokenCreateWithMultipassPayloadQueryDefinition {
        void define(CustomerAccessTokenCreateWithMultipassPayloadQuery _queryBuilder);
    }

    public static class CustomerAccessTokenCreateWithMultipassPayloadQuery extends Selection<CustomerAccessTokenCreateWithMultipassPayloadQuery> {
        CustomerAccessTokenCreateWithMultipassPayloadQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public CustomerAccessTokenCreateWithMultipassPayloadQuery customerAccessToken(CustomerAccessTokenQueryDefinition queryDef) {
            return field("customerAccessToken", () -> queryDef.define(new CustomerAccessTokenQuery(_queryBuilder)));
        }

        public CustomerAccessTokenCreateWithMultipassPayloadQuery customerUserErrors(CustomerUserErrorQueryDefinition queryDef) {
            return field("customerUserErrors", () -> queryDef.define(new CustomerUserErrorQuery(_queryBuilder)));
        }
    }

    public interface CustomerCreatePayloadQueryDefinition {
        void define(CustomerCreatePayloadQuery _queryBuilder);
    }

    public static class CustomerCreatePayloadQuery extends Selection<CustomerCreatePayloadQuery> {
        CustomerCreatePayloadQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public CustomerCreatePayloadQuery customer(CustomerQueryDefinition queryDef) {
            return field("customer", () -> queryDef.define(new CustomerQuery(_queryBuilder)));
        }

        public CustomerCreatePayloadQuery userErrors(UserErrorQueryDefinition queryDef) {
            return field("userErrors", () -> queryDef.define(new UserErrorQuery(_queryBuilder)));
        }
    }

    public interface CustomerRecoverPayloadQueryDefinition {
        void define(CustomerRecoverPayloadQuery _queryBuilder);
    }

    public static class CustomerRecoverPayloadQuery extends Selection<CustomerRecoverPayloadQuery> {
        CustomerRecoverPayloadQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public CustomerRecoverPayloadQuery userErrors(UserErrorQueryDefinition queryDef) {
            return field("userErrors", () -> queryDef.define(new UserErrorQuery(_queryBuilder)));
        }
    }

    public interface CustomerAddressCreatePayloadQueryDefinition {
        void define(CustomerAddressCreatePayloadQuery _queryBuilder);
    }

    public static class CustomerAddressCreatePayloadQuery extends Selection<CustomerAddressCreatePayloadQuery> {
        CustomerAddressCreatePayloadQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public CustomerAddressCreatePayloadQuery customerAddress(MailingAddressQueryDefinition queryDef) {
            return field("customerAddress", () -> queryDef.define(new MailingAddressQuery(_queryBuilder)));
        }

        public CustomerAddressCreatePayloadQuery userErrors(UserErrorQueryDefinition queryDef) {
            return field("userErrors", () -> queryDef.define(new UserErrorQuery(_queryBuilder)));
        }
    }

    public interface CustomerDefaultAddressUpdatePayloadQueryDefinition {
        void define(CustomerDefaultAddressUpdatePayloadQuery _queryBuilder);
    }

    public static class CustomerDefaultAddressUpdatePayloadQuery extends Selection<CustomerDefaultAddressUpdatePayloadQuery> {
        CustomerDefaultAddressUpdatePayloadQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public CustomerDefaultAddressUpdatePayloadQuery userErrors(UserErrorQueryDefinition queryDef) {
            return field("userErrors", () -> queryDef.define(new UserErrorQuery(_queryBuilder)));
        }
    }

    // ---------------------------------------------------------------- object builders

    public interface CustomerAccessTokenQueryDefinition {
        void define(CustomerAccessTokenQuery _queryBuilder);
    }

    public static class CustomerAccessTokenQuery extends Selection<CustomerAccessTokenQuery> {
        CustomerAccessTokenQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public CustomerAccessTokenQuery accessToken() {
            return field("accessToken");
        }

        public CustomerAccessTokenQuery expiresAt() {
            return field("expiresAt");
        }
    }

    public interface UserErrorQueryDefinition {
        void define(UserErrorQuery _queryBuilder);
    }

    public static class UserErrorQuery extends Selection<UserErrorQuery> {
        UserErrorQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public UserErrorQuery field() {
            return field("field");
        }

        public UserErrorQuery message() {
            return field("message");
        }
    }

    public interface CustomerUserErrorQueryDefinition {
        void define(CustomerUserErrorQuery _queryBuilder);
    }

    public static class CustomerUserErrorQuery extends Selection<CustomerUserErrorQuery> {
        CustomerUserErrorQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public CustomerUserErrorQuery code() {
            return field("code");
        }

        public CustomerUserErrorQuery field() {
            return field("field");
        }

        public CustomerUserErrorQuery message() {
            return field("message");
        }
    }

    public interface CustomerQueryDefinition {
        void define(CustomerQuery _queryBuilder);
    }

    public static class CustomerQuery extends Selection<CustomerQuery> {
        public CustomerQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public CustomerQuery id() {
            return field("id");
        }

        public CustomerQuery email() {
            return field("email");
        }

        public CustomerQuery firstName() {
            return field("firstName");
        }

        public CustomerQuery lastName() {
            return field("lastName");
        }

        public CustomerQuery defaultAddress(MailingAddressQueryDefinition queryDef) {
            return field("defaultAddress", () -> queryDef.define(new MailingAddressQuery(_queryBuilder)));
        }

        public CustomerQuery addresses(AddressesArgumentsDefinition argsDef, MailingAddressConnectionQueryDefinition queryDef) {
            AddressesArguments args = new AddressesArguments();
            argsDef.define(args);
            // The SDK writes an argument only when it is set, but here first is always written, so
            // an unset value gives addresses(first:null). The SDK's last, after, before and
            // reverse arguments are not offered.
            return field("addresses", () -> queryDef.define(new MailingAddressConnectionQuery(_queryBuilder)), "first", args.first);
        }

        public interface AddressesArgumentsDefinition {
            void define(AddressesArguments args);
        }

        /** The page of addresses asked for; the stand-in answers every address in one page. */
        public static class AddressesArguments {
            Integer first;

            public AddressesArguments first(Integer value) {
                first = value;
                return this;
            }
        }
    }

    public interface MailingAddressQueryDefinition {
        void define(MailingAddressQuery _queryBuilder);
    }

    public static class MailingAddressQuery extends Selection<MailingAddressQuery> {
        public MailingAddressQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public MailingAddressQuery address1() {
            return field("address1");
        }

        public MailingAddressQuery address2() {
            return field("address2");
        }

        public MailingAddressQuery city() {
            return field("city");
        }

        public MailingAddressQuery province() {
            return field("province");
        }

        public MailingAddressQuery zip() {
            return field("zip");
        }

        public MailingAddressQuery country() {
            return field("country");
        }

        public MailingAddressQuery countryCodeV2() {
            return field("countryCodeV2");
        }

        public MailingAddressQuery phone() {
            return field("phone");
        }
    }

    public interface MailingAddressConnectionQueryDefinition {
        void define(MailingAddressConnectionQuery _queryBuilder);
    }

    public static class MailingAddressConnectionQuery extends Selection<MailingAddressConnectionQuery> {
        MailingAddressConnectionQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public MailingAddressConnectionQuery edges(MailingAddressEdgeQueryDefinition queryDef) {
            return field("edges", () -> queryDef.define(new MailingAddressEdgeQuery(_queryBuilder)));
        }
    }

    public interface MailingAddressEdgeQueryDefinition {
        void define(MailingAddressEdgeQuery _queryBuilder);
    }

    public static class MailingAddressEdgeQuery extends Selection<MailingAddressEdgeQuery> {
        MailingAddressEdgeQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public MailingAddressEdgeQuery node(MailingAddressQueryDefinition queryDef) {
            return field("node", () -> queryDef.define(new MailingAddressQuery(_queryBuilder)));
        }
    }

    // ---------------------------------------------------------------- responses

    /** An answer object: its fields by name, read through get(name) or the getters. */
    abstract static class Data<T extends Data<T>> extends AbstractResponse<T> {
        @SuppressWarnings("unchecked")
        final T set(String field, Object value) {
            responseData.put(field, value);
            return (T) this;
        }

        @Override
        public boolean unwrapsToObject(String key) {
            return false;
        }
    }

    public static class Mutation extends Data<Mutation> {
        public CustomerAccessTokenCreatePayload getCustomerAccessTokenCreate() {
            return (CustomerAccessTokenCreatePayload) get("customerAccessTokenCreate");
        }

        public CustomerAccessTokenCreateWithMultipassPayload getCustomerAccessTokenCreateWithMultipass() {
            return (CustomerAccessTokenCreateWithMultipassPayload) get("customerAccessTokenCreateWithMultipass");
        }

        public CustomerCreatePayload getCustomerCreate() {
            return (CustomerCreatePayload) get("customerCreate");
        }

        public CustomerRecoverPayload getCustomerRecover() {
            return (CustomerRecoverPayload) get("customerRecover");
        }

        public CustomerAddressCreatePayload getCustomerAddressCreate() {
            return (CustomerAddressCreatePayload) get("customerAddressCreate");
        }

        public CustomerDefaultAddressUpdatePayload getCustomerDefaultAddressUpdate() {
            return (CustomerDefaultAddressUpdatePayload) get("customerDefaultAddressUpdate");
        }
    }

    public static class QueryRoot extends Data<QueryRoot> {
        public Customer getCustomer() {
            return (Customer) get("customer");
        }
    }

    /**
     * The SDK's payload also has a customerUserErrors list with codes. Here, as in the create,
     * recover and address payloads, only userErrors exists.
     */
    public static class CustomerAccessTokenCreatePayload extends Data<CustomerAccessTokenCreatePayload> {
        public CustomerAccessToken getCustomerAccessToken() {
            return (CustomerAccessToken) get("customerAccessToken");
        }

        @SuppressWarnings("unchecked")
        public List<UserError> getUserErrors() {
            return (List<UserError>) get("userErrors");
        }
    }

    public static class CustomerAccessTokenCreateWithMultipassPayload extends Data<CustomerAccessTokenCreateWithMultipassPayload> {
        public CustomerAccessToken getCustomerAccessToken() {
            return (CustomerAccessToken) get("customerAccessToken");
        }

        @SuppressWarnings("unchecked")
        public List<CustomerUserError> getCustomerUserErrors() {
            return (List<CustomerUserError>) get("customerUserErrors");
        }
    }

    /** The token that names a signed-in customer; "expiresAt" holds its end (ISO-8601). */
    public static class CustomerAccessToken extends Data<CustomerAccessToken> {
        /**
         * The SDK also has getExpiresAt. Here the expiry can be read only through
         * get("expiresAt"), as the ISO-8601 string that CustomerAccounts stores.
         */
        public String getAccessToken() {
            return (String) get("accessToken");
        }
    }

    public static class CustomerCreatePayload extends Data<CustomerCreatePayload> {
        public Customer getCustomer() {
            return (Customer) get("customer");
        }

        @SuppressWarnings("unchecked")
        public List<UserError> getUserErrors() {
            return (List<UserError>) get("userErrors");
        }
    }

    public static class CustomerRecoverPayload extends Data<CustomerRecoverPayload> {
        @SuppressWarnings("unchecked")
        public List<UserError> getUserErrors() {
            return (List<UserError>) get("userErrors");
        }
    }

    public static class CustomerAddressCreatePayload extends Data<CustomerAddressCreatePayload> {
        public MailingAddress getCustomerAddress() {
            return (MailingAddress) get("customerAddress");
        }

        @SuppressWarnings("unchecked")
        public List<UserError> getUserErrors() {
            return (List<UserError>) get("userErrors");
        }
    }

    public static class CustomerDefaultAddressUpdatePayload extends Data<CustomerDefaultAddressUpdatePayload> {
        @SuppressWarnings("unchecked")
        public List<UserError> getUserErrors() {
            return (List<UserError>) get("userErrors");
        }
    }

    /** A problem with the input: the path of the field it concerns (or null) and a message. */
    public static class UserError extends Data<UserError> {
        @SuppressWarnings("unchecked")
        public List<String> getField() {
            return (List<String>) get("field");
        }

        public String getMessage() {
            return (String) get("message");
        }

        @Override
        public String toString() {
            return "UserError{field=" + getField() + ", message=" + getMessage() + "}";
        }
    }

    public static class CustomerUserError extends Data<CustomerUserError> {
        public CustomerErrorCode getCode() {
            return (CustomerErrorCode) get("code");
        }

        @SuppressWarnings("unchecked")
        public List<String> getField() {
            return (List<String>) get("field");
        }

        public String getMessage() {
            return (String) get("message");
        }
    }

    /** The error codes this stand-in gives. */
    public enum CustomerErrorCode {
        /**
         * The SDK's enum has many more codes, such as TAKEN or TOO_SHORT, plus UNKNOWN_VALUE for
         * codes it does not know. Code that names any of them will not compile against this stub.
         */
        INVALID_MULTIPASS_REQUEST
    }

    public static class Customer extends Data<Customer> {
        /**
         * CustomerAccounts answers acceptsMarketing, but this class has no getter for it and
         * CustomerQuery cannot select it. The SDK offers both.
         */
        public ID getId() {
            return (ID) get("id");
        }

        public String getEmail() {
            return (String) get("email");
        }

        public String getFirstName() {
            return (String) get("firstName");
        }

        public String getLastName() {
            return (String) get("lastName");
        }

        public MailingAddress getDefaultAddress() {
            return (MailingAddress) get("defaultAddress");
        }

        public MailingAddressConnection getAddresses() {
            return (MailingAddressConnection) get("addresses");
        }
    }

    public static class MailingAddressConnection extends Data<MailingAddressConnection> {
        @SuppressWarnings("unchecked")
        public List<MailingAddressEdge> getEdges() {
            return (List<MailingAddressEdge>) get("edges");
        }
    }

    public static class MailingAddressEdge extends Data<MailingAddressEdge> {
        public MailingAddress getNode() {
            return (MailingAddress) get("node");
        }
    }

    public static class MailingAddress extends Data<MailingAddress> {
        public ID getId() {
            return (ID) get("id");
        }

        public String getAddress1() {
            return (String) get("address1");
        }

        public String getAddress2() {
            return (String) get("address2");
        }

        public String getCity() {
            return (String) get("city");
        }

        public String getProvince() {
            return (String) get("province");
        }

        public String getZip() {
            return (String) get("zip");
        }

        public String getCountry() {
            return (String) get("country");
        }

        public CountryCode getCountryCodeV2() {
            return (CountryCode) get("countryCodeV2");
        }
    }

    /** ISO 3166-1 alpha-2 country codes (the JDK's list). */
    public enum CountryCode {
        /**
         * The SDK's enum also has UNKNOWN_VALUE for codes it does not recognise. There is none
         * here, and an address whose country matches no constant gets a null countryCodeV2 from
         * CustomerAccounts.
         */
        AD, AE, AF, AG, AI, AL, AM, AO, AQ, AR, AS, AT, AU, AW, AX, AZ, BA, BB, BD, BE,
        BF, BG, BH, BI, BJ, BL, BM, BN, BO, BQ, BR, BS, BT, BV, BW, BY, BZ, CA, CC, CD,
        CF, CG, CH, CI, CK, CL, CM, CN, CO, CR, CU, CV, CW, CX, CY, CZ, DE, DJ, DK, DM,
        DO, DZ, EC, EE, EG, EH, ER, ES, ET, FI, FJ, FK, FM, FO, FR, GA, GB, GD, GE, GF,
        GG, GH, GI, GL, GM, GN, GP, GQ, GR, GS, GT, GU, GW, GY, HK, HM, HN, HR, HT, HU,
        ID, IE, IL, IM, IN, IO, IQ, IR, IS, IT, JE, JM, JO, JP, KE, KG, KH, KI, KM, KN,
        KP, KR, KW, KY, KZ, LA, LB, LC, LI, LK, LR, LS, LT, LU, LV, LY, MA, MC, MD, ME,
        MF, MG, MH, MK, ML, MM, MN, MO, MP, MQ, MR, MS, MT, MU, MV, MW, MX, MY, MZ, NA,
        NC, NE, NF, NG, NI, NL, NO, NP, NR, NU, NZ, OM, PA, PE, PF, PG, PH, PK, PL, PM,
        PN, PR, PS, PT, PW, PY, QA, RE, RO, RS, RU, RW, SA, SB, SC, SD, SE, SG, SH, SI,
        SJ, SK, SL, SM, SN, SO, SR, SS, ST, SV, SX, SY, SZ, TC, TD, TF, TG, TH, TJ, TK,
        TL, TM, TN, TO, TR, TT, TV, TW, TZ, UA, UG, UM, US, UY, UZ, VA, VC, VE, VG, VI,
        VN, VU, WF, WS, YE, YT, ZA, ZM, ZW
    }
}
