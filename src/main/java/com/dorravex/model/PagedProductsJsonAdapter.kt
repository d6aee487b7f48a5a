/*
 * Converts PagedProducts to and from JSON with keys products and nextCursor. fromJson records in
 * an int mask which keys appeared and hands it to the cached default-argument constructor. A
 * missing products key therefore becomes the declared empty list, and a missing nextCursor becomes
 * null. toJson writes both keys in that order.
 */
package com.dorravex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PagedProductsJsonAdapter(moshi: Moshi) : JsonAdapter<PagedProducts>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("products", "nextCursor")
    private val productsAdapter: JsonAdapter<List<Product>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java),
        setOf(), "products")
    private val nextCursorAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(), "nextCursor")

    /**
     * Cached after the first lookup; a repeated concurrent lookup just overwrites it.
     */
    @Volatile
    private var constructorRef: Constructor<PagedProducts>? = null

    override fun fromJson(reader: JsonReader): PagedProducts {
        var products: List<Product>? = null
        var nextCursor: String? = null
        // A cleared bit marks a property that was read; set bits fall back to the defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null products value throws, unlike nextCursor below, whose adapter accepts
                    // null.
                    products = productsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "products", "products", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit null still clears bit 1, so the constructor receives null
                    // directly rather than using the default, which is also null.
                    nextCursor = nextCursorAdapter.fromJson(reader)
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
        val localConstructor: Constructor<PagedProducts> = this.constructorRef
            ?: PagedProducts::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
        // Example: {"products":[]} alone gives mask0 = -2, so nextCursor defaults; an empty object
        // leaves -1, and both defaults apply.
        return localConstructor.newInstance(
            products,
            nextCursor,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: PagedProducts?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("products")
        productsAdapter.toJson(writer, value.products)
        writer.name("nextCursor")
        nextCursorAdapter.toJson(writer, value.nextCursor)
        writer.endObject()
    }


    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PagedProducts").append(')')
    }
}
