/*
 * Converts ShopifyOrder to and from JSON and lets either key be absent so the data class defaults
 * apply. fromJson clears one bit in mask0 for each key it reads. It then calls the synthetic
 * defaults constructor by reflection, passing the values, the mask and a null marker. That
 * constructor is looked up once and cached for later calls. toJson always writes both keys.
 */
package com.dorravex.android.network

import java.lang.reflect.Constructor

class ShopifyOrderJsonAdapter(
    moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<ShopifyOrder>() {
    /**
     * Volatile so that a constructor cached by one thread is seen by others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ShopifyOrder>? = null
    private val options = com.squareup.moshi.JsonReader.Options.of("id", "webUrl")
    private val idAdapter: com.squareup.moshi.JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val webUrlAdapter: com.squareup.moshi.JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "webUrl")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): ShopifyOrder {
        var id: String? = null
        var webUrl: String? = null
        // A bit left set tells the default constructor to use that field's default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // An explicit null throws because webUrl is non-null; if the key is absent,
                    // bit 0x2 stays set and the empty default is used.
                    webUrl = webUrlAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "webUrl",
                        "webUrl",
                        reader,
                    )
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val constructor = constructorRef ?: ShopifyOrder::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // Example: with only "id" present, mask0 = -1 and ~0x1 = -2, so id is taken as read and
        // webUrl comes from its default.
        return constructor.newInstance(
            id,
            webUrl,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: com.squareup.moshi.JsonWriter,
        value: ShopifyOrder?,
    ) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("webUrl")
        webUrlAdapter.toJson(writer, value.webUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShopifyOrder)"
}
