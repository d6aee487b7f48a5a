/*
 * Converts ShoppableInstagramPost to and from JSON so that any missing key falls back to the data
 * class default. fromJson reads keys by their index in the Options table and keeps the values in
 * locals. For each key seen, it clears one bit of mask0, and the bits follow the constructor's
 * parameter order. It then calls the synthetic defaults constructor, found once by reflection and
 * cached, with the six values, the mask and a null marker. One nullable String adapter handles all
 * five string fields; links uses a parameterized List adapter.
 */
package com.dorravex.android.network

import java.lang.reflect.Constructor

class ShoppableInstagramPostJsonAdapter(
    moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<ShoppableInstagramPost>() {
    /**
     * Volatile so that the cached constructor is visible across threads; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ShoppableInstagramPost>? = null
    private val options =
        com.squareup.moshi.JsonReader.Options.of(
            "links",
            "imageUrl",
            "instagramUsername",
            "postedAt",
            "title",
            "instagramLink",
        )
    /**
     * Built for List<ShoppableInstagramPostLink>, so each element is decoded by whatever adapter
     * Moshi resolves for the link type.
     */
    private val linksAdapter: com.squareup.moshi.JsonAdapter<List<ShoppableInstagramPostLink>> =
        moshi.adapter(
            com.squareup.moshi.Types
                .newParameterizedType(
                    List::class.java,
                    ShoppableInstagramPostLink::class.java,
                ),
            emptySet(),
            "links",
        )
    private val imageUrlAdapter: com.squareup.moshi.JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): ShoppableInstagramPost {
        var links: List<ShoppableInstagramPostLink>? = null
        var imageUrl: String? = null
        var instagramUsername: String? = null
        var postedAt: String? = null
        var title: String? = null
        var instagramLink: String? = null
        // A bit left set tells the default constructor to use that field's default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // links is non-null, so a JSON null throws; an absent key leaves bit 0x1 set
                    // and gives the empty-list default.
                    links = linksAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "links",
                        "links",
                        reader,
                    )
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // An explicit JSON null is stored and clears the bit, so the field becomes
                    // null rather than its empty-string default; the same holds for the four
                    // string fields below.
                    imageUrl = imageUrlAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    instagramUsername = imageUrlAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    postedAt = imageUrlAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    title = imageUrlAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    instagramLink = imageUrlAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These parameter types must match the declared order: the six fields, then the Int mask
        // and the marker type.
        val constructor = constructorRef ?: ShoppableInstagramPost::class.java.getDeclaredConstructor(
            List::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // Example: a body with only "title" gives mask0 = -1 and ~0x10 = -17; bit 4 is clear, so
        // title comes from JSON and the other five fields take their defaults.
        return constructor.newInstance(
            links,
            imageUrl,
            instagramUsername,
            postedAt,
            title,
            instagramLink,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: com.squareup.moshi.JsonWriter,
        value: ShoppableInstagramPost?,
    ) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("links")
        linksAdapter.toJson(writer, value.links)
        writer.name("imageUrl")
        imageUrlAdapter.toJson(writer, value.imageUrl)
        writer.name("instagramUsername")
        imageUrlAdapter.toJson(writer, value.instagramUsername)
        writer.name("postedAt")
        imageUrlAdapter.toJson(writer, value.postedAt)
        writer.name("title")
        imageUrlAdapter.toJson(writer, value.title)
        writer.name("instagramLink")
        imageUrlAdapter.toJson(writer, value.instagramLink)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShoppableInstagramPost)"
}
