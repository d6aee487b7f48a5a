/*
 * Converts a ProductListThemeGrid to and from a JSON object with the keys cellSpacing,
 * columnCount, cell and productCell. fromJson reads the keys in any order and hands each value to
 * a delegate adapter obtained from the Moshi instance at construction. It records which keys
 * appeared in a bit mask, then calls the class's synthetic defaults constructor so that absent
 * properties take their declared defaults. That constructor is found by reflection once and then
 * cached. toJson writes the four keys in a fixed order through the same delegates.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ProductListThemeGridJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductListThemeGrid>() {
    /**
     * selectName returns 0 for cellSpacing through 3 for productCell, and the when branches in
     * fromJson depend on that order, so the names and branches must be reordered together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("cellSpacing", "columnCount", "cell", "productCell")

    /**
     * This adapter is shared by cellSpacing and columnCount, and the boxed Integer type lets a
     * JSON null become a null Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "cellSpacing")

    private val nullableProductCellThemeAdapter: JsonAdapter<ProductCellTheme?> =
        moshi.adapter(ProductCellTheme::class.java, emptySet(), "cell")

    private val nullableProductListThemeProductCellAdapter: JsonAdapter<ProductListThemeProductCell?> =
        moshi.adapter(ProductListThemeProductCell::class.java, emptySet(), "productCell")

    @Volatile
    private var constructorRef: Constructor<ProductListThemeGrid>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ProductListThemeGrid)"

    override fun fromJson(reader: JsonReader): ProductListThemeGrid {
        var cellSpacing: Int? = null
        var columnCount: Int? = null
        var cell: ProductCellTheme? = null
        var productCell: ProductListThemeProductCell? = null
        // Starts with every bit set, and each key read clears its own bit (cellSpacing bit 0
        // through productCell bit 3). For {"columnCount":3} the mask ends at -3, where only bit 1
        // is clear, so only columnCount comes from its argument and the other three get their
        // defaults.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one and the bit stays
            // cleared.
            when (reader.selectName(this.options)) {
                0 -> {
                    cellSpacing = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    columnCount = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    cell = this.nullableProductCellThemeAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    productCell = this.nullableProductListThemeProductCellAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The parameter types must match the synthetic constructor exactly: the four
            // properties, then the primitive int mask, then DefaultConstructorMarker; otherwise
            // the lookup throws NoSuchMethodException.
            localConstructor = ProductListThemeGrid::class.java
                .getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    ProductCellTheme::class.java,
                    ProductListThemeProductCell::class.java,
                    Integer.TYPE,
                    DefaultConstructorMarker::class.java
                ).also {
                    this.constructorRef = it
                }
        }
        // The trailing null fills the DefaultConstructorMarker parameter.
        return localConstructor.newInstance(cellSpacing, columnCount, cell, productCell, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ProductListThemeGrid?) {
        // A null root value is rejected rather than written as JSON null; callers that need null
        // support wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Every key is written even when its value is null, and whether null pairs appear in the
        // output is decided by the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("cellSpacing")
        this.nullableIntAdapter.toJson(writer, value.cellSpacing)
        writer.name("columnCount")
        this.nullableIntAdapter.toJson(writer, value.columnCount)
        writer.name("cell")
        this.nullableProductCellThemeAdapter.toJson(writer, value.cell)
        writer.name("productCell")
        this.nullableProductListThemeProductCellAdapter.toJson(writer, value.productCell)
        writer.endObject()
    }
}
