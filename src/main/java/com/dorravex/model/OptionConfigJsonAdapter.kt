/*
 * Converts OptionConfig to and from a JSON object with keys name, values and hexCodes. fromJson
 * reads the object once, keeping each known value and clearing that property's bit in an int mask.
 * It then builds the instance through the cached default-argument constructor, so absent keys take
 * OptionConfig's own defaults. toJson writes all three keys in a fixed order through the same
 * adapters.
 */
package com.dorravex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OptionConfigJsonAdapter(moshi: Moshi) : JsonAdapter<OptionConfig>() {
    /**
     * The index of a key here is its branch number in fromJson, so this order must match the when
     * branches and mask bits.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "values", "hexCodes")
    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, setOf(), "name")
    /**
     * Shared by both values and hexCodes.
     */
    private val stringListAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        setOf(), "values")

    /**
     * Filled on the first fromJson call; concurrent first calls may each look it up, and the last
     * write simply replaces it.
     */
    @Volatile
    private var constructorRef: Constructor<OptionConfig>? = null

    override fun fromJson(reader: JsonReader): OptionConfig {
        var name: String? = null
        var values: List<String>? = null
        var hexCodes: List<String>? = null
        // A cleared bit marks a property that was read; set bits fall back to the defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here, whereas an absent key just leaves its bit
                    // set so the default applies.
                    name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    values = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "values", "values", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    hexCodes = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hexCodes", "hexCodes", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val localConstructor: Constructor<OptionConfig> = this.constructorRef
            ?: OptionConfig::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
        // Example: with only "name" present, mask0 = -1 and 0xfffffffe = -2, so values and
        // hexCodes take their defaults; the final null fills the marker parameter.
        return localConstructor.newInstance(
            name,
            values,
            hexCodes,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: OptionConfig?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("values")
        stringListAdapter.toJson(writer, value.values)
        writer.name("hexCodes")
        stringListAdapter.toJson(writer, value.hexCodes)
        writer.endObject()
    }


    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("OptionConfig").append(')')
    }
}
