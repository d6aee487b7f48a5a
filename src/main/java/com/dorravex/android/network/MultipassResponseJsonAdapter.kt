/*
 * Reads and writes MultipassResponse as a JSON object through Moshi. fromJson collects email and
 * multipassToken by key and ignores other keys. It builds the response only if both were present.
 * toJson writes both strings in a fixed order and rejects a null value.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JsonAdapter for MultipassResponse.
 */
class MultipassResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MultipassResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "email", "multipassToken"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): MultipassResponse? {
        var email: String? = null
        var multipassToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is email and 1 is multipassToken, following the options order; a repeated
            // key keeps its last value, and a JSON null throws.
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                1 -> multipassToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multipassToken", "multipassToken", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked after the whole object is consumed, email first, so {"email":"x"}
        // fails on the missing multipassToken.
        return MultipassResponse(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            multipassToken = multipassToken ?: throw Util.missingProperty("multipassToken", "multipassToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MultipassResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email"); stringAdapter.toJson(writer, value.email)
        writer.name("multipassToken"); stringAdapter.toJson(writer, value.multipassToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MultipassResponse)"
}
