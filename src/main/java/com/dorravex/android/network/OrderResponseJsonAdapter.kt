/*
 * Converts OrderResponse to and from JSON through Moshi, passing each property to a child adapter
 * fetched from the Moshi instance when this adapter is built. Reading walks the object once and
 * clears one bit in an Int mask for each of the six known keys it meets. It then passes the values
 * and the mask to Kotlin's default-argument constructor, so properties that were absent take their
 * declared defaults. That constructor is found by reflection on the first read and cached in a
 * volatile field shared by every thread using the adapter. Writing always emits all six keys in a
 * fixed order.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import com.dorravex.model.Product
import java.lang.reflect.Constructor

class OrderResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderResponse>() {
    /**
     * Each name's position here is the number its when branch in fromJson matches on, so
     * reordering the names would route values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createdAt", "status",
        "webUrl", "total", "products", "isVennOrder")

    /**
     * One String adapter serves createdAt, status, webUrl and total alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "createdAt")

    private val productsAdapter: JsonAdapter<List<Product>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java),
        emptySet(), "products")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isVennOrder")

    @Volatile
    private var constructorRef: Constructor<OrderResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OrderResponse)"

    override fun fromJson(reader: JsonReader): OrderResponse {
        var createdAt: String? = null
        var status: String? = null
        var webUrl: String? = null
        var total: String? = null
        var products: List<Product>? = null
        var isVennOrder: Boolean? = false
        // Each cleared bit marks a property read from JSON; set bits fall back to constructor defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped by skipping both the name and its value, which
                    // leaves the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is an error here; only a missing key lets the
                    // constructor default apply.
                    createdAt = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("createdAt", "createdAt", reader)
                    // Each constant is the complement of one bit: -2 clears bit 0, -3 bit 1, -5
                    // bit 2, -9 bit 3, -17 bit 4 and -33 bit 5. With only createdAt and total
                    // present, mask0 ends as -1 and -2 and -9 = -10, which leaves bits 1, 2, 4 and
                    // 5 set, so status, webUrl, products and isVennOrder get their defaults.
                    mask0 = mask0 and -2
                }
                1 -> {
                    status = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("status", "status", reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    webUrl = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("webUrl", "webUrl", reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    total = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("total", "total", reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    products = productsAdapter.fromJson(reader) ?:
                            throw unexpectedNull("products", "products", reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    isVennOrder = booleanAdapter.fromJson(reader) ?:
                            throw unexpectedNull("isVennOrder", "isVennOrder",
                                reader)
                    mask0 = mask0 and -33
                }
            }
        }
        reader.endObject()
        // The signature is the six property types followed by the Int mask and the marker type,
        // matching Kotlin's default-argument constructor; a mismatch throws NoSuchMethodException
        // on the first read.
        val localConstructor = constructorRef ?: OrderResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, Boolean::class.javaPrimitiveType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
        }
        // Arguments whose mask bit is still set are replaced by defaults, so the nulls left in
        // those positions are not used; the trailing null fills the marker slot. An exception
        // thrown inside the constructor arrives wrapped in InvocationTargetException.
        return localConstructor.newInstance(createdAt, status, webUrl, total, products, isVennOrder,
            mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: OrderResponse?) {
        // Null values are rejected; callers that need to write null wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createdAt")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("webUrl")
        stringAdapter.toJson(writer, value.webUrl)
        writer.name("total")
        stringAdapter.toJson(writer, value.total)
        writer.name("products")
        productsAdapter.toJson(writer, value.products)
        writer.name("isVennOrder")
        booleanAdapter.toJson(writer, value.isVennOrder)
        writer.endObject()
    }
}
