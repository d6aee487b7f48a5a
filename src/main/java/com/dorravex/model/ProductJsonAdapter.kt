/*
 * Converts between JSON objects and Product values for Moshi. fromJson reads each name by its
 * index in a fixed options table, keeps each value in a local, and records in a bit mask which
 * constructor parameters were supplied. Once the object closes, it calls Product's Kotlin defaults
 * constructor reflectively, so absent fields take their declared defaults, and it caches that
 * constructor across calls. toJson writes every field back in one fixed order.
 */
package com.dorravex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.dorravex.model.config.ImageConfig
import com.dorravex.model.config.MetafieldConfig
import com.dorravex.model.config.ProductVariationConfig
import java.lang.reflect.Constructor

public class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
  /**
   * The position of each name here is the index that selectName returns. It must match the when
   * branches in fromJson and the bit each branch clears, so adding or reordering a name means
   * updating all three.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "vendor",
      "description", "htmlDescription", "markdownDescription", "images", "options", "variations",
      "productUrl", "metafields", "shopifyCursor", "tags")

  /**
   * One String adapter serves all nine string fields, both for reading and for writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val nullableListOfImageConfigAdapter: JsonAdapter<List<ImageConfig>> =
      moshi.adapter<List<ImageConfig>>(Types.newParameterizedType(List::class.java,
      ImageConfig::class.java), emptySet(), "images")

  private val nullableListOfOptionConfigAdapter: JsonAdapter<List<OptionConfig>> =
      moshi.adapter<List<OptionConfig>>(Types.newParameterizedType(List::class.java,
      OptionConfig::class.java), emptySet(), "options")

  private val nullableListOfProductVariationConfigAdapter:
      JsonAdapter<List<ProductVariationConfig>> =
      moshi.adapter<List<ProductVariationConfig>>(Types.newParameterizedType(List::class.java,
      ProductVariationConfig::class.java), emptySet(), "variations")

  private val nullableListOfMetafieldConfigAdapter: JsonAdapter<List<MetafieldConfig>> =
      moshi.adapter<List<MetafieldConfig>>(Types.newParameterizedType(List::class.java,
      MetafieldConfig::class.java), emptySet(), "metafields")

  @Volatile
  private var constructorRef: Constructor<Product>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Product)"

  override fun fromJson(reader: JsonReader): Product {
    var id: String? = null
    var name: String? = null
    var vendor: String? = null
    var description: String? = null
    var htmlDescription: String? = null
    var markdownDescription: String? = null
    var images: List<ImageConfig>? = null
    var options: List<OptionConfig>? = null
    var variations: List<ProductVariationConfig>? = null
    var productUrl: String? = null
    var metafields: List<MetafieldConfig>? = null
    var shopifyCursor: String? = null
    var tags: String? = null
    // Bit i stands for constructor parameter i. Starting at -1 sets every bit, meaning use the
    // default, and each field that is read clears its bit. Example: if only id and name arrive,
    // name clears bit 1 (0xfffffffd), so mask0 ends at -3 and every parameter from vendor on takes
    // its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A result of -1 means the name is not in options, and its value is skipped, so unknown JSON
      // keys are ignored.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // id clears no bit, because the constructor call below requires it rather than falling
        // back to a default. An explicit JSON null still fails here.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          // A JSON null throws here instead of keeping the default. Only a missing key leaves the
          // bit set so that the default applies.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          vendor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vendor", "vendor",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "description", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          htmlDescription = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("htmlDescription", "htmlDescription", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          markdownDescription = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("markdownDescription", "markdownDescription", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          images = nullableListOfImageConfigAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("images", "images", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          options = nullableListOfOptionConfigAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("options_", "options", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          variations =
              nullableListOfProductVariationConfigAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("variations", "variations", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          productUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productUrl",
              "productUrl", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          // metafields is the only field that accepts a JSON null. The null is stored and its bit
          // cleared, so the constructor receives null rather than the default.
          metafields = nullableListOfMetafieldConfigAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          shopifyCursor = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("shopifyCursor", "shopifyCursor", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          tags = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<Product> = constructorRef ?:
        Product::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java, List::class.java,
        List::class.java, List::class.java, String::class.java, List::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The lookup signature lists the thirteen parameters, then the Int mask and Kotlin's
        // marker type, which together identify the synthetic defaults constructor.
        constructorRef = it }
    // Arguments follow parameter order. A field whose bit is still set passes null, and the
    // constructor replaces it with the default. A missing id throws before construction, and the
    // trailing null fills the marker slot.
    val result = localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        name,
        vendor,
        description,
        htmlDescription,
        markdownDescription,
        images,
        options,
        variations,
        productUrl,
        metafields,
        shopifyCursor,
        tags,
        mask0,
        null
    )
    return result
  }

  /**
   * A null Product throws instead of writing a JSON null, so callers who need nulls wrap this
   * adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: Product?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written in options order, so defaulted values also appear in the output.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("vendor")
    stringAdapter.toJson(writer, value.vendor)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("htmlDescription")
    stringAdapter.toJson(writer, value.htmlDescription)
    writer.name("markdownDescription")
    stringAdapter.toJson(writer, value.markdownDescription)
    writer.name("images")
    nullableListOfImageConfigAdapter.toJson(writer, value.images)
    writer.name("options")
    nullableListOfOptionConfigAdapter.toJson(writer, value.options)
    writer.name("variations")
    nullableListOfProductVariationConfigAdapter.toJson(writer, value.variations)
    writer.name("productUrl")
    stringAdapter.toJson(writer, value.productUrl)
    writer.name("metafields")
    nullableListOfMetafieldConfigAdapter.toJson(writer, value.metafields)
    writer.name("shopifyCursor")
    stringAdapter.toJson(writer, value.shopifyCursor)
    writer.name("tags")
    stringAdapter.toJson(writer, value.tags)
    writer.endObject()
  }
}
