/*
 * Reads and writes ProIPEndpoint.ProIpResponse as a JSON object holding one countryCode string,
 * using a String adapter taken from Moshi. fromJson scans every key, keeps countryCode and skips
 * the rest. It builds the response only if that key was seen with a non-null value. toJson writes
 * that single key back.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ProIPEndpoint_ProIpResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProIPEndpoint.ProIpResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("countryCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "countryCode")

    override fun toString(): String = "GeneratedJsonAdapter(ProIPEndpoint.ProIpResponse)"

    override fun fromJson(reader: JsonReader): ProIPEndpoint.ProIpResponse {
        var countryCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated countryCode key overwrites the earlier value, so the last one wins;
                // an explicit null throws at once.
                0 -> countryCode = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("countryCode", "countryCode", reader)
                -1 -> {
                    // Any other fields in the response are skipped, name and value together.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With no countryCode key at all, missingProperty throws instead of building a response,
        // because the property has no default.
        return ProIPEndpoint.ProIpResponse(
            countryCode = countryCode
                    ?: throw missingProperty("countryCode", "countryCode", reader)
        )
    }

    /**
     * Null input throws rather than writing a JSON null; wrap the adapter with nullSafe() if null
     * must be written.
     */
    override fun toJson(writer: JsonWriter, value: ProIPEndpoint.ProIpResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countryCode")
        stringAdapter.toJson(writer, value.countryCode)
        writer.endObject()
    }
}
