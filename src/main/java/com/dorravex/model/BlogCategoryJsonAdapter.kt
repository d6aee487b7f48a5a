/*
 * Reads and writes BlogCategory as a JSON object with five string fields. fromJson rejects a JSON
 * null for any field and requires id. It tracks in a bit mask which of the four defaulted fields
 * were present, then builds the object through the cached default-argument constructor so that
 * absent fields get their declared empty-string defaults. toJson writes all five names in a fixed
 * order.
 */
package com.dorravex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class BlogCategoryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BlogCategory>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "createdAt",
      "updatedAt", "handle")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Set on the first fromJson call and reused after that; volatile so the stored reference is
   * visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<BlogCategory>? = null

  override fun fromJson(reader: JsonReader): BlogCategory {
    reader.beginObject()
    var id: String? = null
    var name: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var handle: String? = null
    // Bit 1 is name through bit 4 is handle, and bit 0, for id, is never cleared. Example: JSON
    // with only id and handle clears bit 4, giving 0xffffffef, so name, createdAt and updatedAt
    // take their empty defaults.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // Unlike the other names, id has no mask bit because it has no default, so its absence is
        // caught only at construction.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
              "createdAt", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          updatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
              "updatedAt", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          handle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("handle", "handle",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<BlogCategory> = this.constructorRef ?:
        BlogCategory::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Argument order must match the looked-up signature, and the trailing null fills the marker
    // parameter.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        name,
        createdAt,
        updatedAt,
        handle,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: BlogCategory?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("createdAt")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("updatedAt")
    stringAdapter.toJson(writer, value.updatedAt)
    writer.name("handle")
    stringAdapter.toJson(writer, value.handle)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BlogCategory").append(')') }
}
