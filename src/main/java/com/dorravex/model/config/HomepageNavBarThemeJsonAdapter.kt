/*
 * Converts HomepageNavBarTheme to and from JSON with Moshi, handing each of the three properties
 * to a nested adapter taken once from the given Moshi instance. Reading collects values into
 * locals and records in a bitmask which keys appeared. It then builds the object through the
 * Kotlin defaults constructor, so absent keys get their declared defaults. That constructor is
 * found by reflection on the first read and cached for later reads. Writing always emits the three
 * names in the same fixed order.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomepageNavBarThemeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomepageNavBarTheme>() {

    /**
     * The key order fixes the indexes selectName returns: 0 for backgroundColor, 1 for navLogos
     * and 2 for homepageSwitcher, matching the branches below.
     */
    private val options = JsonReader.Options.of("backgroundColor", "navLogos", "homepageSwitcher")

    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "backgroundColor")
    private val nullableListOfHomepageThemeNavLogoAdapter = moshi.adapter<List<HomepageThemeNavLogo>?>(Types.newParameterizedType(List::class.java, HomepageThemeNavLogo::class.java), emptySet(), "navLogos")
    private val nullableListOfHomepageSwitcherThemeAdapter = moshi.adapter<List<HomepageSwitcherTheme>?>(Types.newParameterizedType(List::class.java, HomepageSwitcherTheme::class.java), emptySet(), "homepageSwitcher")

    /**
     * Filled on the first fromJson call; volatile so other threads see the stored constructor, and
     * a race only repeats the lookup.
     */
    @Volatile private var constructorRef: Constructor<HomepageNavBarTheme>? = null

    override fun fromJson(reader: JsonReader): HomepageNavBarTheme {
        // Every bit starts set, meaning use the default, and each key read clears its bit.
        // Example: with only navLogos present the mask is -1 and 0xfffffffd, which leaves bits 0
        // and 2 set, so backgroundColor and homepageSwitcher keep their null defaults.
        var bitmask = -1
        var localVal0: String? = null
        var localVal1: List<HomepageThemeNavLogo>? = null
        var localVal2: List<HomepageSwitcherTheme>? = null

        reader.beginObject()
        eachProperty@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields in the JSON are
                    // ignored rather than causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit and passes null, and a repeated
                    // key overwrites the earlier value.
                    localVal0 = nullableStringAdapter.fromJson(reader)
                    bitmask = bitmask and 0xfffffffe.toInt()
                }
                1 -> {
                    localVal1 = nullableListOfHomepageThemeNavLogoAdapter.fromJson(reader)
                    bitmask = bitmask and 0xfffffffd.toInt()
                }
                2 -> {
                    localVal2 = nullableListOfHomepageSwitcherThemeAdapter.fromJson(reader)
                    bitmask = bitmask and 0xfffffffb.toInt()
                }
                else -> {}
            }
        }
        reader.endObject()

        var ctor = constructorRef

        if (ctor == null) {
            // The signature is the three properties in order, then the int mask and the marker
            // parameter of the constructor Kotlin builds for default arguments, so it must follow
            // the data class's parameters in order and type.
            ctor = HomepageNavBarTheme::class.java.getDeclaredConstructor(
                java.lang.String::class.java,
                List::class.java,
                List::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = ctor
        }

        // The trailing null fills the marker slot; the mask decides which of the first three
        // arguments are replaced by defaults.
        return ctor.newInstance(
            localVal0,
            localVal1,
            localVal2,
            bitmask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: HomepageNavBarTheme?) {
        // A null value is refused rather than written; callers that need null output wrap this
        // adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // The name is always written, but the writer drops a null value together with its name
        // unless serializeNulls is on.
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value.backgroundColor)

        writer.name("navLogos")
        nullableListOfHomepageThemeNavLogoAdapter.toJson(writer, value.navLogos)

        writer.name("homepageSwitcher")
        nullableListOfHomepageSwitcherThemeAdapter.toJson(writer, value.homepageSwitcher)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(47) {
            append("GeneratedJsonAdapter(")
            append("HomepageNavBarTheme")
            append(')')
        }
    }
}
