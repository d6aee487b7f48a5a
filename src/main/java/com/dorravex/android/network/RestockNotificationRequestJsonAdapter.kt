/*
 * Maps RestockNotificationRequest to and from a JSON object with three string keys, sharing one
 * String adapter from Moshi for all of them. fromJson collects the values in any order and ignores
 * unknown keys. It fails if any of the three is null or absent, since none has a default. toJson
 * always writes the three keys in declaration order.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RestockNotificationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RestockNotificationRequest>() {
    /**
     * Positions 0, 1 and 2 here correspond to the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fcmToken", "productId",
        "variationId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "fcmToken")

    override fun toString(): String = "GeneratedJsonAdapter(RestockNotificationRequest)"

    override fun fromJson(reader: JsonReader): RestockNotificationRequest {
        var fcmToken: String? = null
        var productId: String? = null
        var variationId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key seen twice keeps its last value; an explicit null throws immediately
                // rather than waiting for the missing-property check.
                0 -> fcmToken = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("fcmToken", "fcmToken", reader)
                1 -> productId = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("productId", "productId", reader)
                2 -> variationId = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("variationId", "variationId", reader)
                -1 -> {
                    // Unrecognized keys are skipped together with their values, so extra fields
                    // never cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in the order fcmToken, productId, variationId, so when several keys are
        // absent the error names the first of them; for example {"variationId":"v1"} fails on
        // fcmToken.
        return RestockNotificationRequest(
            fcmToken = fcmToken ?: throw missingProperty("fcmToken", "fcmToken", reader),
            productId = productId ?: throw missingProperty("productId", "productId", reader),
            variationId = variationId ?: throw missingProperty("variationId", "variationId",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RestockNotificationRequest?) {
        // Null input throws NullPointerException; use nullSafe() to allow writing null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fcmToken")
        stringAdapter.toJson(writer, value.fcmToken)
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("variationId")
        stringAdapter.toJson(writer, value.variationId)
        writer.endObject()
    }
}
