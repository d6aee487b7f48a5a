/*
 * Converts Customer to and from JSON, field by field, with one delegate adapter per property type
 * looked up from moshi at construction. fromJson starts every local at the same default Customer
 * declares, overwrites it for each recognised key, and passes the result to the constructor after
 * endObject, so omitted optional keys behave like omitted constructor arguments. toJson writes all
 * twelve properties under the same names that options matches, so its output reads back through
 * fromJson.
 */
package com.dorravex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class CustomerJsonAdapter(moshi: Moshi) : JsonAdapter<Customer>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches below
     * must keep the same numbering if a name is added or moved.
     */
    private val options = JsonReader.Options.of(
        "id", "email", "firstName", "lastName", "addresses", "shippingAddress",
        "billingAddress", "tags", "businessRegistration", "phoneNumber", "isManuallyApproved",
        "credit",
    )
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val addressListType = Types.newParameterizedType(List::class.java, Address::class.java)
    private val addressListAdapter = moshi.adapter<List<Address>>(addressListType, emptySet(), "addresses")
    private val addressAdapter = moshi.adapter<Address>(Address::class.java, emptySet(), "shippingAddress")
    private val stringListType = Types.newParameterizedType(List::class.java, String::class.java)
    private val stringListAdapter = moshi.adapter<List<String>>(stringListType, emptySet(), "tags")
    private val businessRegistrationAdapter = moshi.adapter<BusinessRegistration>(BusinessRegistration::class.java, emptySet(), "businessRegistration")
    /**
     * A second String adapter kept for phoneNumber; unlike stringAdapter, its null results are
     * stored rather than rejected.
     */
    private val phoneNumberAdapter = moshi.adapter<String>(String::class.java, emptySet(), "phoneNumber")
    /**
     * Looked up with the primitive boolean type, matching the non-null isManuallyApproved.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "isManuallyApproved")
    private val creditAdapter = moshi.adapter<CustomerCredit>(CustomerCredit::class.java, emptySet(), "credit")

    override fun fromJson(reader: JsonReader): Customer {
        // Fields absent from the JSON keep the constructor defaults.
        var id: String? = null
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var addresses: List<Address> = emptyList()
        var shippingAddress: Address? = null
        var billingAddress: Address? = null
        var tags: List<String> = emptyList()
        var businessRegistration: BusinessRegistration? = null
        // Matches Customer's default, so an absent phoneNumber key gives "" while an explicit
        // "phoneNumber": null gives null.
        var phoneNumber: String? = ""
        var isManuallyApproved = false
        var credit: CustomerCredit? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // id, email, firstName and lastName reject an explicit null here and reject
                // absence at the constructor call below.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                2 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                3 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                // addresses, tags and isManuallyApproved reject null but may be absent, keeping
                // emptyList() or false.
                4 -> addresses = addressListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addresses", "addresses", reader)
                // The nullable fields store whatever the adapter returns, including null; a
                // repeated key in any branch overwrites the earlier value.
                5 -> shippingAddress = addressAdapter.fromJson(reader)
                6 -> billingAddress = addressAdapter.fromJson(reader)
                7 -> tags = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
                8 -> businessRegistration = businessRegistrationAdapter.fromJson(reader)
                9 -> phoneNumber = phoneNumberAdapter.fromJson(reader)
                10 -> isManuallyApproved = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isManuallyApproved", "isManuallyApproved", reader)
                11 -> credit = creditAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // For example {"id":"7","email":"e","firstName":"A","lastName":"B"} yields a Customer with
        // no addresses or tags, null credit and phoneNumber "", while dropping "id" throws
        // missingProperty.
        return Customer(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            addresses = addresses,
            shippingAddress = shippingAddress,
            billingAddress = billingAddress,
            tags = tags,
            businessRegistration = businessRegistration,
            phoneNumber = phoneNumber,
            isManuallyApproved = isManuallyApproved,
            credit = credit,
        )
    }

    override fun toJson(writer: JsonWriter, value: Customer?) {
        // Writing a null Customer throws; callers wanting null output wrap this adapter with
        // nullSafe().
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value.id)
        writer.name("email"); stringAdapter.toJson(writer, value.email)
        writer.name("firstName"); stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName"); stringAdapter.toJson(writer, value.lastName)
        writer.name("addresses"); addressListAdapter.toJson(writer, value.addresses)
        writer.name("shippingAddress"); addressAdapter.toJson(writer, value.shippingAddress)
        writer.name("billingAddress"); addressAdapter.toJson(writer, value.billingAddress)
        writer.name("tags"); stringListAdapter.toJson(writer, value.tags)
        writer.name("businessRegistration"); businessRegistrationAdapter.toJson(writer, value.businessRegistration)
        writer.name("phoneNumber"); phoneNumberAdapter.toJson(writer, value.phoneNumber)
        writer.name("isManuallyApproved"); booleanAdapter.toJson(writer, value.isManuallyApproved)
        writer.name("credit"); creditAdapter.toJson(writer, value.credit)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(Customer)"
}
