/*
 * Moshi adapter that nests one BusinessRegistration under the key businessRegistration. Reading
 * and writing of the inner value go to the adapter that Moshi supplies for BusinessRegistration.
 * This class handles only the wrapping object: it skips any other keys and requires the one key to
 * be present and non-null.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorravex.model.BusinessRegistration

/**
 * AUTOMATICALLY GENERATED. DO NOT MODIFY.
 */
internal class BusinessRegistrationRequestJsonAdapter (moshi: Moshi
) : JsonAdapter<BusinessRegistrationRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("businessRegistration")
    /**
     * Resolved once at construction, so Moshi must already be able to supply a
     * BusinessRegistration adapter when this adapter is created.
     */
    private val businessRegistrationAdapter: JsonAdapter<BusinessRegistration> =
          moshi.adapter(BusinessRegistration::class.java, emptySet(), "businessRegistration")

    override fun fromJson(reader: JsonReader): BusinessRegistrationRequest {
        reader.beginObject()
        var businessRegistrationProperty: BusinessRegistration? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null inner value fails at once; a missing key fails only after endObject.
                0 -> businessRegistrationProperty = businessRegistrationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("businessRegistration", "businessRegistration", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BusinessRegistrationRequest(
            businessRegistration = businessRegistrationProperty ?: throw
                    Util.missingProperty("businessRegistration", "businessRegistration", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BusinessRegistrationRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output is always an object with one key; the inner shape comes from the delegated
        // adapter.
        writer.beginObject()
        writer.name("businessRegistration")
        businessRegistrationAdapter.toJson(writer, value.businessRegistration)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("BusinessRegistrationRequest").append(')') }
}
