/*
 * Reads and writes FilterValue as a JSON object with the keys name, value and default, using a
 * string adapter and a boolean adapter. fromJson tracks the keys that are present in a bitmask and
 * builds the object through the cached default-argument constructor, so missing keys keep their
 * declared defaults. toJson writes all three keys.
 */
package com.dorravex.android.ui.data.filterOptions.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterValueJsonAdapter(moshi: Moshi) : JsonAdapter<FilterValue>() {

    /**
     * The indices 0 name, 1 value and 2 default match the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "value", "default")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isDefault")

    @Volatile
    private var constructorRef: Constructor<FilterValue>? = null

    override fun fromJson(reader: JsonReader): FilterValue {
        var name: String? = null
        var value: String? = null
        // This false is not what a missing key produces: in that case bit 2 stays set and the
        // constructor applies its own default.
        var isDefault: Boolean? = false

        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    // A JSON null for "default" throws rather than falling back to false, because
                    // the property is non-null. Only a missing key gives the default.
                    isDefault = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isDefault", "default", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()

        val localConstructor = constructorRef
            ?: FilterValue::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // Example: {"name":"A","default":true} clears bits 0 and 2, giving mask 0xfffffffa, so
        // only value takes its default of null.
        return localConstructor.newInstance(name, value, isDefault, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: FilterValue?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value.name)
        writer.name("value")
        this.nullableStringAdapter.toJson(writer, value.value)
        writer.name("default")
        this.booleanAdapter.toJson(writer, value.isDefault)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FilterValue)"
}
