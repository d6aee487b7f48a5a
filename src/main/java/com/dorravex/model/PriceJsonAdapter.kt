/*
 * Converts Price to and from JSON with keys amount and currencyCode. Both fields share one
 * nullable string adapter, so JSON nulls are accepted for either. fromJson tracks in an int mask
 * which keys were seen and builds the instance through the cached default-argument constructor.
 * toJson writes both keys in that order.
 */
package com.dorravex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PriceJsonAdapter(moshi: Moshi) : JsonAdapter<Price>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("amount", "currencyCode")
    /**
     * Serves currencyCode as well; only the amount name is passed to the lookup.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(),
        "amount")

    @Volatile
    private var constructorRef: Constructor<Price>? = null

    override fun fromJson(reader: JsonReader): Price {
        var amount: String? = null
        var currencyCode: String? = null
        // A cleared bit marks a property that was read; set bits fall back to the defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    amount = stringAdapter.fromJson(reader)
                    // Bit 0 marks amount as read; bit 1 does the same for currencyCode.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    currencyCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<Price> = this.constructorRef
            ?: Price::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
        // Example: {"currencyCode":"EUR"} leaves mask0 = -1 and 0xfffffffd = -3, so amount takes
        // its default of null; the last null fills the marker parameter.
        return localConstructor.newInstance(
            amount,
            currencyCode,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: Price?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("amount")
        stringAdapter.toJson(writer, value.amount)
        writer.name("currencyCode")
        stringAdapter.toJson(writer, value.currencyCode)
        writer.endObject()
    }


    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("Price").append(')')
    }
}
