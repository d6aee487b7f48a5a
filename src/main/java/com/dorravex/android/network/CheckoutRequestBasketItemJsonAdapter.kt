/*
 * Converts CheckoutRequestBasketItem to and from a JSON object in which all five keys are
 * required. fromJson reads keys in any order and matches each one against options by index. It
 * decodes each value with one of three delegate adapters, all looked up once in the constructor.
 * It builds the item only after the closing brace, so an absent key or a JSON null throws, while
 * unknown keys are skipped. toJson writes all five keys in a fixed order.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckoutRequestBasketItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutRequestBasketItem>() {
    /**
     * The index order here is what the when branches in fromJson rely on: quantity is 0,
     * variationId 1, price 2, title 3 and productId 4. Reordering this list without renumbering
     * those branches would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("quantity", "variationId", "price",
        "title", "productId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "quantity")

    /**
     * This single String adapter is shared by variationId, title and productId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "variationId")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "price")

    /**
     * A capacity of 50 covers the 47-character result
     * "GeneratedJsonAdapter(CheckoutRequestBasketItem)" without the buffer growing.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("CheckoutRequestBasketItem").append(')')
    }

    override fun fromJson(reader: JsonReader): CheckoutRequestBasketItem {
        // Each property starts as null so that, after the loop, null means the key never appeared;
        // a key repeated in the input overwrites its earlier value.
        var quantity: Int? = null
        var variationId: String? = null
        var price: Double? = null
        var title: String? = null
        var productId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    quantity = intAdapter.fromJson(reader)
                    // A JSON null for a non-null property fails here at once and names the
                    // property, rather than surfacing later as a missing key.
                    if (quantity == null) {
                        throw Util.unexpectedNull("quantity", "quantity", reader)
                    }
                }

                1 -> {
                    variationId = stringAdapter.fromJson(reader)
                    if (variationId == null) {
                        throw Util.unexpectedNull("variationId", "variationId", reader)
                    }
                }

                2 -> {
                    price = doubleAdapter.fromJson(reader)
                    if (price == null) {
                        throw Util.unexpectedNull("price", "price", reader)
                    }
                }

                3 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }

                4 -> {
                    productId = stringAdapter.fromJson(reader)
                    if (productId == null) {
                        throw Util.unexpectedNull("productId", "productId", reader)
                    }
                }

                -1 -> {
                    // selectName returns -1 for a key that is not in options without consuming it,
                    // so the name and then its value must both be skipped to keep the reader
                    // aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each Elvis throw reports a key that was absent from the object; because the arguments
        // are evaluated in order, the first missing key in declaration order, starting with
        // quantity, is the one named.
        return CheckoutRequestBasketItem(
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            variationId = variationId ?: throw Util.missingProperty("variationId",
                "variationId", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            productId = productId ?: throw Util.missingProperty("productId", "productId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckoutRequestBasketItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this fixed order whatever order the input had, and each name is
        // followed directly by its value, as JsonWriter requires.
        writer.beginObject()
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.name("variationId")
        stringAdapter.toJson(writer, value.variationId)
        writer.name("price")
        doubleAdapter.toJson(writer, value.price)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.endObject()
    }
}
