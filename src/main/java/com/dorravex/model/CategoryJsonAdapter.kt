/*
 * Converts Category values to and from JSON objects with Moshi, with separate adapters for
 * strings, the optional ImageConfig and the list of Tag. fromJson gathers values by key and clears
 * one mask bit for each optional property it sees. It hands the mask to Category's defaults
 * constructor, which is found by reflection once and cached; id is the only required key. toJson
 * writes all six properties in a fixed order.
 */
package com.dorravex.model

import com.dorravex.model.config.ImageConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description",
            "handle", "image", "tags")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val imageConfigAdapter: JsonAdapter<ImageConfig> =
            moshi.adapter(ImageConfig::class.java, emptySet(), "image")

    /**
     * Requests a List of Tag through a parameterized type, so each element is read and written by
     * Moshi's adapter for Tag.
     */
    private val tagsListAdapter: JsonAdapter<List<Tag>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, Tag::class.java),
            emptySet(), "tags")

    @Volatile
    private var constructorRef: Constructor<Category>? = null

    override fun fromJson(reader: JsonReader): Category {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var handle: String? = null
        var image: ImageConfig? = null
        var tags: List<Tag>? = null
        reader.beginObject()
        // Bits 1 to 5 cover name, description, handle, image and tags, matching the 2, 4, 8, 16
        // and 32 values in Category's documented mask. Example: {"id":"c1","tags":[]} clears only
        // bit 5, leaving 0xffffffdf, so name, description and handle become "" and image becomes
        // null.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // id clears no bit; a missing key is caught after the loop, while an explicit
                    // null fails here.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader) // Nonnull
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader) // Nonnull
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    description = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("description", "description", reader) // Nonnull
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    handle = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("handle", "handle", reader) // Nonnull
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    // Unlike the other properties, image accepts a JSON null; clearing the bit
                    // then yields null, the same as its default.
                    image = imageConfigAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    tags = tagsListAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("tags", "tags", reader) // Nonnull
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        var localConstructor: Constructor<Category>? = this.constructorRef
        if (localConstructor == null) {
            // Looks up the constructor by its JVM parameter types, where List is the erased form
            // of List of Tag.
            localConstructor = Category::class.java
                    .getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java,
                    String::class.java, ImageConfig::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // Checked after the lookup, so the constructor is cached even when this object fails for
        // lacking an id.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        val instance = localConstructor.newInstance(id, name, description, handle, image,
                tags, mask, null)

        return instance
    }

    /**
     * Writes the nullable image through the same adapter used for reading; a null Category itself
     * must go through nullSafe.
     */
    override fun toJson(writer: JsonWriter, category: Category?) {
        if (category == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write " +
                    "nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, category.id)

        writer.name("name")
        stringAdapter.toJson(writer, category.name)

        writer.name("description")
        stringAdapter.toJson(writer, category.description)

        writer.name("handle")
        stringAdapter.toJson(writer, category.handle)

        writer.name("image")
        imageConfigAdapter.toJson(writer, category.image)

        writer.name("tags")
        tagsListAdapter.toJson(writer, category.tags)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Category)"
}
