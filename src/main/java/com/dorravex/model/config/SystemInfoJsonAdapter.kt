/*
 * Reads and writes SystemInfo as a JSON object of three strings and one int. Reading goes key by
 * key through a shared string adapter and an int adapter, refuses explicit nulls, and keeps a bit
 * mask of which keys appeared. The mask and the values then go to the Kotlin default-arguments
 * constructor, looked up once by reflection and cached, so absent keys take the defaults of empty
 * text and zero.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Moshi adapter for [SystemInfo]; fields missing from the JSON take the constructor defaults. */
class SystemInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SystemInfo>() {
    private val options = JsonReader.Options.of("cta", "ctaLinkAndroid", "minimumSystemVersionAndroid", "systemMessage")
    /**
     * Serves all three string fields, even though it was created with the name "cta".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cta")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "minimumSystemVersionAndroid")

    @Volatile
    private var constructorRef: Constructor<SystemInfo>? = null

    override fun fromJson(reader: JsonReader): SystemInfo? {
        // Starts at 0 rather than null because the constructor's slot for it is a primitive int,
        // and passing null there through reflection would throw. When the key is absent, bit 2
        // stays set and the default replaces this 0.
        var minimumSystemVersionAndroid: Int? = 0
        reader.beginObject()
        // A cleared bit marks a field that was present in the JSON.
        var mask0 = -1
        var cta: String? = null
        var ctaLinkAndroid: String? = null
        var systemMessage: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails the read with a data exception naming the field,
                    // instead of falling back to the default.
                    cta = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cta", "cta", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    ctaLinkAndroid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ctaLinkAndroid", "ctaLinkAndroid", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    minimumSystemVersionAndroid = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "minimumSystemVersionAndroid",
                            "minimumSystemVersionAndroid",
                            reader,
                        )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    systemMessage = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("systemMessage", "systemMessage", reader)
                    // Bits 0 to 3 follow the key order; with only "cta" and "systemMessage"
                    // present the mask ends at -1 & ~1 & ~8 = -10, so ctaLinkAndroid and the
                    // version take their defaults.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val localConstructor: Constructor<SystemInfo> = constructorRef
            ?: SystemInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        return localConstructor.newInstance(cta, ctaLinkAndroid, minimumSystemVersionAndroid, systemMessage, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: SystemInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cta")
        stringAdapter.toJson(writer, value.cta)
        writer.name("ctaLinkAndroid")
        stringAdapter.toJson(writer, value.ctaLinkAndroid)
        writer.name("minimumSystemVersionAndroid")
        intAdapter.toJson(writer, value.minimumSystemVersionAndroid)
        writer.name("systemMessage")
        stringAdapter.toJson(writer, value.systemMessage)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SystemInfo)"
}
