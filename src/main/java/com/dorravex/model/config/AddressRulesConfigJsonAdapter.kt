/*
 * Reads and writes AddressRulesConfig as a JSON object with requiredFields, countryCode and
 * hiddenFields. One list-of-strings adapter serves both list keys, and a string adapter serves
 * countryCode. fromJson rejects an explicit null for any key and records in a bit mask which keys
 * appeared. It builds the object through a reflectively found constructor that uses the declared
 * defaults for missing keys. toJson writes all three keys in a fixed order.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [AddressRulesConfig].
 */
class AddressRulesConfigJsonAdapter(moshi: Moshi) : JsonAdapter<AddressRulesConfig>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "requiredFields",
        "countryCode",
        "hiddenFields"
    )

    /**
     * Used for both list properties, even though it is requested under the requiredFields name.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet<Annotation>(),
            "requiredFields"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "countryCode")

    @Volatile
    private var constructorRef: Constructor<AddressRulesConfig>? = null

    override fun fromJson(reader: JsonReader): AddressRulesConfig? {
        var requiredFields: List<String>? = null
        var countryCode: String? = null
        var hiddenFields: List<String>? = null

        // Bits 0, 1 and 2 track requiredFields, countryCode and hiddenFields, and a set bit makes
        // the constructor use the default. For example, JSON holding only countryCode leaves the
        // mask at 0xfffffffd, so both lists become empty.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null list is an error rather than an empty list, because the property is
                    // non-null; only an absent key yields the default.
                    requiredFields = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "requiredFields", "requiredFields", reader
                        )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    countryCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "countryCode", "countryCode", reader
                        )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    hiddenFields = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "hiddenFields", "hiddenFields", reader
                        )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Cached after the first lookup; the parameter types must follow the data class
        // constructor order, then the mask int and the marker.
        val localConstructor = constructorRef
            ?: AddressRulesConfig::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

        return localConstructor.newInstance(
            requiredFields, countryCode, hiddenFields,
            mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value: AddressRulesConfig?) {
        val instance = requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("requiredFields")
        listOfStringAdapter.toJson(writer, instance.requiredFields)
        writer.name("countryCode")
        stringAdapter.toJson(writer, instance.countryCode)
        writer.name("hiddenFields")
        listOfStringAdapter.toJson(writer, instance.hiddenFields)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddressRulesConfig)"
}
