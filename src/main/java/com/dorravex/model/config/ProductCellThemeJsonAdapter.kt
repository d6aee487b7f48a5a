/*
 * Reads and writes ProductCellTheme JSON with Moshi. Keys are matched by index against options,
 * and each value goes through a child adapter. The presence of each key is tracked in mask0, and
 * the object is built by the cached default-argument constructor. Four label fields share one
 * LabelTheme adapter. Every field is nullable, so unlike title in the tag config, a JSON null is
 * accepted for any key.
 */
package com.dorravex.model.config

import app.product.config.style.SpacingSize
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorravex.model.config.theme.brands.BorderStyle
import com.dorravex.model.config.theme.brands.ImageTheme
import com.dorravex.model.config.theme.brands.LabelTheme
import java.lang.reflect.Constructor

@OptIn(kotlin.ExperimentalStdlibApi::class)
internal class ProductCellThemeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductCellTheme>() {
  /**
   * The index order here must match the when branches and the bit each branch clears, so a new key
   * has to be appended and given the next bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("borderStyle", "elevation", "image",
      "title", "subtitle", "originalPrice", "discountPercentage", "currentPrice")

  private val borderStyleAdapter: JsonAdapter<BorderStyle?> = moshi.adapter(BorderStyle::class.java,
      emptySet(), "borderStyle")

  private val elevationAdapter: JsonAdapter<SpacingSize?> = moshi.adapter(SpacingSize::class.java,
      emptySet(), "elevation")

  private val imageAdapter: JsonAdapter<ImageTheme?> = moshi.adapter(ImageTheme::class.java,
      emptySet(), "image")

  /**
   * The same instance also reads and writes subtitle, originalPrice and discountPercentage, since
   * all four are LabelTheme.
   */
  private val labelThemeAdapter: JsonAdapter<LabelTheme?> = moshi.adapter(LabelTheme::class.java,
      emptySet(), "title")

  private val currentPriceAdapter: JsonAdapter<ProductListThemeProductCellCurrentPrice?> =
      moshi.adapter(ProductListThemeProductCellCurrentPrice::class.java, emptySet(), "currentPrice")

  @Volatile
  private var constructorRef: Constructor<ProductCellTheme>? = null

  override fun fromJson(reader: JsonReader): ProductCellTheme {
    var borderStyle: BorderStyle? = null
    var elevation: SpacingSize? = null
    var image: ImageTheme? = null
    var title: LabelTheme? = null
    var subtitle: LabelTheme? = null
    var originalPrice: LabelTheme? = null
    var discountPercentage: LabelTheme? = null
    var currentPrice: ProductListThemeProductCellCurrentPrice? = null
    // It starts with every bit set, so a key absent from the JSON leaves its parameter at the
    // declared null default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          borderStyle = borderStyleAdapter.fromJson(reader)
          mask0 = mask0 and 4294967294L.toInt()
        }
        1 -> {
          elevation = elevationAdapter.fromJson(reader)
          mask0 = mask0 and 4294967293L.toInt()
        }
        2 -> {
          image = imageAdapter.fromJson(reader)
          mask0 = mask0 and 4294967291L.toInt()
        }
        3 -> {
          title = labelThemeAdapter.fromJson(reader)
          mask0 = mask0 and 4294967287L.toInt()
        }
        4 -> {
          subtitle = labelThemeAdapter.fromJson(reader)
          mask0 = mask0 and 4294967279L.toInt()
        }
        5 -> {
          originalPrice = labelThemeAdapter.fromJson(reader)
          mask0 = mask0 and 4294967263L.toInt()
        }
        6 -> {
          discountPercentage = labelThemeAdapter.fromJson(reader)
          mask0 = mask0 and 4294967231L.toInt()
        }
        7 -> {
          currentPrice = currentPriceAdapter.fromJson(reader)
          // currentPrice is index 7, so its constant clears bit 7; if it is the only key read,
          // mask0 goes from -1 to -129.
          mask0 = mask0 and 4294967167L.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor is found by reflection on the first call and reused after that. Its
    // parameter list must follow the data class order, then the mask Int, then the marker.
    val localConstructor: Constructor<ProductCellTheme> = this.constructorRef ?:
        ProductCellTheme::class.java.getDeclaredConstructor(BorderStyle::class.java,
        SpacingSize::class.java, ImageTheme::class.java, LabelTheme::class.java, LabelTheme::class.java,
        LabelTheme::class.java, LabelTheme::class.java,
        ProductListThemeProductCellCurrentPrice::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // An explicit JSON null and an absent key both end up as null here, because every default in
    // ProductCellTheme is null.
    return localConstructor.newInstance(
      borderStyle,
      elevation,
      image,
      title,
      subtitle,
      originalPrice,
      discountPercentage,
      currentPrice,
      mask0,
      null
    )
  }

  /**
   * It writes all eight names in a fixed order, whichever of them were present when the JSON was
   * read.
   */
  override fun toJson(writer: JsonWriter, value: ProductCellTheme?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("borderStyle")
    borderStyleAdapter.toJson(writer, value.borderStyle)
    writer.name("elevation")
    elevationAdapter.toJson(writer, value.elevation)
    writer.name("image")
    imageAdapter.toJson(writer, value.image)
    writer.name("title")
    labelThemeAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    labelThemeAdapter.toJson(writer, value.subtitle)
    writer.name("originalPrice")
    labelThemeAdapter.toJson(writer, value.originalPrice)
    writer.name("discountPercentage")
    labelThemeAdapter.toJson(writer, value.discountPercentage)
    writer.name("currentPrice")
    currentPriceAdapter.toJson(writer, value.currentPrice)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ProductCellTheme").append(')') }
}
