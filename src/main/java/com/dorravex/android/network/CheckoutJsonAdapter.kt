/*
 * Converts a Checkout to and from a JSON object with the keys id, webUrl and completedAt, using
 * Moshi string adapters for each value. fromJson reads keys in any order into locals. It then
 * builds the object through a reflective constructor that also takes a bitmask of parameters left
 * at their defaults. That constructor is looked up once and cached; toJson writes all three keys
 * in a fixed order.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckoutJsonAdapter(moshi: Moshi) : JsonAdapter<Checkout>() {
    /**
     * Key order fixes the indexes selectName returns below: 0 is id, 1 is webUrl, 2 is
     * completedAt.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "webUrl",
      "completedAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val completedAtAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "completedAt")

    @Volatile
    private var constructorRef: Constructor<Checkout>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Checkout)"

    override fun fromJson(reader: JsonReader): Checkout {
        var id: String? = null
        var webUrl: String? = null
        var completedAt: String? = null
        // A set bit means the matching constructor parameter keeps its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required key fails here, while an absent key fails
                // later with missingProperty; a repeated key keeps its last value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> webUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webUrl", "webUrl",
                    reader)
                2 -> {
                    completedAt = completedAtAdapter.fromJson(reader)
                    // Clears bit 2 so the given value, even null, is passed instead of Checkout's
                    // default: -1 and 4.inv() gives -5, while without the key the mask stays -1.
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<Checkout> = this.constructorRef
            ?: Checkout::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        return localConstructor.newInstance(
              id ?: throw Util.missingProperty("id", "id", reader),
              webUrl ?: throw Util.missingProperty("webUrl", "webUrl", reader),
              completedAt,
              mask0,
              null)
    }

    override fun toJson(writer: JsonWriter, value: Checkout?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("webUrl")
        stringAdapter.toJson(writer, value.webUrl)
        writer.name("completedAt")
        completedAtAdapter.toJson(writer, value.completedAt)
        writer.endObject()
    }
}
