/*
 * Reads and writes TabBarItem as a JSON object with four keys, matched by their position in
 * options. fromJson walks the object and decodes each known key with a delegate adapter. For each
 * key it sees, it clears one bit of mask0. It then builds the item through Kotlin's synthetic
 * defaults constructor, which puts the declared default into every slot whose bit is still set.
 * That constructor is found by reflection once and kept in constructorRef, and toJson writes all
 * four keys back in the same order.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TabBarItemJsonAdapter(moshi: Moshi) : JsonAdapter<TabBarItem>() {

    /**
     * Index order is the contract: index n from selectName picks branch n in fromJson and clears
     * bit n of mask0, so inserting a name shifts both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tabBarType",
        "title",
        "uppercased",
        "storekey"
    )

    /**
     * Also decodes title; the trailing name is only a label and plays no part in key matching.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "tabBarType"
    )

    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "uppercased"
    )

    private val storekeyAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "storekey"
    )

    // Cached synthetic defaults constructor, looked up on first use
    @Volatile
    private var constructorRef: Constructor<TabBarItem>? = null

    override fun fromJson(reader: JsonReader): TabBarItem {
        var tabBarType: String? = null
        var title: String? = null
        var uppercased: Boolean = false
        var storekey: String? = null
        // All 32 bits start set, meaning "use the default". Each key found clears its bit; for
        // example, tabBarType clears bit 0, since 4294967294 is 0xFFFFFFFE, which is -2 as an Int.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null throws a JsonDataException here rather than reaching a
                    // non-null slot, while a missing key just leaves bit 0 set.
                    tabBarType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "tabBarType", "tabBarType", reader
                    )
                    mask0 = mask0 and 4294967294L.toInt()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title", "title", reader
                    )
                    mask0 = mask0 and 4294967293L.toInt()
                }
                2 -> {
                    uppercased = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "uppercased", "uppercased", reader
                    )
                    mask0 = mask0 and 4294967291L.toInt()
                }
                3 -> {
                    // No null check: an explicit JSON null for storekey still clears bit 3, so the
                    // null read here is used in place of the default.
                    storekey = storekeyAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967287L.toInt()
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Concurrent first calls may each do the lookup; they store the same constructor, and
        // later calls reuse it.
        val localConstructor: Constructor<TabBarItem> = this.constructorRef
            ?: TabBarItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            tabBarType, title, uppercased, storekey, mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value: TabBarItem?) {
        // Wrapping this adapter with nullSafe() makes a null value come out as JSON null instead
        // of reaching this throw.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tabBarType")
        stringAdapter.toJson(writer, value.tabBarType)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("uppercased")
        booleanAdapter.toJson(writer, value.uppercased)
        writer.name("storekey")
        storekeyAdapter.toJson(writer, value.storekey)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("TabBarItem").append(')')
    }
}
