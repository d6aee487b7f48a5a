/*
 * Serializes NewCustomerRequest to and from a JSON object through Moshi. fromJson gathers
 * firstName and lastName and discards keys it does not know. It builds the request only when both
 * are present. toJson writes the two names in that order.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JsonAdapter for NewCustomerRequest.
 */
class NewCustomerRequestJsonAdapter(moshi: Moshi) : JsonAdapter<NewCustomerRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "firstName", "lastName"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstName")

    override fun fromJson(reader: JsonReader): NewCustomerRequest? {
        var firstName: String? = null
        var lastName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers follow the options list, with firstName at 0 and lastName at 1; a
            // null value throws at once instead of being treated as missing.
            when (reader.selectName(options)) {
                0 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                1 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing names are reported after the object is closed, firstName before lastName, so
        // {"firstName":"A"} fails on lastName.
        return NewCustomerRequest(
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NewCustomerRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName"); stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName"); stringAdapter.toJson(writer, value.lastName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NewCustomerRequest)"
}
