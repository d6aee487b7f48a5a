/*
 * Converts AccountThemeFooter to and from a JSON object. fromJson matches each key against
 * options, decodes the value with a String or LabelTheme delegate, and records which keys were
 * seen by clearing bits in a mask. It then calls the cached default-argument constructor with that
 * mask. toJson writes all four keys in a fixed order. Unknown keys are skipped when reading.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorravex.model.config.theme.brands.LabelTheme
import java.lang.reflect.Constructor

class AccountThemeFooterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountThemeFooter>() {
    /**
     * The positions 0 to 3 decide both the when branch and the mask bit cleared for each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("backgroundColor", "socialIconsTint",
        "versionNumber", "trademarkText")

    /**
     * Both string keys, backgroundColor and socialIconsTint, share this adapter.
     */
    private val backgroundColorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "backgroundColor")

    /**
     * versionNumber and trademarkText share this adapter.
     */
    private val versionNumberAdapter: JsonAdapter<LabelTheme?> = moshi.adapter(LabelTheme::class.java,
        emptySet(), "versionNumber")

    /**
     * The first fromJson call looks up this constructor by reflection and stores it here, and
     * later calls reuse it.
     */
    @Volatile
    private var constructorRef: Constructor<AccountThemeFooter>? = null

    override fun fromJson(reader: JsonReader): AccountThemeFooter? {
        reader.beginObject()
        // Example: JSON with only backgroundColor and trademarkText clears bits 0 and 3, leaving
        // bits 1 and 2 set for socialIconsTint and versionNumber.
        var mask = -1
        var backgroundColor: String? = null
        var socialIconsTint: String? = null
        var versionNumber: LabelTheme? = null
        var trademarkText: LabelTheme? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    backgroundColor = backgroundColorAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    socialIconsTint = backgroundColorAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    versionNumber = versionNumberAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    trademarkText = versionNumberAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                -1 -> {
                    // The value is skipped whole, so a nested object or array under an unknown key
                    // does not break reading.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The argument types must match the declared order (String, String, LabelTheme,
            // LabelTheme), followed by the Int mask and the marker. Otherwise the lookup throws.
            localConstructor = AccountThemeFooter::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, LabelTheme::class.java, LabelTheme::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        // Bits still set in the mask mark parameters that take their default values
        return localConstructor.newInstance(
            backgroundColor,
            socialIconsTint,
            versionNumber,
            trademarkText,
            mask,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AccountThemeFooter?
    ) {
        // Callers that may pass null must wrap this adapter with nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The keys go out in the same order as options, and null properties are still named.
        writer.name("backgroundColor")
        backgroundColorAdapter.toJson(writer, value.backgroundColor)
        writer.name("socialIconsTint")
        backgroundColorAdapter.toJson(writer, value.socialIconsTint)
        writer.name("versionNumber")
        versionNumberAdapter.toJson(writer, value.versionNumber)
        writer.name("trademarkText")
        versionNumberAdapter.toJson(writer, value.trademarkText)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AccountThemeFooter)"
}
