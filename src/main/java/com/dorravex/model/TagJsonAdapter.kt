/*
 * Reads and writes Tag objects as JSON for Moshi, using one shared String adapter for all four
 * fields. fromJson collects values by options index and clears one mask bit for each field it
 * finds. It then builds the Tag through its cached Kotlin defaults constructor, so absent fields
 * keep their defaults. toJson writes all four fields in options order.
 */
package com.dorravex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TagJsonAdapter(moshi: Moshi) : JsonAdapter<Tag>() {
  /**
   * The indexes here match the when branches and mask bits in fromJson, so all three must change
   * together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("baseTitle", "value", "tagType",
      "relation")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "baseTitle")

  @Volatile
  private var constructorRef: Constructor<Tag>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Tag)"

  override fun fromJson(reader: JsonReader): Tag {
    var baseTitle: String? = null
    var value: String? = null
    var tagType: String? = null
    var relation: String? = null
    // All four parameters have defaults, so every bit starts set. Example: with only baseTitle and
    // relation present, bits 0 and 3 are cleared and mask0 ends at -10, so value and tagType take
    // their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          baseTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseTitle",
              "baseTitle", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A JSON null for any field throws here. Only a missing key yields the default.
          value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value_", "value",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          tagType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagType",
              "tagType", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          relation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("relation",
              "relation", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<Tag> = constructorRef ?:
        Tag::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // Unread fields pass null with their bit still set, and the constructor replaces each with its
    // default. The final null fills the marker parameter.
    val result = localConstructor.newInstance(
        baseTitle,
        value,
        tagType,
        relation,
        mask0,
        null
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: Tag?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("baseTitle")
    stringAdapter.toJson(writer, value.baseTitle)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.name("tagType")
    stringAdapter.toJson(writer, value.tagType)
    writer.name("relation")
    stringAdapter.toJson(writer, value.relation)
    writer.endObject()
  }
}
