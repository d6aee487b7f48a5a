/*
 * Reads and writes ShoppableInstagramPostLink as an eight-field JSON object. fromJson reads the
 * object once, matches each name to an index in options, decodes it with one of three shared value
 * adapters and clears that field's bit in mask0. The result is built through the class's
 * default-argument constructor, which is looked up by reflection once and cached in
 * constructorRef, so fields absent from the JSON take the defaults declared on the class. toJson
 * writes all eight fields back using the same adapters.
 */
package com.dorravex.android.network

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShoppableInstagramPostLinkJsonAdapter(moshi: Moshi) : JsonAdapter<ShoppableInstagramPostLink>() {
    /**
     * Volatile so a constructor found on one thread is visible to others; concurrent first calls
     * may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<ShoppableInstagramPostLink>? = null

    /**
     * selectName returns the index of the matched name in this list, and those indices are the
     * cases in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "productId",
        "productHandle",
        "productImageUrl",
        "productPrice",
        "productName",
        "preCalculatedPercentage",
        "x",
        "y"
    )

    /**
     * One adapter serves all five string fields, though it is looked up under the name productId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "productId"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "preCalculatedPercentage"
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!,
        emptySet(),
        "x"
    )

    override fun fromJson(reader: JsonReader): ShoppableInstagramPostLink {
        reader.beginObject()

        // Bits still set in mask0 tell the synthetic constructor which defaults to apply
        var mask0 = -1
        var productId: String? = null
        var productHandle: String? = null
        var productImageUrl: String? = null
        var productPrice: String? = null
        var productName: String? = null
        var preCalculatedPercentage: Boolean? = false
        var x: Double? = 0.0
        var y: Double? = 0.0

        // Each matched field clears its own bit, from 0x1 for productId to 0x80 for y. Example:
        // JSON with only productId and x clears 0x1 and 0x40, leaving mask0 at -66, so the other
        // six fields take defaults.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values instead of failing the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // String fields have no unexpectedNull check; whatever the adapter returns is
                    // kept.
                    productId = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    productHandle = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    productImageUrl = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    productPrice = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    productName = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // A JSON null here, or for x or y, fails the read with an error naming the
                    // field and the reader's path.
                    preCalculatedPercentage =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "preCalculatedPercentage",
                            "preCalculatedPercentage",
                            reader
                        )
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    x = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("x", "x", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    y = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("y", "y", reader)
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()

        // The eight field types plus the Int mask and the marker type single out the
        // default-argument constructor.
        val localConstructor: Constructor<ShoppableInstagramPostLink> = this.constructorRef
            ?: ShoppableInstagramPostLink::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // Null fills the marker slot. Where a bit in mask0 is still set, the constructor ignores
        // the passed value and uses the default.
        return localConstructor.newInstance(
            productId,
            productHandle,
            productImageUrl,
            productPrice,
            productName,
            preCalculatedPercentage,
            x,
            y,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ShoppableInstagramPostLink?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // Every field is written, in the same order as options, even when it holds its default.
        writer.name("productId")
        this.stringAdapter.toJson(writer, value.productId)

        writer.name("productHandle")
        this.stringAdapter.toJson(writer, value.productHandle)

        writer.name("productImageUrl")
        this.stringAdapter.toJson(writer, value.productImageUrl)

        writer.name("productPrice")
        this.stringAdapter.toJson(writer, value.productPrice)

        writer.name("productName")
        this.stringAdapter.toJson(writer, value.productName)

        writer.name("preCalculatedPercentage")
        booleanAdapter.toJson(writer, value.preCalculatedPercentage)

        writer.name("x")
        doubleAdapter.toJson(writer, value.x)

        writer.name("y")
        doubleAdapter.toJson(writer, value.y)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ShoppableInstagramPostLink)"
    }
}
