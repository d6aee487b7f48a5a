/*
 * Converts LegacyBasketItem to and from a JSON object whose three keys, product, variationIndex
 * and quantity, are all required. fromJson gathers them in any order, skipping unknown keys, and
 * builds the item after endObject; toJson writes them back in a fixed order.
 */
package com.dorravex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class LegacyBasketItemJsonAdapter(moshi: Moshi) : JsonAdapter<LegacyBasketItem>() {
    private val options = JsonReader.Options.of("product", "variationIndex", "quantity")
    private val productAdapter = moshi.adapter<Product>(Product::class.java, emptySet(), "product")
    /**
     * One Int adapter serves both variationIndex and quantity; neither is range-checked, so 0 or a
     * negative value passes through unchanged.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "variationIndex")

    override fun fromJson(reader: JsonReader): LegacyBasketItem {
        var product: Product? = null
        var variationIndex: Int? = null
        var quantity: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Parsing of the nested object is delegated to the Product adapter from moshi, so
                // its rules apply here.
                0 -> product = productAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product", "product", reader)
                1 -> variationIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variationIndex", "variationIndex", reader)
                2 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Arguments are positional and must follow the constructor order; a key seen with null
        // failed above, and a key never seen fails here.
        return LegacyBasketItem(
            product ?: throw Util.missingProperty("product", "product", reader),
            variationIndex ?: throw Util.missingProperty("variationIndex", "variationIndex", reader),
            quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: LegacyBasketItem?) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("product"); productAdapter.toJson(writer, value.product)
        writer.name("variationIndex"); intAdapter.toJson(writer, value.variationIndex)
        writer.name("quantity"); intAdapter.toJson(writer, value.quantity)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(LegacyBasketItem)"
}
