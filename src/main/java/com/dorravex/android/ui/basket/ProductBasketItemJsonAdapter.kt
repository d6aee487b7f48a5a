/*
 * Converts ProductBasketItem to and from a JSON object with four fields, handing each field to a
 * delegate adapter obtained from Moshi. fromJson gathers the fields into nullable locals in
 * whatever order they arrive and builds the item only when the object ends. A field that is
 * explicitly null or never present causes an exception that names it. toJson writes the four
 * fields in a fixed order and refuses a null item.
 */
package com.dorravex.android.ui.basket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorravex.model.Product

class ProductBasketItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductBasketItem>() {
  /**
   * Indices follow this name order and match the when branches in fromJson: 0 product, 1
   * variationId, 2 quantity, 3 isInWishlist, so reordering names misroutes values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("product", "variationId",
      "quantity", "isInWishlist")

  private val productAdapter: JsonAdapter<Product> = moshi.adapter<Product>(Product::class.java,
      emptySet(), "product")

  private val variationIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "variationId")

  /**
   * Int and Boolean use the primitive Java types, matching the non-null Kotlin properties.
   */
  private val quantityAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "quantity")

  private val isInWishlistAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isInWishlist")

  /**
   * Key order does not matter, and a repeated key overwrites the earlier value; for example
   * {"quantity":2,"product":{},"variationId":"v1","isInWishlist":false} still maps quantity to 2
   * if product parses.
   */
  override fun fromJson(reader: JsonReader): ProductBasketItem {
    var product: Product? = null
    var variationId: String? = null
    var quantity: Int? = null
    var isInWishlist: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> product = productAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product", "product",
            reader)
        1 -> variationId = variationIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variationId",
            "variationId", reader)
        2 -> quantity = quantityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity",
            reader)
        3 -> isInWishlist = isInWishlistAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isInWishlist",
            "isInWishlist", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null; for example an object without "quantity"
    // throws missingProperty naming quantity.
    return ProductBasketItem(
        product = product ?: throw Util.missingProperty("product", "product", reader),
        variationId = variationId ?: throw Util.missingProperty("variationId", "variationId", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        isInWishlist = isInWishlist ?: throw Util.missingProperty("isInWishlist", "isInWishlist", reader)
    )
  }

  /**
   * Writes product, variationId, quantity and isInWishlist in that order; a null item throws
   * unless the adapter is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: ProductBasketItem?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product")
    productAdapter.toJson(writer, value.product)
    writer.name("variationId")
    variationIdAdapter.toJson(writer, value.variationId)
    writer.name("quantity")
    quantityAdapter.toJson(writer, value.quantity)
    writer.name("isInWishlist")
    isInWishlistAdapter.toJson(writer, value.isInWishlist)
    writer.endObject()
  }

  /**
   * Always yields "GeneratedJsonAdapter(ProductBasketItem)"; 44 is only the builder's starting
   * capacity.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ProductBasketItem").append(')') }
}
