/*
 * Converts ProductListThemeNavigationBar to and from JSON using one delegate for the LabelTheme
 * title and one Boolean delegate shared by both flags. fromJson matches each key against a fixed
 * options table, parses known values, clears the matching mask bit and skips everything else.
 * After the object closes, it calls the cached, reflectively found defaults constructor with the
 * values and the mask. toJson writes the three keys in order and rejects a null root value.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.dorravex.model.config.theme.brands.LabelTheme
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ProductListThemeNavigationBarJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductListThemeNavigationBar>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "isExpandable", "backgroundColor")

    private val nullableLabelThemeAdapter: JsonAdapter<LabelTheme?> =
        moshi.adapter(LabelTheme::class.java, emptySet(), "title")

    /**
     * The boxed Boolean type lets a JSON null become a null flag, and the same delegate parses
     * both flag properties.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isExpandable")

    @Volatile
    private var constructorRef: Constructor<ProductListThemeNavigationBar>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ProductListThemeNavigationBar)"

    override fun fromJson(reader: JsonReader): ProductListThemeNavigationBar {
        var title: LabelTheme? = null
        var isExpandable: Boolean? = null
        var isLayoutSwitchEnabled: Boolean? = null
        // Bit 0 is title, bit 1 is isExpandable and bit 2 is the third property. For
        // {"isExpandable":true} the mask ends at -3, so only isExpandable is taken from its
        // argument and the other two stay null.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and its bit remains cleared.
            when (reader.selectName(this.options)) {
                0 -> {
                    title = this.nullableLabelThemeAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    isExpandable = this.nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    isLayoutSwitchEnabled = this.nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // The name and value of an unrecognised key are both consumed so parsing
                    // continues with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The lookup needs the exact parameter types: LabelTheme, two boxed Booleans, the
            // primitive int mask and DefaultConstructorMarker.
            localConstructor = ProductListThemeNavigationBar::class.java
                .getDeclaredConstructor(
                    LabelTheme::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Integer.TYPE,
                    DefaultConstructorMarker::class.java
                ).also {
                    this.constructorRef = it
                }
        }
        // The final null fills the marker parameter of the synthetic constructor.
        return localConstructor.newInstance(title, isExpandable, isLayoutSwitchEnabled, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ProductListThemeNavigationBar?) {
        // A null root value is rejected; callers wrap the adapter with nullSafe() to handle null.
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("title")
        this.nullableLabelThemeAdapter.toJson(writer, value.title)
        writer.name("isExpandable")
        this.nullableBooleanAdapter.toJson(writer, value.isExpandable)
        writer.name("backgroundColor")
        this.nullableBooleanAdapter.toJson(writer, value.isLayoutSwitchEnabled)
        writer.endObject()
    }
}
