/*
 * Converts JSON objects to ImageConfig and back with Moshi, covering the keys imageId, url,
 * altText, width and height. fromJson reads keys in any order into locals and records in an int
 * mask which ones appeared, then builds the object through a reflectively found constructor that
 * receives the mask. toJson writes all five keys in a fixed order. The constructor is looked up
 * once and kept in a volatile field that later calls share.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ImageConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ImageConfig>() {
    /**
     * Each name's index is its branch number in fromJson, so reordering the names changes which
     * field a key fills.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("imageId", "url", "altText", "width", "height")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "imageId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "altText")

    /**
     * The boxed Integer type lets a JSON null become a null width or height.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "width")

    /**
     * Set on the first fromJson call; threads racing on that call may each look it up, and any of
     * the results serves.
     */
    @Volatile
    private var cachedConstructor: Constructor<ImageConfig>? = null

    override fun fromJson(reader: JsonReader): ImageConfig {
        reader.beginObject()
        // All bits start set and each key read clears its own bit (imageId 1, url 2, altText 4,
        // width 8, height 16); with only imageId and url present the mask ends as 0xfffffffc, so
        // the set bits mark the absent keys.
        var mask: Int = -1
        var imageId: String? = null
        var url: String? = null
        var altText: String? = null
        var width: Int? = null
        var height: Int? = null

        while (reader.hasNext()) {
            afterJson@ when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for imageId or url throws; an absent key leaves the local null
                    // with its bit still set.
                    imageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageId", "imageId", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    altText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    width = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    height = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val localConstructor: Constructor<ImageConfig> = cachedConstructor ?: ImageConfig::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
 cachedConstructor = it }
        return localConstructor.newInstance(
            imageId,
            url,
            altText,
            width,
            height,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: ImageConfig?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still named here, and Moshi emits them only when the writer's
        // serializeNulls is on.
        writer.beginObject()
        writer.name("imageId")
        stringAdapter.toJson(writer, value.imageId)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("altText")
        nullableStringAdapter.toJson(writer, value.altText)
        writer.name("width")
        nullableIntAdapter.toJson(writer, value.width)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value.height)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(")
            append("ImageConfig")
            append(')')
        }
    }
}
