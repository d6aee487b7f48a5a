/*
 * Maps JudgeMeResponse to and from JSON for Moshi. fromJson decodes averageRating, totalReviews
 * and reviews through dedicated adapters and tracks which keys are present in a bitmask. It then
 * builds the result through the cached reflective default-arguments constructor, so absent keys
 * get their declared defaults. toJson writes the three keys in order.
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

public class JudgeMeResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JudgeMeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("averageRating", "totalReviews",
      "reviews")

  /**
   * Requested with the primitive type to match averageRating, which is a primitive double
   * parameter in the constructor.
   */
  private val averageRatingAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "averageRating")

  /**
   * The boxed Int type matches the nullable totalReviews parameter, so a JSON null is kept as
   * null.
   */
  private val totalReviewsAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "totalReviews")

  private val reviewsAdapter: JsonAdapter<List<JudgeMeReview>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, JudgeMeReview::class.java),
      emptySet(), "reviews")

  @Volatile
  private var cachedConstructor: Constructor<JudgeMeResponse>? = null

  public override fun fromJson(reader: JsonReader): JudgeMeResponse {
    // Starts at 0.0 rather than null because newInstance cannot pass null to the primitive double
    // parameter; when the key is absent, bit 0 stays set and the declared default 0.0 is used
    // anyway.
    var averageRating: Double? = 0.0
    var totalReviews: Int? = null
    var reviews: List<JudgeMeReview>? = null
    // Bits 0 to 2 map to averageRating, totalReviews and reviews. Example: {"totalReviews":5}
    // leaves 0xfffffffd, so averageRating becomes 0.0 and reviews an empty list from the defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          averageRating = averageRatingAdapter.fromJson(reader) ?: throw unexpectedNull("averageRating",
              "averageRating", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A null value clears bit 1 too, so an explicit null and an absent key both yield null.
          totalReviews = totalReviewsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // A null list throws here instead of becoming the empty default.
          reviews = reviewsAdapter.fromJson(reader) ?: throw unexpectedNull("reviews", "reviews",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<JudgeMeResponse>? = cachedConstructor
    val result: JudgeMeResponse = if (localConstructor == null) {
      // Double is looked up as a primitive type and Int as a boxed type, mirroring how the Kotlin
      // parameters compile.
      val constructor = JudgeMeResponse::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
          Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      cachedConstructor = constructor
      constructor.newInstance(
          averageRating,
          totalReviews,
          reviews,
          mask0,
          null
      )
    } else {
      localConstructor.newInstance(
          averageRating,
          totalReviews,
          reviews,
          mask0,
          null
      )
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value: JudgeMeResponse?) {
    // Null input is refused here; callers needing null output must wrap the adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("averageRating")
    averageRatingAdapter.toJson(writer, value.averageRating)
    writer.name("totalReviews")
    totalReviewsAdapter.toJson(writer, value.totalReviews)
    writer.name("reviews")
    reviewsAdapter.toJson(writer, value.reviews)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("JudgeMeResponse").append(')') }
}
