/*
 * Converts BlogPost values to and from JSON objects with Moshi. String properties go through one
 * String adapter and the image through an ImageConfig adapter. fromJson reads keys in any order
 * into local variables and records in a bitmask which properties appeared. It then builds the
 * object through a constructor found by reflection on the first call and cached in constructorRef.
 * toJson writes all eight properties in a fixed order, and both directions reject a JSON null for
 * any property and a null BlogPost.
 */
package com.dorravex.model

import com.dorravex.model.config.ImageConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BlogPostJsonAdapter(moshi: Moshi) : JsonAdapter<BlogPost>() {
    /**
     * The position of each name is the index selectName returns and the branch number in
     * fromJson's when, so reordering these names without renumbering the branches would route
     * values into the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "createdAt", "title", "image",
            "url", "body", "bodyHtml", "bodyMarkdown")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val imageConfigAdapter: JsonAdapter<ImageConfig> = moshi.adapter(ImageConfig::class.java,
            emptySet(), "image")

    /**
     * Volatile so a constructor stored by one thread is visible to the others; two threads racing
     * on their first parse may each look it up, which only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BlogPost>? = null

    override fun fromJson(reader: JsonReader): BlogPost {
        var id: String? = null
        var createdAt: String? = null
        var title: String? = null
        var image: ImageConfig? = null
        var url: String? = null
        var body: String? = null
        var bodyHtml: String? = null
        var bodyMarkdown: String? = null

        reader.beginObject()
        // Starts with all 32 bits set, and each property read clears its own bit, createdAt bit 1
        // through bodyMarkdown bit 7; a bit still set tells the constructor to use that property's
        // default. Example: an object holding only id and title leaves mask at 0xfffffffb.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // id clears no mask bit; its presence is checked after the loop instead. A
                    // repeated key overwrites the earlier value.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader) // Nonnull
                }
                1 -> {
                    createdAt = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("createdAt", "createdAt", reader) // Nonnull
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader) // Nonnull
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    image = imageConfigAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("image", "image", reader) // Nonnull
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    url = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("url", "url", reader) // Nonnull
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    body = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("body", "body", reader) // Nonnull
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    bodyHtml = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("bodyHtml", "bodyHtml", reader) // Nonnull
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    bodyMarkdown = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("bodyMarkdown", "bodyMarkdown", reader) // Nonnull
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        var localConstructor: Constructor<BlogPost>? = this.constructorRef
        if (localConstructor == null) {
            localConstructor = BlogPost::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, ImageConfig::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
        }
        // An absent id key fails here, after the constructor lookup, while a JSON null for id has
        // already failed inside the loop.
        if (id == null) throw Util.missingProperty("id", "id", reader)

        // Passes null for the marker parameter, as Kotlin's defaults constructor expects.
        val instance = localConstructor.newInstance(
            id, createdAt, title, image, url, body, bodyHtml, bodyMarkdown, mask, null)

        return instance
    }

    /**
     * Writes every property, defaults included, so the output always names all eight keys; a null
     * post must be handled by wrapping the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, blogPost: BlogPost?) {
        if (blogPost == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, blogPost.id)

        writer.name("createdAt")
        stringAdapter.toJson(writer, blogPost.createdAt)

        writer.name("title")
        stringAdapter.toJson(writer, blogPost.title)

        writer.name("image")
        imageConfigAdapter.toJson(writer, blogPost.image)

        writer.name("url")
        stringAdapter.toJson(writer, blogPost.url)

        writer.name("body")
        stringAdapter.toJson(writer, blogPost.body)

        writer.name("bodyHtml")
        stringAdapter.toJson(writer, blogPost.bodyHtml)

        writer.name("bodyMarkdown")
        stringAdapter.toJson(writer, blogPost.bodyMarkdown)

        writer.endObject()
    }

   override fun toString(): String = "GeneratedJsonAdapter(BlogPost)"
}
