/*
 * Converts TabStyle to and from a JSON object with the keys indicatorColor, indicatorHeight and
 * label. fromJson stores each value it finds in a local variable and clears one mask bit for each
 * key it sees. It then passes the values and the mask to the defaults-aware constructor, which it
 * looks up by reflection once and caches. toJson writes all three properties through the same
 * child adapters.
 */
package com.dorravex.model.config.theme.brands

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Moshi adapter for [TabStyle].
 */
internal class TabStyleJsonAdapter(moshi: Moshi) : JsonAdapter<TabStyle>() {
    /**
     * selectName returns the position of a key in this list, so the when branches and their mask
     * constants must stay in step with this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("indicatorColor", "indicatorHeight", "label")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "indicatorColor")
    /**
     * The boxed Integer type matches the Int? parameter that the reflective constructor lookup
     * below names.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "indicatorHeight")
    private val labelThemeAdapter = moshi.adapter<LabelTheme>(LabelTheme::class.java, emptySet(), "label")

    /**
     * Cached after the first fromJson call; two threads racing on that first call may both do the
     * lookup, and each stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TabStyle>? = null

    override fun fromJson(reader: JsonReader): TabStyle {
        reader.beginObject()
        var indicatorColor: String? = null
        var indicatorHeight: Int? = null
        var label: LabelTheme? = null
        // A cleared bit marks a parameter read from JSON; the synthetic constructor defaults the rest.
        var mask = -1
        // The loop stops at the closing brace of the object. If a key repeats, the later value
        // replaces the earlier one and its bit stays cleared. Unknown keys have their name and
        // value skipped, so the reader is left at the next key.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { indicatorColor = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFE.toInt() }
                // For example, JSON holding only indicatorHeight turns the mask into -1 and
                // 0xFFFFFFFD = -3. Bits 0 and 2 stay set, so the constructor supplies the defaults
                // for indicatorColor and label.
                1 -> { indicatorHeight = intAdapter.fromJson(reader); mask = mask and 0xFFFFFFFD.toInt() }
                2 -> { label = labelThemeAdapter.fromJson(reader); mask = mask and 0xFFFFFFFB.toInt() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // The classes listed must match the synthetic constructor exactly: the three property
        // types, then the int mask, then the marker that is passed as null below. Any mismatch
        // makes getDeclaredConstructor throw.
        val ctor = constructorRef ?: TabStyle::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaObjectType,
            LabelTheme::class.java,
            Integer.TYPE,
            DefaultConstructorMarker::class.java
        ).also { constructorRef = it }
        return ctor.newInstance(indicatorColor, indicatorHeight, label, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: TabStyle?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written in this fixed order, whatever order the keys were read in.
        writer.beginObject()
        writer.name("indicatorColor")
        stringAdapter.toJson(writer, value.indicatorColor)
        writer.name("indicatorHeight")
        intAdapter.toJson(writer, value.indicatorHeight)
        writer.name("label")
        labelThemeAdapter.toJson(writer, value.label)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(TabStyle)"
}
