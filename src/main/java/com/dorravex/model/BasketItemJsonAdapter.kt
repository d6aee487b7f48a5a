/*
 * Reads and writes BasketItem as a JSON object with productId, variationId and quantity, all of
 * which are required. fromJson skips unknown names, keeps the last value seen for a repeated name,
 * and calls the constructor directly because none of its parameters has a default.
 */
package com.dorravex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BasketItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BasketItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("productId",
      "variationId", "quantity")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "quantity")

  override fun fromJson(reader: JsonReader): BasketItem {
    reader.beginObject()
    var productId: String? = null
    var variationId: String? = null
    var quantity: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> productId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("productId", "productId", reader)
        1 -> variationId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("variationId", "variationId", reader)
        // Any null result throws unexpectedNull, so quantity is only ever set to a number.
        2 -> quantity = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("quantity", "quantity", reader)
      }
    }
    reader.endObject()
    // A field that is still null here was never in the JSON, so missingProperty reports the first
    // absent one in parameter order.
    return BasketItem(
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
        variationId = variationId ?: throw Util.missingProperty("variationId", "variationId",
            reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
    )
  }

  /**
   * Writes the three names in a fixed order; a null value throws instead of writing JSON null, so
   * nullable uses need nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: BasketItem?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    stringAdapter.toJson(writer, value.productId)
    writer.name("variationId")
    stringAdapter.toJson(writer, value.variationId)
    writer.name("quantity")
    intAdapter.toJson(writer, value.quantity)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("BasketItem").append(')') }
}
