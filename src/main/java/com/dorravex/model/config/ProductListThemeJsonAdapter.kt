/*
 * Maps a ProductListTheme to and from a JSON object with the keys cellTags, navigationBar, grid,
 * list and backgroundColor; the grid and list keys fill the gridTheme and listTheme properties.
 * fromJson passes each value to an adapter supplied by Moshi for that property's type and tracks
 * present keys in a bit mask. The reflected defaults constructor uses that mask to decide which
 * properties keep their declared defaults. The constructor is looked up once and cached in a
 * volatile field. toJson emits all five keys in a fixed order using the same delegates.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ProductListThemeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductListTheme>() {
    /**
     * Positions 0 to 4 here are the indices the when branches in fromJson test, so reordering the
     * names requires reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cellTags",
        "navigationBar",
        "grid",
        "list",
        "backgroundColor"
    )

    /**
     * Types.newParameterizedType makes Moshi resolve an adapter for List<ProductCellTagConfigV2>
     * instead of a raw List, so each element is parsed as a tag config.
     */
    private val nullableListOfProductCellTagConfigV2Adapter: JsonAdapter<List<ProductCellTagConfigV2>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ProductCellTagConfigV2::class.java),
            emptySet(),
            "cellTags"
        )

    private val nullableProductListThemeNavigationBarAdapter: JsonAdapter<ProductListThemeNavigationBar?> =
        moshi.adapter(
            ProductListThemeNavigationBar::class.java,
            emptySet(),
            "navigationBar"
        )

    /**
     * The last argument only names the property for Moshi's error messages; the JSON key actually
     * read is grid, which is chosen by options.
     */
    private val nullableProductListThemeGridAdapter: JsonAdapter<ProductListThemeGrid?> =
        moshi.adapter(
            ProductListThemeGrid::class.java,
            emptySet(),
            "gridTheme"
        )

    private val nullableProductListThemeListAdapter: JsonAdapter<ProductListThemeList?> =
        moshi.adapter(
            ProductListThemeList::class.java,
            emptySet(),
            "listTheme"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "backgroundColor")

    @Volatile
    private var constructorRef: Constructor<ProductListTheme>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ProductListTheme)"

    override fun fromJson(reader: JsonReader): ProductListTheme {
        var cellTags: List<ProductCellTagConfigV2>? = null
        var navigationBar: ProductListThemeNavigationBar? = null
        var gridTheme: ProductListThemeGrid? = null
        var listTheme: ProductListThemeList? = null
        var backgroundColor: String? = null
        // Bits 0 to 4 follow the options order. An empty object leaves the mask at -1, so every
        // property gets its default. For an object with only grid and backgroundColor, bits 2 and
        // 4 are cleared and the mask ends at -21.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cellTags = nullableListOfProductCellTagConfigV2Adapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    navigationBar = nullableProductListThemeNavigationBarAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // The delegate consumes the whole nested object before the loop moves on to
                    // the next key.
                    gridTheme = nullableProductListThemeGridAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    listTheme = nullableProductListThemeListAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    backgroundColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                -1 -> {
                    // Unrecognised names and their values are consumed so the reader stays aligned
                    // for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reflectively resolve and cache the synthetic constructor that applies defaults by mask
        val localConstructor = constructorRef ?: run {
            // The mask slot uses Int::class.javaPrimitiveType because the synthetic constructor
            // takes a primitive int; a boxed Integer here would make the exact-type lookup fail.
            val newConstructor = ProductListTheme::class.java.getDeclaredConstructor(
                List::class.java,
                ProductListThemeNavigationBar::class.java,
                ProductListThemeGrid::class.java,
                ProductListThemeList::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            )
            constructorRef = newConstructor
            newConstructor
        }

        // Arguments follow the constructor order: the five property values, then the mask, then
        // null for the marker.
        return localConstructor.newInstance(
            cellTags,
            navigationBar,
            gridTheme,
            listTheme,
            backgroundColor,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductListTheme?) {
        // A null root value is rejected; callers who need to write null wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("cellTags")
        nullableListOfProductCellTagConfigV2Adapter.toJson(writer, value.cellTags)

        writer.name("navigationBar")
        nullableProductListThemeNavigationBarAdapter.toJson(writer, value.navigationBar)

        // gridTheme is written under the key grid, and listTheme under list, so the output reads
        // back through the same options table.
        writer.name("grid")
        nullableProductListThemeGridAdapter.toJson(writer, value.gridTheme)

        writer.name("list")
        nullableProductListThemeListAdapter.toJson(writer, value.listTheme)

        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value.backgroundColor)

        writer.endObject()
    }
}
