/*
 * Reads and writes HomepageSwitcherTheme JSON with Moshi, passing the icon to a string adapter and
 * the link to a LinkConfig adapter taken from the given Moshi. fromJson records in a bitmask which
 * of the two keys appeared. It then builds the object through the cached Kotlin defaults
 * constructor, so a missing key takes its default. toJson writes both names in order.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomepageSwitcherThemeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomepageSwitcherTheme>() {

    /**
     * Index 0 is icon and index 1 is link; these must match the branches of the when below.
     */
    private val options = JsonReader.Options.of("icon", "link")

    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "icon")
    private val nullableLinkConfigAdapter = moshi.adapter<LinkConfig>(LinkConfig::class.java, emptySet(), "link")

    @Volatile private var constructorRef: Constructor<HomepageSwitcherTheme>? = null

    override fun fromJson(reader: JsonReader): HomepageSwitcherTheme {
        // Bits 0 and 1 stand for icon and link, and clearing a bit passes that argument as read.
        // Example: with only icon present the mask is -1 and 0xfffffffe, so bit 1 is still set and
        // link falls back to null.
        var bitmask = -1
        var icon: String? = null
        var link: LinkConfig? = null

        reader.beginObject()
        eachProperty@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognized keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    bitmask = bitmask and 0xfffffffe.toInt()
                }
                1 -> {
                    link = nullableLinkConfigAdapter.fromJson(reader)
                    bitmask = bitmask and 0xfffffffd.toInt()
                }
                else -> {}
            }
        }
        reader.endObject()

        var ctor = constructorRef

        if (ctor == null) {
            // The parameter types must follow the data class order, String then LinkConfig, and
            // then the int mask and the default marker.
            ctor = HomepageSwitcherTheme::class.java.getDeclaredConstructor(
                java.lang.String::class.java,
                LinkConfig::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = ctor
        }

        return ctor.newInstance(
            icon,
            link,
            bitmask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: HomepageSwitcherTheme?) {
        // Writing null throws; wrap the adapter with nullSafe to allow nullable values.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)

        writer.name("link")
        nullableLinkConfigAdapter.toJson(writer, value.link)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(47) {
            append("GeneratedJsonAdapter(")
            append("HomepageSwitcherTheme")
            append(')')
        }
    }
}
