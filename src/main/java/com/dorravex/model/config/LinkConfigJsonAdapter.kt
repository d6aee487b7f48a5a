/*
 * Converts JSON objects to LinkConfig and back with Moshi. fromJson collects the five keys into
 * locals and an int mask of which optional keys appeared, and it requires type. It then passes the
 * values and the mask to LinkConfig's defaults constructor, which is found once by reflection and
 * cached. toJson writes every key in a fixed order.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class LinkConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LinkConfig>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "title", "fallbackWebUrl", "payload", "payloadAndroid")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    @Volatile
    private var cachedConstructor: Constructor<LinkConfig>? = null

    override fun fromJson(reader: JsonReader): LinkConfig {
        reader.beginObject()
        // Bits 2, 4, 8 and 16 stand for title, fallbackWebUrl, payload and payloadAndroid; type
        // has no default, so its key clears no bit. For {"type":"a"} the mask stays -1, and
        // LinkConfig's defaults make title, payload and payloadAndroid null and fallbackWebUrl an
        // empty string.
        var mask: Int = -1
        var type: String? = null
        var title: String? = null
        var fallbackWebUrl: String? = null
        var payload: String? = null
        var payloadAndroid: String? = null

        while (reader.hasNext()) {
            afterJson@ when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // A JSON null throws, while an absent key keeps bit 4 set, so the constructor
                    // substitutes "" for this null local.
                    fallbackWebUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fallbackWebUrl", "fallbackWebUrl", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    payload = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    payloadAndroid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // its value and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val localConstructor: Constructor<LinkConfig> = cachedConstructor ?: LinkConfig::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
 cachedConstructor = it }
        return localConstructor.newInstance(
            type ?: throw Util.missingProperty("type", "type", reader),
            title,
            fallbackWebUrl,
            payload,
            payloadAndroid,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: LinkConfig?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("title")
        // With serializeNulls off, Moshi drops the name of any null value written here.
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("fallbackWebUrl")
        stringAdapter.toJson(writer, value.fallbackWebUrl)
        writer.name("payload")
        nullableStringAdapter.toJson(writer, value.payload)
        writer.name("payloadAndroid")
        nullableStringAdapter.toJson(writer, value.payloadAndroid)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(")
            append("LinkConfig")
            append(')')
        }
    }
}
