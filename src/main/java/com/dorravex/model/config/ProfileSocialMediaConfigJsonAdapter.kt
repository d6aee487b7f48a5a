/*
 * Turns a JSON object with the keys "images", "links" and "tint" into a ProfileSocialMediaConfig
 * and back. Reading passes each known key to its own delegate adapter and records in a bit mask
 * which keys appeared. It then calls the class's default-arguments constructor, which is found by
 * reflection once and cached. Writing emits all three keys in a fixed order.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Moshi adapter for [ProfileSocialMediaConfig]; fields missing from the JSON take the constructor defaults. */
class ProfileSocialMediaConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfileSocialMediaConfig>() {
    /**
     * The order of names here fixes the case numbers in fromJson: 0 is images, 1 is links, 2 is
     * tint.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("images", "links", "tint")
    private val imagesAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "images")
    private val linksAdapter: JsonAdapter<List<LinkConfig>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LinkConfig::class.java), emptySet(), "links")
    private val tintAdapter: JsonAdapter<ColorConfig> = moshi.adapter(ColorConfig::class.java, emptySet(), "tint")

    /**
     * Looked up on the first read and reused after that; if two threads race, the lookup just runs
     * twice and both store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ProfileSocialMediaConfig>? = null

    override fun fromJson(reader: JsonReader): ProfileSocialMediaConfig? {
        reader.beginObject()
        // A cleared bit marks a field that was present in the JSON.
        var mask0 = -1
        var images: List<String>? = null
        var links: List<LinkConfig>? = null
        var tint: ColorConfig? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails the read with a data exception naming the field,
                    // instead of falling back to the default.
                    images = imagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images", "images", reader)
                    // Clears bit 0; with all three keys present the mask ends at -1 & ~1 & ~2 & ~4
                    // = -8.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    links = linksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links", "links", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    tint = tintAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tint", "tint", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<ProfileSocialMediaConfig> = constructorRef
            ?: ProfileSocialMediaConfig::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                ColorConfig::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // Absent keys go in as null, and their still-set mask bits make the constructor use its
        // defaults instead; the trailing null fills the marker parameter.
        return localConstructor.newInstance(images, links, tint, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: ProfileSocialMediaConfig?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("images")
        imagesAdapter.toJson(writer, value.images)
        writer.name("links")
        linksAdapter.toJson(writer, value.links)
        writer.name("tint")
        tintAdapter.toJson(writer, value.tint)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProfileSocialMediaConfig)"
}
