/*
 * Converts AutomaticPushNotification to and from a JSON object with the keys pushContent,
 * pushDeliveryCondition and pushDeliveryDelay, handing each value to Moshi's String or Int
 * adapter. fromJson records in a bit mask which keys it read and passes that mask to the class's
 * default-arguments constructor, which it finds by reflection once and then caches. toJson always
 * writes all three keys in a fixed order.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class AutomaticPushNotificationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AutomaticPushNotification>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("pushContent", "pushDeliveryCondition", "pushDeliveryDelay")

    /**
     * Cached reflective lookup of the default-arguments constructor; concurrent first calls may
     * each look it up, and whichever one is stored works.
     */
    @Volatile private var constructorRef: Constructor<AutomaticPushNotification>? = null

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "pushContent")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "pushDeliveryDelay")

    override fun toString(): String = "GeneratedJsonAdapter(AutomaticPushNotification)"

    override fun fromJson(reader: JsonReader): AutomaticPushNotification {
        var pushContent: String? = null
        var pushDeliveryCondition: String? = null
        var pushDeliveryDelay: Int? = 0
        // Bit i stays set while option i is unread; -1 starts with every bit set, so every field
        // begins marked as needing its default.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gives -1 for a key not in options, so unknown keys and their
                    // values are skipped instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pushContent = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("pushContent", "pushContent", reader)
                    // Clears bit 0; an explicit JSON null throws above rather than falling back to
                    // the default. With only pushContent present, the mask ends as -2, leaving
                    // bits 1 and 2 set.
                    mask = mask and 0xFFFFFFFEL.toInt()
                }
                1 -> {
                    pushDeliveryCondition = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "pushDeliveryCondition",
                            "pushDeliveryCondition",
                            reader
                        )
                    mask = mask and 0xFFFFFFFDL.toInt()
                }
                2 -> {
                    pushDeliveryDelay = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "pushDeliveryDelay",
                            "pushDeliveryDelay",
                            reader
                        )
                    mask = mask and 0xFFFFFFFBL.toInt()
                }
            }
        }
        reader.endObject()

        val ctor = constructorRef ?: AutomaticPushNotification::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // For each bit still set, the constructor uses that parameter's declared default and
        // ignores the value passed here; the trailing null fills the marker slot.
        return ctor.newInstance(
            pushContent,
            pushDeliveryCondition,
            pushDeliveryDelay,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: AutomaticPushNotification?) {
        // A null value throws IllegalArgumentException here rather than being written as a JSON
        // null.
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("pushContent")
        stringAdapter.toJson(writer, value.pushContent)
        writer.name("pushDeliveryCondition")
        stringAdapter.toJson(writer, value.pushDeliveryCondition)
        writer.name("pushDeliveryDelay")
        intAdapter.toJson(writer, value.pushDeliveryDelay)
        writer.endObject()
    }
}
