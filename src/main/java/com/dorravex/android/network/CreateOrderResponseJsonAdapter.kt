/*
 * Converts between JSON objects and CreateOrderResponse with Moshi. fromJson reads the "success"
 * and "userErrors" keys through per-field adapters that are built once in the constructor, and it
 * records which keys appeared in a bitmask. It then passes the values and the mask to the class's
 * default-arguments constructor, which it finds by reflection and caches on first use. toJson
 * writes both keys in a fixed order.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class CreateOrderResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateOrderResponse>() {
  /**
   * selectName returns the index of the matched name, so the order here (0 is success, 1 is
   * userErrors) must stay aligned with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "userErrors")

  private val successAdapter: JsonAdapter<ShopifyOrder> =
      moshi.adapter(ShopifyOrder::class.java, emptySet(), "success")

  private val userErrorsAdapter: JsonAdapter<List<CheckoutUserError>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CheckoutUserError::class.java),
      emptySet(), "userErrors")

  /**
   * Filled on the first fromJson call; concurrent first calls may each look it up, and whichever
   * write lands last is kept, since both hold the same constructor.
   */
  @Volatile
  private var cachedConstructor: Constructor<CreateOrderResponse>? = null

  public override fun fromJson(reader: JsonReader): CreateOrderResponse {
    var success: ShopifyOrder? = null
    var userErrors: List<CheckoutUserError>? = null
    // Each set bit tells the synthetic constructor to use the declared default for that parameter;
    // bit 0 is success and bit 1 is userErrors. Example: input {"userErrors":[]} clears only bit
    // 1, giving 0xfffffffd, so success takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is accepted here and still clears bit 0, so success becomes null
          // rather than its default.
          success = successAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          userErrors = userErrorsAdapter.fromJson(reader) ?: throw unexpectedNull("userErrors",
              "userErrors", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<CreateOrderResponse>? = cachedConstructor
    val result: CreateOrderResponse = if (localConstructor == null) {
      // The parameters are the two properties, the Int mask, and the marker type that identifies
      // Kotlin's synthetic default-arguments constructor; the trailing null passed below fills
      // that marker slot.
      val constructor = CreateOrderResponse::class.java.getDeclaredConstructor(ShopifyOrder::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      cachedConstructor = constructor
      constructor.newInstance(
          success,
          userErrors,
          mask0,
          null
      )
    } else {
      localConstructor.newInstance(
          success,
          userErrors,
          mask0,
          null
      )
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value: CreateOrderResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    successAdapter.toJson(writer, value.success)
    writer.name("userErrors")
    userErrorsAdapter.toJson(writer, value.userErrors)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CreateOrderResponse").append(')') }
}
