/*
 * Reads and writes ProductListThemeList as a JSON object with the keys cellSpacing, cell and
 * productCell. fromJson loops over the object's keys and parses each known one through a delegate
 * supplied by Moshi. For each key found it clears a matching bit in a mask, then builds the
 * instance through the reflected defaults constructor, which is cached after the first lookup.
 * toJson writes the three keys in declaration order.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ProductListThemeListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductListThemeList>() {
    /**
     * The index of each name here is the value selectName returns and the when branches in
     * fromJson test.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("cellSpacing", "cell", "productCell")

    /**
     * The boxed Integer type lets a JSON null for cellSpacing become a null Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "cellSpacing")

    private val nullableProductCellThemeAdapter: JsonAdapter<ProductCellTheme?> =
        moshi.adapter(ProductCellTheme::class.java, emptySet(), "cell")

    private val nullableProductListThemeProductCellAdapter: JsonAdapter<ProductListThemeProductCell?> =
        moshi.adapter(ProductListThemeProductCell::class.java, emptySet(), "productCell")

    @Volatile
    private var constructorRef: Constructor<ProductListThemeList>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ProductListThemeList)"

    override fun fromJson(reader: JsonReader): ProductListThemeList {
        var cellSpacing: Int? = null
        var cell: ProductCellTheme? = null
        var productCell: ProductListThemeProductCell? = null
        // Bit 0 is cellSpacing, bit 1 is cell and bit 2 is productCell. For {"cell":{}} the mask
        // ends at -3. Because every default in ProductListThemeList is null, a key given as null
        // and a missing key produce the same result.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    cellSpacing = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    cell = this.nullableProductCellThemeAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    productCell = this.nullableProductListThemeProductCellAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown keys are skipped with their values instead of causing an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The five parameter types are the three properties, the primitive int mask
            // (Integer.TYPE) and the marker, matching the synthetic constructor exactly.
            localConstructor = ProductListThemeList::class.java
                .getDeclaredConstructor(
                    Int::class.javaObjectType,
                    ProductCellTheme::class.java,
                    ProductListThemeProductCell::class.java,
                    Integer.TYPE,
                    DefaultConstructorMarker::class.java
                ).also {
                    this.constructorRef = it
                }
        }
        // null fills the DefaultConstructorMarker slot.
        return localConstructor.newInstance(cellSpacing, cell, productCell, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ProductListThemeList?) {
        // A null root value throws; callers wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Null property values are still passed to their delegates, and the writer's
        // serializeNulls setting decides whether those pairs are emitted.
        writer.beginObject()
        writer.name("cellSpacing")
        this.nullableIntAdapter.toJson(writer, value.cellSpacing)
        writer.name("cell")
        this.nullableProductCellThemeAdapter.toJson(writer, value.cell)
        writer.name("productCell")
        this.nullableProductListThemeProductCellAdapter.toJson(writer, value.productCell)
        writer.endObject()
    }
}
