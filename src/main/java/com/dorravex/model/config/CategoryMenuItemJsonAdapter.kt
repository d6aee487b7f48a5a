/*
 * Reads and writes a CategoryMenuItem as a JSON object of six string members. fromJson takes
 * members in any order, skips unknown names, and tracks in a mask which defaulted members were
 * seen. It then calls the class's default-arguments constructor, which is found by reflection once
 * and cached. id must be present and non-null; any other member may be absent but not JSON null.
 * toJson writes all six members, including empty strings.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryMenuItemJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryMenuItem>() {
    /**
     * The index of each name here is what selectName returns, so the when branches below depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "parentID", "title", "handle", "image", "type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    @Volatile
    private var constructorRef: Constructor<CategoryMenuItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CategoryMenuItem)"

    override fun fromJson(reader: JsonReader): CategoryMenuItem {
        var id: String? = null
        var parentId: String? = null
        var title: String? = null
        var handle: String? = null
        var image: String? = null
        var type: String? = null
        // Bits 1 to 5 stand for parentId through type, and a bit left set makes the constructor
        // use that parameter's empty-string default. For {"id":"a","title":"t"} only bit 2 is
        // cleared, giving -5, so parentId, handle, image and type take their defaults.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // id clears no bit because it has no default; if it is absent, that is caught
                    // when the constructor is called.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    parentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentId", "parentID", reader)
                    mask = mask and 4294967293L.toInt()
                }

                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask = mask and 4294967291L.toInt()
                }

                3 -> {
                    handle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("handle", "handle", reader)
                    mask = mask and 4294967287L.toInt()
                }

                4 -> {
                    image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                    mask = mask and 4294967279L.toInt()
                }

                5 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 4294967263L.toInt()
                }

                -1 -> {
                    // selectName leaves an unmatched name unread, so the name must be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<CategoryMenuItem> = constructorRef
            ?: CategoryMenuItem::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            parentId,
            title,
            handle,
            image,
            type,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: CategoryMenuItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("parentID")
        stringAdapter.toJson(writer, value.parentId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("handle")
        stringAdapter.toJson(writer, value.handle)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
