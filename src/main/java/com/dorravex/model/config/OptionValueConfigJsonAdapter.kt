/*
 * Reads and writes OptionValueConfig's two string keys with one shared string adapter. fromJson
 * clears a mask bit for each key it reads. It then builds the object through a cached, reflected
 * default-arguments constructor, so a missing key falls back to an empty string. toJson writes
 * both keys.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class OptionValueConfigJsonAdapter(moshi: Moshi) : JsonAdapter<OptionValueConfig>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    /**
     * Cached after the first lookup; volatile makes the stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<OptionValueConfig>? = null

    override fun fromJson(reader: JsonReader): OptionValueConfig {
        var name: String? = null
        var value: String? = null
        // Each cleared bit marks a property read from JSON; set bits get the constructor defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws, unlike an absent key, which keeps its
                // default.
                0 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    value = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("value_", "value", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var constructor = constructorRef
        if (constructor == null) {
            // Integer.TYPE is the primitive int mask parameter; it and the marker pick the
            // synthetic constructor that honors the mask.
            constructor = OptionValueConfig::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef = constructor
        }
        // For example, {"value":"x"} leaves mask at -3 with bit 0 still set, so name becomes ""
        // and value becomes "x".
        return constructor!!.newInstance(name, value, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: OptionValueConfig?) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OptionValueConfig)"
}
