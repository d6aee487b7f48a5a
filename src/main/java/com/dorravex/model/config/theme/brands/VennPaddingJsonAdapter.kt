/*
 * Converts VennPadding to and from a JSON object keyed by top, right, bottom and left. All four
 * sides share a single Int adapter. Reading records in a mask which sides were present and hands
 * it to a constructor that is found by reflection once and then cached. Writing emits the sides in
 * a fixed order.
 */
package com.dorravex.model.config.theme.brands

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Moshi adapter for [VennPadding].
 */
internal class VennPaddingJsonAdapter(moshi: Moshi) : JsonAdapter<VennPadding>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("top", "right", "bottom", "left")
    /**
     * This one adapter is reused for all four sides, although its name argument mentions only top.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "top")

    /**
     * Cached after the first lookup; concurrent first calls may each look it up and store the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<VennPadding>? = null

    override fun fromJson(reader: JsonReader): VennPadding {
        reader.beginObject()
        var top: Int? = null
        var right: Int? = null
        var bottom: Int? = null
        var left: Int? = null
        // A cleared bit marks a parameter read from JSON; the synthetic constructor defaults the rest.
        var mask = -1
        // Later duplicates of a key overwrite earlier ones, and unknown keys are skipped together
        // with their values.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { top = intAdapter.fromJson(reader); mask = mask and 0xFFFFFFFE.toInt() }
                1 -> { right = intAdapter.fromJson(reader); mask = mask and 0xFFFFFFFD.toInt() }
                2 -> { bottom = intAdapter.fromJson(reader); mask = mask and 0xFFFFFFFB.toInt() }
                // An empty object {} leaves the mask at -1, so all four sides take their null
                // defaults. {"left":8} gives -1 and 0xFFFFFFF7 = -9, which clears only bit 3.
                3 -> { left = intAdapter.fromJson(reader); mask = mask and 0xFFFFFFF7.toInt() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Four boxed Integer parameters, then Integer.TYPE for the mask, then the marker. This
        // must match the constructor's signature, or the lookup throws.
        val ctor = constructorRef ?: VennPadding::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Integer.TYPE,
            DefaultConstructorMarker::class.java
        ).also { constructorRef = it }
        // The trailing null fills the marker slot; the mask decides which sides are replaced by
        // defaults.
        return ctor.newInstance(top, right, bottom, left, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: VennPadding?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("top"); intAdapter.toJson(writer, value.top)
        writer.name("right"); intAdapter.toJson(writer, value.right)
        writer.name("bottom"); intAdapter.toJson(writer, value.bottom)
        writer.name("left"); intAdapter.toJson(writer, value.left)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(VennPadding)"
}
