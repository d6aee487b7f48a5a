/*
 * Converts ProductListThemeProductCellConfig to and from a JSON object. fromJson matches keys
 * against a fixed Options table and decodes each value with one shared Boolean adapter. It records
 * in a bit mask which keys appeared, then builds the object through the class's default-argument
 * constructor, which is found by reflection once and cached. toJson writes all four keys in a
 * fixed order, whatever their values.
 */
package com.dorravex.model.config

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductListThemeProductCellConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductListThemeProductCellConfig>() {

    /**
     * A name's index here is its case number in fromJson, so reordering the names without
     * reordering the cases would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "isAddToBasketEnabled", "isQuantityPickerEnabled", "isTagsEnabled",
        "isAddToWishlistEnabled"
    )

    /**
     * One adapter serves all four fields because they share the type Boolean?; the last argument
     * only names a field for error messages.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAddToBasketEnabled")

    /**
     * Set on the first fromJson call; volatile makes a constructor stored by one thread visible to
     * the others.
     */
    @Volatile
    private var constructorRef: Constructor<ProductListThemeProductCellConfig>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ProductListThemeProductCellConfig)"

    override fun fromJson(reader: JsonReader): ProductListThemeProductCellConfig {
        reader.beginObject()

        var isAddToBasketEnabled: Boolean? = null
        var isQuantityPickerEnabled: Boolean? = null
        var isTagsEnabled: Boolean? = null
        var isAddToWishlistEnabled: Boolean? = null
        // A bit still set means the constructor uses that parameter's default value
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options are skipped together with their values, so unknown keys
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    isAddToBasketEnabled = booleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    isQuantityPickerEnabled = booleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    isTagsEnabled = booleanAdapter.fromJson(reader)
                    // Example with only isTagsEnabled present: mask = -1 and 0xfffffffb keeps bits
                    // 0, 1 and 3 set, so those three parameters take their null defaults; an
                    // explicit JSON null still clears its bit.
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    isAddToWishlistEnabled = booleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }

        reader.endObject()

        var localConstructorRef = constructorRef
        if (localConstructorRef == null) {
            // Four Boolean parameters, then the Int mask and the marker type that Kotlin appends
            // to a constructor with default arguments.
            localConstructorRef = ProductListThemeProductCellConfig::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = localConstructorRef
        }

        return localConstructorRef.newInstance(
                isAddToBasketEnabled,
                isQuantityPickerEnabled,
                isTagsEnabled,
                isAddToWishlistEnabled,
                mask,
                null
            )
    }

    override fun toJson(writer: JsonWriter, value: ProductListThemeProductCellConfig?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("isAddToBasketEnabled")
        booleanAdapter.toJson(writer, value.isAddToBasketEnabled)
        writer.name("isQuantityPickerEnabled")
        booleanAdapter.toJson(writer, value.isQuantityPickerEnabled)
        writer.name("isTagsEnabled")
        booleanAdapter.toJson(writer, value.isTagsEnabled)
        writer.name("isAddToWishlistEnabled")
        booleanAdapter.toJson(writer, value.isAddToWishlistEnabled)

        writer.endObject()
    }
}
