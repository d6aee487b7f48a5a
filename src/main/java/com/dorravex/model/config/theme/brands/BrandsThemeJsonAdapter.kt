/*
 * Converts BrandsTheme to and from a JSON object with six optional keys, each delegated to Moshi's
 * adapter for its nested theme type or a boxed Boolean. fromJson tracks the keys it sees in mask0
 * and skips unknown ones. It then calls the reflected defaults constructor, cached in
 * constructorRef, which uses the declared defaults for absent keys. toJson writes all six keys,
 * using "list" for brandsList, so output and input names match.
 */
package com.dorravex.model.config.theme.brands

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BrandsThemeJsonAdapter(moshi: Moshi) : JsonAdapter<BrandsTheme>() {

    /**
     * The JSON name "list" sits at index 4 here, matching branch 4 and bit 4 of mask0; these three
     * must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "navigationBar",
        "showSearchbar",
        "featuredBrand",
        "scroller",
        "list",
        "tabBar"
    )

    private val navigationBarAdapter = moshi.adapter<NavigationBarTheme?>(
        NavigationBarTheme::class.java,
        emptySet(),
        "navigationBar"
    )

    /**
     * A boxed Boolean lets showSearchbar be absent or null rather than forced to false.
     */
    private val showSearchbarAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "showSearchbar"
    )

    private val featuredBrandAdapter = moshi.adapter<FeaturedBrandTheme?>(
        FeaturedBrandTheme::class.java,
        emptySet(),
        "featuredBrand"
    )

    private val scrollerAdapter = moshi.adapter<ScrollerTheme?>(
        ScrollerTheme::class.java,
        emptySet(),
        "scroller"
    )

    /**
     * Reads the "list" key; the trailing name is only a label and does not affect matching.
     */
    private val brandsListAdapter = moshi.adapter<ListTheme?>(
        ListTheme::class.java,
        emptySet(),
        "brandsList"
    )

    private val tabBarAdapter = moshi.adapter<TabBarTheme?>(
        TabBarTheme::class.java,
        emptySet(),
        "tabBar"
    )

    // Cached synthetic defaults constructor, looked up on first use
    @Volatile
    private var constructorRef: Constructor<BrandsTheme>? = null

    override fun fromJson(reader: JsonReader): BrandsTheme {
        var navigationBar: NavigationBarTheme? = null
        var showSearchbar: Boolean? = null
        var featuredBrand: FeaturedBrandTheme? = null
        var scroller: ScrollerTheme? = null
        var brandsList: ListTheme? = null
        var tabBar: TabBarTheme? = null
        // For example, {"tabBar":{},"extra":1} clears only bit 5 (4294967263 is 0xFFFFFFDF),
        // giving -33. "extra" is skipped, and the other five slots use their null defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and clearing its already-clear bit
            // changes nothing.
            when (reader.selectName(this.options)) {
                0 -> {
                    navigationBar = navigationBarAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967294L.toInt()
                }
                1 -> {
                    showSearchbar = showSearchbarAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967293L.toInt()
                }
                2 -> {
                    featuredBrand = featuredBrandAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967291L.toInt()
                }
                3 -> {
                    scroller = scrollerAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967287L.toInt()
                }
                4 -> {
                    brandsList = brandsListAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967279L.toInt()
                }
                5 -> {
                    tabBar = tabBarAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967263L.toInt()
                }
                -1 -> {
                    // Skipping both the unmatched name and its whole value, nested objects
                    // included, keeps the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Six object parameter types, then the Int mask and the marker; this is cached after the
        // first successful lookup.
        val localConstructor: Constructor<BrandsTheme> = this.constructorRef
            ?: BrandsTheme::class.java.getDeclaredConstructor(
                NavigationBarTheme::class.java,
                Boolean::class.javaObjectType,
                FeaturedBrandTheme::class.java,
                ScrollerTheme::class.java,
                ListTheme::class.java,
                TabBarTheme::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // All six locals are passed even when unset, and the mask decides which of them are
        // replaced by defaults.
        return localConstructor.newInstance(
            navigationBar,
            showSearchbar,
            featuredBrand,
            scroller,
            brandsList,
            tabBar,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: BrandsTheme?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("navigationBar")
        navigationBarAdapter.toJson(writer, value.navigationBar)
        writer.name("showSearchbar")
        showSearchbarAdapter.toJson(writer, value.showSearchbar)
        writer.name("featuredBrand")
        featuredBrandAdapter.toJson(writer, value.featuredBrand)
        writer.name("scroller")
        scrollerAdapter.toJson(writer, value.scroller)
        // Written under "list" to mirror fromJson, so a round trip keeps the key.
        writer.name("list")
        brandsListAdapter.toJson(writer, value.brandsList)
        writer.name("tabBar")
        tabBarAdapter.toJson(writer, value.tabBar)
        writer.endObject()
    }

    /**
     * 37 is only the builder's initial capacity.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("BrandsTheme").append(')')
    }
}
