/*
 * Converts AccountTheme to and from a JSON object. fromJson reads each known key with one of four
 * delegate adapters, clears the matching bit in a mask, and skips unknown keys. It then builds the
 * result through the default-argument constructor, which is found once and cached. The footer
 * value is handed to the AccountThemeFooter adapter obtained from moshi, so nested footer JSON is
 * parsed there. toJson writes all five keys.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorravex.model.config.theme.brands.LabelTheme
import com.dorravex.model.config.theme.brands.ListTheme
import com.dorravex.model.config.theme.brands.NavigationBarTheme
import java.lang.reflect.Constructor

class AccountThemeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountTheme>() {
    /**
     * Each name's index here is tied to its when branch and to bit i of the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("navigationBar", "title", "list",
        "logout", "footer")

    /**
     * The delegate adapters are requested from moshi once, when this adapter is built.
     */
    private val navigationBarAdapter: JsonAdapter<NavigationBarTheme?> =
        moshi.adapter(NavigationBarTheme::class.java, emptySet(), "navigationBar")

    /**
     * title and logout both use this LabelTheme adapter.
     */
    private val titleAdapter: JsonAdapter<LabelTheme?> = moshi.adapter(LabelTheme::class.java,
        emptySet(), "title")

    private val listAdapter: JsonAdapter<ListTheme?> = moshi.adapter(ListTheme::class.java,
        emptySet(), "list")

    /**
     * The nested footer object is read and written entirely by this delegate.
     */
    private val footerAdapter: JsonAdapter<AccountThemeFooter?> =
        moshi.adapter(AccountThemeFooter::class.java, emptySet(), "footer")

    /**
     * This cache starts empty. fromJson fills it the first time the reflective lookup runs.
     */
    @Volatile
    private var constructorRef: Constructor<AccountTheme>? = null

    override fun fromJson(reader: JsonReader): AccountTheme? {
        reader.beginObject()
        // Example: if only list and footer appear, bits 2 and 4 are cleared and bits 0, 1 and 3
        // stay set, so navigationBar, title and logout take their defaults.
        var mask = -1
        var navigationBar: NavigationBarTheme? = null
        var title: LabelTheme? = null
        var list: ListTheme? = null
        var logout: LabelTheme? = null
        var footer: AccountThemeFooter? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    navigationBar = navigationBarAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    title = titleAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    list = listAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    logout = titleAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    footer = footerAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // Skipping both the name and the value keeps the reader positioned at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The types follow the five properties in order, then Int for the mask and the marker
            // type. The marker argument is null.
            localConstructor = AccountTheme::class.java.getDeclaredConstructor(NavigationBarTheme::class.java,
                LabelTheme::class.java, ListTheme::class.java, LabelTheme::class.java,
                AccountThemeFooter::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        // Bits still set in the mask mark parameters that take their default values
        return localConstructor.newInstance(
            navigationBar,
            title,
            list,
            logout,
            footer,
            mask,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AccountTheme?
    ) {
        // This adapter never writes JSON null for the whole object.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The output order is fixed: navigationBar, title, list, logout, footer.
        writer.name("navigationBar")
        navigationBarAdapter.toJson(writer, value.navigationBar)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("list")
        listAdapter.toJson(writer, value.list)
        writer.name("logout")
        titleAdapter.toJson(writer, value.logout)
        writer.name("footer")
        footerAdapter.toJson(writer, value.footer)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AccountTheme)"
}
