/*
 * Reads and writes AuctionBid as a JSON object with eight named fields, using Moshi adapters for
 * the string and optional integer values. fromJson skips unknown names and collects each known
 * value into a local. It records in a bit mask which optional fields the JSON supplied, then
 * builds the object through a default-argument constructor that is found by reflection and cached
 * in constructorRef. productId and bidAmount must be present and non-null, and toJson writes all
 * eight names in a fixed order.
 */
package com.dorravex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AuctionBidJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuctionBid>() {
  /**
   * Index order here matches the when branches in fromJson, from 0 for id to 7 for status, so
   * reordering these names breaks the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "createdAt",
      "customerEmail", "customerId", "productId", "bidAmount", "bidQuantity", "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val requiredStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "productId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "bidQuantity")

  /**
   * Filled on the first fromJson call and volatile so other threads see it; if two threads race,
   * both look it up and either result is kept.
   */
  @Volatile
  private var constructorRef: Constructor<AuctionBid>? = null

  override fun fromJson(reader: JsonReader): AuctionBid {
    reader.beginObject()
    var bidId: String? = null
    var createdAt: String? = null
    var customerEmail: String? = null
    var customerId: String? = null
    var productId: String? = null
    var bidAmount: String? = null
    var bidQuantity: Int? = null
    var status: String? = null
    // Starts as all ones, and each optional field that is read clears its bit; bits still set make
    // the constructor use that parameter's default. Example: JSON with id, productId and bidAmount
    // clears only bit 0, giving 0xfffffffe, so createdAt, customerEmail, customerId, bidQuantity
    // and status take their defaults. Bits 4 and 5 belong to the required fields and are never
    // cleared.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Whatever the adapter returns, null included, is taken as given and clears bit 0, so a
          // JSON null here does not fall back to the default.
          bidId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          createdAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          customerEmail = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          customerId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> productId = requiredStringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("productId", "productId", reader)
        5 -> bidAmount = requiredStringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("bidAmount", "bidAmount", reader)
        6 -> {
          bidQuantity = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          status = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<AuctionBid> = this.constructorRef ?:
        AuctionBid::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        bidId,
        createdAt,
        customerEmail,
        customerId,
        productId ?: throw Util.missingProperty("productId", "productId", reader),
        bidAmount ?: throw Util.missingProperty("bidAmount", "bidAmount", reader),
        bidQuantity,
        status,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: AuctionBid?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("createdAt")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("customerEmail")
    stringAdapter.toJson(writer, value.customerEmail)
    writer.name("customerId")
    stringAdapter.toJson(writer, value.customerId)
    writer.name("productId")
    requiredStringAdapter.toJson(writer, value.productId)
    writer.name("bidAmount")
    requiredStringAdapter.toJson(writer, value.bidAmount)
    writer.name("bidQuantity")
    nullableIntAdapter.toJson(writer, value.bidQuantity)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AuctionBid").append(')') }
}
