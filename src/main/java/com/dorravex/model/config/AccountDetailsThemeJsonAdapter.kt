/*
 * Converts AccountDetailsTheme to and from a JSON object by hand. fromJson reads each key once,
 * matches it to an index in options, decodes its value with one of two delegate adapters and
 * clears that index's bit in a mask, skipping unknown keys. It then builds the result through the
 * Kotlin default-argument constructor, which is looked up once and cached in constructorRef.
 * toJson writes all seven keys in a fixed order.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorravex.model.config.theme.brands.LabelTheme
import com.dorravex.model.config.theme.brands.TextFieldTheme
import java.lang.reflect.Constructor

class AccountDetailsThemeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountDetailsTheme>() {
    /**
     * The index of each name here is what selectName returns, and the when branches in fromJson
     * follow it: index i clears bit i.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
        "sectionTitle",
        "message",
        "textField",
        "resetPassword",
        "textFieldLabel",
        "save")

    /**
     * This one adapter serves all six LabelTheme properties, not only title.
     */
    private val titleAdapter: JsonAdapter<LabelTheme?> = moshi.adapter(LabelTheme::class.java,
        emptySet(), "title")

    /**
     * This adapter is used for the JSON key textField, which fills the property textFieldTheme.
     */
    private val textFieldThemeAdapter: JsonAdapter<TextFieldTheme?> =
        moshi.adapter(TextFieldTheme::class.java, emptySet(), "textFieldTheme")

    @Volatile
    private var constructorRef: Constructor<AccountDetailsTheme>? = null

    override fun fromJson(reader: JsonReader): AccountDetailsTheme? {
        reader.beginObject()
        // -1 has every bit set. Example: if only message is present, bit 2 is cleared (-1 and
        // 0xfffffffb), so bits 0, 1 and 3 to 6 stay set.
        var mask = -1
        var title: LabelTheme? = null
        var sectionTitle: LabelTheme? = null
        var message: LabelTheme? = null
        var textField: TextFieldTheme? = null
        var resetPassword: LabelTheme? = null
        var textFieldLabel: LabelTheme? = null
        var save: LabelTheme? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = titleAdapter.fromJson(reader)
                    // If a key repeats, its later value overwrites the earlier one. The bit is
                    // already clear, so the mask does not change.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    sectionTitle = titleAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    message = titleAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    textField = textFieldThemeAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    resetPassword = titleAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    textFieldLabel = titleAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    save = titleAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                -1 -> {
                    // A name outside options makes selectName return -1. Its name and its whole
                    // value, including any nested value, are skipped so that the next key can be
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The parameters are the seven property types in declaration order, then the Int mask
            // and the marker type. This matches Kotlin's default-argument constructor, and the
            // marker argument is always passed as null.
            localConstructor = AccountDetailsTheme::class.java.getDeclaredConstructor(LabelTheme::class.java,
                LabelTheme::class.java, LabelTheme::class.java, TextFieldTheme::class.java,
                LabelTheme::class.java, LabelTheme::class.java, LabelTheme::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        // Bits still set in the mask mark parameters that take their default values
        return localConstructor.newInstance(
            title,
            sectionTitle,
            message,
            textField,
            resetPassword,
            textFieldLabel,
            save,
            mask,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AccountDetailsTheme?
    ) {
        // A null value is rejected here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, including those whose value is null. How the delegate adapter and
        // the writer render that null is left to them.
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("sectionTitle")
        titleAdapter.toJson(writer, value.sectionTitle)
        writer.name("message")
        titleAdapter.toJson(writer, value.message)
        writer.name("textField")
        textFieldThemeAdapter.toJson(writer, value.textFieldTheme)
        writer.name("resetPassword")
        titleAdapter.toJson(writer, value.resetPassword)
        writer.name("textFieldLabel")
        titleAdapter.toJson(writer, value.textFieldLabel)
        writer.name("save")
        titleAdapter.toJson(writer, value.save)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AccountDetailsTheme)"
}
