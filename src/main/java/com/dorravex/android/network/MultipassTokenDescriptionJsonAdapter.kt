/*
 * Maps MultipassTokenDescription to and from a JSON object with Moshi. fromJson reads token and
 * provider in any key order and skips unknown keys. It requires both before constructing the
 * object. toJson emits token then provider and throws on a null value.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JsonAdapter for MultipassTokenDescription.
 */
class MultipassTokenDescriptionJsonAdapter(moshi: Moshi) : JsonAdapter<MultipassTokenDescription>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "token", "provider"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): MultipassTokenDescription? {
        var token: String? = null
        var provider: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields 0 for token and 1 for provider, by their place in options; a later
            // duplicate replaces an earlier value, and a JSON null for either throws.
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                1 -> provider = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provider", "provider", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} fails here on token, the first property checked, before provider is
        // looked at.
        return MultipassTokenDescription(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            provider = provider ?: throw Util.missingProperty("provider", "provider", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MultipassTokenDescription?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token"); stringAdapter.toJson(writer, value.token)
        writer.name("provider"); stringAdapter.toJson(writer, value.provider)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MultipassTokenDescription)"
}
