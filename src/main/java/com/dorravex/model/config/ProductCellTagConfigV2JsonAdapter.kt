/*
 * Converts between JSON objects and ProductCellTagConfigV2 with Moshi. fromJson matches each key
 * by index against options, reads it through a child adapter and clears that key's bit in mask0.
 * It then builds the object through the Kotlin default-argument constructor, which is looked up
 * once and cached. toJson writes all four keys in a fixed order, and unknown input keys are
 * skipped.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorravex.model.config.theme.brands.LabelTheme
import java.lang.reflect.Constructor

@OptIn(kotlin.ExperimentalStdlibApi::class)
internal class ProductCellTagConfigV2JsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductCellTagConfigV2>() {
  /**
   * The order here fixes the indexes that selectName returns, and the when branches and the mask
   * bits below depend on them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "tag", "type",
      "labelStyle")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val tagAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "tag")

  private val labelStyleAdapter: JsonAdapter<LabelTheme?> = moshi.adapter(LabelTheme::class.java,
      emptySet(), "labelStyle")

  @Volatile
  private var constructorRef: Constructor<ProductCellTagConfigV2>? = null

  override fun fromJson(reader: JsonReader): ProductCellTagConfigV2 {
    var title: String? = null
    var tag: String? = null
    var type: String? = null
    var labelStyle: LabelTheme? = null
    // With all bits set, every constructor parameter takes its declared default until its key is
    // read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for title throws, while an absent key falls back to the
          // empty-string default.
          title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                  reader)
          // Each constant narrows to an Int with only this field's own bit cleared, so reading
          // title clears bit 0 and turns -1 into -2.
          mask0 = mask0 and 4294967294L.toInt()
        }
        1 -> {
          tag = tagAdapter.fromJson(reader)
          mask0 = mask0 and 4294967293L.toInt()
        }
        2 -> {
          type = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                  reader)
          mask0 = mask0 and 4294967291L.toInt()
        }
        3 -> {
          labelStyle = labelStyleAdapter.fromJson(reader)
          mask0 = mask0 and 4294967287L.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor lookup runs only on the first parse; if two threads race at that point, both
    // look it up and store the same result.
    val localConstructor: Constructor<ProductCellTagConfigV2> = this.constructorRef ?:
        ProductCellTagConfigV2::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, LabelTheme::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      title,
      tag,
      type,
      labelStyle,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductCellTagConfigV2?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("tag")
    tagAdapter.toJson(writer, value.tag)
    writer.name("type")
    titleAdapter.toJson(writer, value.type)
    writer.name("labelStyle")
    labelStyleAdapter.toJson(writer, value.labelStyle)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ProductCellTagConfigV2").append(')') }
}
