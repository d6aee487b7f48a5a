/*
 * Maps ListSectionHeaderTheme to and from a JSON object with the single key label, using the
 * LabelTheme adapter that Moshi provides. Reading tracks whether label appeared and builds the
 * object through the cached default-argument constructor. Writing always names label.
 */
package com.dorravex.model.config.theme.brands

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class ListSectionHeaderThemeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ListSectionHeaderTheme>() {
    private val options: Options = Options.of("label")

    private val labelAdapter: JsonAdapter<LabelTheme?> = moshi.adapter(LabelTheme::class.java,
        emptySet(), "label")

    @Volatile
    private var constructorRef: Constructor<ListSectionHeaderTheme>? = null

    override fun fromJson(reader: JsonReader): ListSectionHeaderTheme {
        var label: LabelTheme? = null
        // With one parameter, only bit 0 matters. A mask of -1 means label was absent and its
        // default applies, and -2 means the value that was read is used.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    label = labelAdapter.fromJson(reader)
                    mask = mask and 4294967294L.toInt()
                }
                -1 -> {
                    // Any other key is consumed whole, so reading continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reflection runs on the first call, and later calls reuse the stored Constructor.
        val localConstructor: Constructor<ListSectionHeaderTheme> =
            this.constructorRef ?: ListSectionHeaderTheme::class.java.getDeclaredConstructor(
            LabelTheme::class.java, Integer.TYPE, DefaultConstructorMarker::class.java
        ).also {
            this.constructorRef = it
        }
        return localConstructor.newInstance(label, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ListSectionHeaderTheme?) {
        // A null root value throws here instead of producing JSON output.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        labelAdapter.toJson(writer, value.label)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ListSectionHeaderTheme)"
    }
}
