/*
 * Converts a CheckoutRequestAddress to and from a JSON object with six keys. The data class has no
 * default values, so fromJson calls its constructor directly, with no reflection and no mask of
 * supplied keys. Five values must be non-null strings; province alone accepts null or may be
 * missing.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckoutRequestAddressJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutRequestAddress>() {
    private val options: JsonReader.Options = JsonReader.Options.of("addressLine1",
      "addressLine2", "city", "province", "zip", "country")

    /**
     * Shared by the five required string fields; any null it returns is rejected by the caller.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "addressLine1")

    /**
     * Separate adapter typed String? so province can carry null when reading and writing.
     */
    private val provinceAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "province")

    override fun toString(): String = "GeneratedJsonAdapter(CheckoutRequestAddress)"

    override fun fromJson(reader: JsonReader): CheckoutRequestAddress {
        var addressLine1: String? = null
        var addressLine2: String? = null
        var city: String? = null
        var province: String? = null
        var zip: String? = null
        var country: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for a required key throws unexpectedNull here; a key never seen
                // leaves the local null, and the constructor call below throws missingProperty.
                0 -> addressLine1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressLine1",
                    "addressLine1", reader)
                1 -> addressLine2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressLine2",
                    "addressLine2", reader)
                2 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
                // No null check: an absent province and a null province both end up as null.
                3 -> province = provinceAdapter.fromJson(reader)
                4 -> zip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zip", "zip", reader)
                5 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country",
                    reader)
            }
        }
        reader.endObject()
        return CheckoutRequestAddress(
              addressLine1 = addressLine1 ?: throw Util.missingProperty("addressLine1", "addressLine1",
                  reader),
              addressLine2 = addressLine2 ?: throw Util.missingProperty("addressLine2", "addressLine2",
                  reader),
              city = city ?: throw Util.missingProperty("city", "city", reader),
              province = province,
              zip = zip ?: throw Util.missingProperty("zip", "zip", reader),
              country = country ?: throw Util.missingProperty("country", "country", reader))
    }

    override fun toJson(writer: JsonWriter, value: CheckoutRequestAddress?) {
        // Refuses a null address; callers that need null output must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and province goes through provinceAdapter
        // even when it is null.
        writer.beginObject()
        writer.name("addressLine1")
        stringAdapter.toJson(writer, value.addressLine1)
        writer.name("addressLine2")
        stringAdapter.toJson(writer, value.addressLine2)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("province")
        provinceAdapter.toJson(writer, value.province)
        writer.name("zip")
        stringAdapter.toJson(writer, value.zip)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.endObject()
    }
}
