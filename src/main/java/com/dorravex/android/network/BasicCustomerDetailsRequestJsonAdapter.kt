/*
 * Moshi adapter for BasicCustomerDetailsRequest that reads a JSON object with four string keys and
 * writes them back in declaration order. All four fields pass through one shared string adapter.
 * fromJson keeps each field in a nullable local and skips unrecognized keys. After endObject it
 * throws for the first absent field, in the order firstName, lastName, phoneNumber, email. A key
 * that is present but holds null fails at once, before the rest of the object is read.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * AUTOMATICALLY GENERATED. DO NOT MODIFY.
 */
internal class BasicCustomerDetailsRequestJsonAdapter (moshi: Moshi
) : JsonAdapter<BasicCustomerDetailsRequest>() {

    /**
     * selectName maps firstName to 0, lastName to 1, phoneNumber to 2 and email to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName",
          "phoneNumber", "email")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
          "firstName")

    override fun fromJson(reader: JsonReader): BasicCustomerDetailsRequest {
        reader.beginObject()
        var firstNameProperty: String? = null
        var lastNameProperty: String? = null
        var phoneNumberProperty: String? = null
        var emailProperty: String? = null
        // Example: {"email":"a","extra":1} stores email and skips extra, then fails after
        // endObject by naming firstName as missing.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> firstNameProperty = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                1 -> lastNameProperty = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                2 -> phoneNumberProperty = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                3 -> emailProperty = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BasicCustomerDetailsRequest(
            firstName = firstNameProperty ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastNameProperty ?: throw Util.missingProperty("lastName", "lastName",
                reader),
            phoneNumber = phoneNumberProperty ?: throw Util.missingProperty("phoneNumber",
                "phoneNumber", reader),
            email = emailProperty ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    /**
     * Null values throw here; a nullSafe wrapper writes JSON null before this method is reached.
     */
    override fun toJson(writer: JsonWriter, value: BasicCustomerDetailsRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    /**
     * The capacity is only a starting size; the builder grows to fit the full text.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("BasicCustomerDetailsRequest").append(')') }
}
