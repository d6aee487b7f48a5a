/*
 * Reads and writes a CategoryMenu as a JSON object holding three arrays of CategoryMenuItem:
 * "parents", "children" and "subChildren". Each array is parsed by one shared list adapter, which
 * Moshi builds from the item type. A missing array falls back to the class's empty-list default
 * through a bit mask passed to the default-arguments constructor, while an explicit JSON null
 * fails the read.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryMenuJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryMenu>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "parents", "children", "subChildren")
    /**
     * One adapter serves all three lists, since they share the element type.
     */
    private val listAdapter: JsonAdapter<List<CategoryMenuItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, CategoryMenuItem::class.java),
        emptySet(), "parents")
    @Volatile
    private var constructorRef: Constructor<CategoryMenu>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CategoryMenu)"

    override fun fromJson(reader: JsonReader): CategoryMenu {
        var parents: List<CategoryMenuItem>? = null
        var children: List<CategoryMenuItem>? = null
        var subChildren: List<CategoryMenuItem>? = null
        // Bits 0, 1 and 2 match parents, children and subChildren, and each set bit keeps that
        // list's empty default. Reading only "children" clears bit 1 and leaves -3, so parents and
        // subChildren come out empty.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    parents = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parents", "parents", reader)
                    mask = mask and 4294967294L.toInt()
                }

                1 -> {
                    children = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("children", "children", reader)
                    mask = mask and 4294967293L.toInt()
                }

                2 -> {
                    subChildren = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subChildren", "subChildren", reader)
                    mask = mask and 4294967291L.toInt()
                }

                -1 -> {
                    // An unmatched name is still unread after selectName, so it is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Found once by reflection and reused for later reads; the trailing null passed below
        // fills the marker parameter.
        val localConstructor: Constructor<CategoryMenu> = constructorRef
            ?: CategoryMenu::class.java.getDeclaredConstructor(List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(
            parents,
            children,
            subChildren,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: CategoryMenu?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parents")
        listAdapter.toJson(writer, value.parents)
        writer.name("children")
        listAdapter.toJson(writer, value.children)
        writer.name("subChildren")
        listAdapter.toJson(writer, value.subChildren)
        writer.endObject()
    }
}
