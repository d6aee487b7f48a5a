/*
 * Converts TabConfig to and from a JSON object holding one optional productCell value, handing the
 * nested object to Moshi's adapter for ProductListThemeProductCell. fromJson ignores unknown keys
 * and builds the result through the reflected defaults constructor, which is cached in
 * constructorRef after first use. toJson always writes the productCell key.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TabConfigJsonAdapter(moshi: Moshi) : JsonAdapter<TabConfig>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "productCell"
    )

    private val productCellAdapter = moshi.adapter<ProductListThemeProductCell?>(
        ProductListThemeProductCell::class.java,
        emptySet(),
        "productCell"
    )

    // Cached synthetic defaults constructor, looked up on first use
    @Volatile
    private var constructorRef: Constructor<TabConfig>? = null

    override fun fromJson(reader: JsonReader): TabConfig {
        var productCell: ProductListThemeProductCell? = null
        // Bit 0 stays set when productCell is absent, so {} gives a mask of -1 and the
        // constructor's default. A present key, even a null one, gives -2 and passes the value
        // that was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    productCell = productCellAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967294L.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val localConstructor: Constructor<TabConfig> = this.constructorRef
            ?: TabConfig::class.java.getDeclaredConstructor(
                ProductListThemeProductCell::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            productCell, mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value: TabConfig?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productCell")
        // A null productCell is still written under its name; the writer's serializeNulls setting
        // decides whether that entry appears.
        productCellAdapter.toJson(writer, value.productCell)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("TabConfig").append(')')
    }
}
