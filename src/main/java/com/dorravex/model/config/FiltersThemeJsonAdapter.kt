/*
 * Converts FiltersTheme to and from a JSON object of five nested theme sections, delegating each
 * section to an adapter obtained from the Moshi instance. fromJson reads keys in any order, skips
 * unknown ones and clears one mask bit for each key it sees. The values and the mask then go to
 * the cached Kotlin default-arguments constructor, so absent sections take their declared
 * defaults. toJson emits all five keys in a fixed order, and the nested sections follow whatever
 * rules their own adapters apply.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorravex.model.config.theme.brands.ListTheme
import java.lang.reflect.Constructor

class FiltersThemeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FiltersTheme>() {
    /**
     * Positions 0 to 4 must line up with the when branches in fromJson and with the mask bits 1,
     * 2, 4, 8 and 16.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "activeFiltersStack",
            "buttons",
            "detailList",
            "masterList",
            "navigationBar",
        )

    private val activeFiltersStackAdapter: JsonAdapter<ActiveFiltersStackTheme?> =
        moshi.adapter(ActiveFiltersStackTheme::class.java, emptySet(), "activeFiltersStack")

    private val buttonsAdapter: JsonAdapter<FiltersButtonsTheme?> = moshi.adapter(FiltersButtonsTheme::class.java, emptySet(), "buttons")

    /**
     * Serves both detailList and masterList, which share the ListTheme type.
     */
    private val listAdapter: JsonAdapter<ListTheme?> = moshi.adapter(ListTheme::class.java, emptySet(), "detailList")

    private val navigationBarAdapter: JsonAdapter<FiltersNavigationBarTheme?> =
        moshi.adapter(FiltersNavigationBarTheme::class.java, emptySet(), "navigationBar")

    /**
     * Looked up on the first fromJson and stored; volatile so a constructor stored by one thread
     * is seen by others.
     */
    @Volatile
    private var constructorCache: Constructor<FiltersTheme>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FiltersTheme)"

    override fun fromJson(reader: JsonReader): FiltersTheme {
        var activeFiltersStack: ActiveFiltersStackTheme? = null
        var buttons: FiltersButtonsTheme? = null
        var detailList: ListTheme? = null
        var masterList: ListTheme? = null
        var navigationBar: FiltersNavigationBarTheme? = null
        // Bits still set in mask0 make the constructor use defaults for absent properties.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    activeFiltersStack = activeFiltersStackAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    buttons = buttonsAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    detailList = listAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    masterList = listAdapter.fromJson(reader)
                    // Worked example: JSON holding only buttons and masterList ends with mask0 =
                    // -1 and -3 and -9 = -11, so bits 0, 2 and 4 remain set and
                    // activeFiltersStack, detailList and navigationBar get defaults.
                    mask0 = mask0 and -9
                }
                4 -> {
                    navigationBar = navigationBarAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()

        // The parameter types must match FiltersTheme's synthetic defaults constructor in order:
        // five properties, the int mask, then the marker type.
        val localConstructor: Constructor<FiltersTheme> =
            constructorCache
                ?: FiltersTheme::class.java
                    .getDeclaredConstructor(
                        ActiveFiltersStackTheme::class.java,
                        FiltersButtonsTheme::class.java,
                        ListTheme::class.java,
                        ListTheme::class.java,
                        FiltersNavigationBarTheme::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorCache = it }

        return localConstructor.newInstance(
            activeFiltersStack,
            buttons,
            detailList,
            masterList,
            navigationBar,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: FiltersTheme?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each section, null or not, goes to its adapter under a fixed key, so the output order is
        // always activeFiltersStack, buttons, detailList, masterList, navigationBar.
        writer.beginObject()
        writer.name("activeFiltersStack")
        activeFiltersStackAdapter.toJson(writer, value.activeFiltersStack)
        writer.name("buttons")
        buttonsAdapter.toJson(writer, value.buttons)
        writer.name("detailList")
        listAdapter.toJson(writer, value.detailList)
        writer.name("masterList")
        listAdapter.toJson(writer, value.masterList)
        writer.name("navigationBar")
        navigationBarAdapter.toJson(writer, value.navigationBar)
        writer.endObject()
    }
}
