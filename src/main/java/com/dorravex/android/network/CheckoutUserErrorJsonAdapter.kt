/*
 * Converts a CheckoutUserError to and from JSON. fromJson requires userErrorType and rejects both
 * an explicit null and a missing key for it, while the two id keys are optional and may be null.
 * One nullable String adapter serves both id fields, and the mask of present keys goes to a
 * reflected, cached defaults constructor.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckoutUserErrorJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutUserError>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "userErrorType",
        "invalidBasketItemProductId",
        "invalidBasketItemVariationId",
    )

    private val userErrorTypeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "userErrorType")

    /**
     * Also used for invalidBasketItemVariationId, since both ids are nullable Strings.
     */
    private val invalidBasketItemProductIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "invalidBasketItemProductId")

    @Volatile
    private var constructorRef: Constructor<CheckoutUserError>? = null

    override fun fromJson(reader: JsonReader): CheckoutUserError {
        var userErrorType: String? = null
        var invalidBasketItemProductId: String? = null
        var invalidBasketItemVariationId: String? = null
        // A set bit means the parameter takes its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userErrorType = userErrorTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userErrorType", "userErrorType", reader)
                1 -> {
                    invalidBasketItemProductId = invalidBasketItemProductIdAdapter.fromJson(reader)
                    // Clears bit 1; an explicit JSON null is stored and still marks the key as
                    // present.
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    invalidBasketItemVariationId = invalidBasketItemProductIdAdapter.fromJson(reader)
                    // Clears bit 2. With all three keys the mask becomes 0xFFFFFFF9 (-7); with
                    // only userErrorType it stays -1 and both ids default to null.
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var ctor = constructorRef
        if (ctor == null) {
            // Looked up on first use: three String parameters, then the mask and the marker type
            // of the defaults constructor.
            ctor = CheckoutUserError::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef = ctor
        }
        return ctor.newInstance(
            userErrorType
                ?: throw Util.missingProperty("userErrorType", "userErrorType", reader),
            invalidBasketItemProductId,
            invalidBasketItemVariationId,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckoutUserError?) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("userErrorType")
        userErrorTypeAdapter.toJson(writer, value.userErrorType)
        writer.name("invalidBasketItemProductId")
        invalidBasketItemProductIdAdapter.toJson(writer, value.invalidBasketItemProductId)
        writer.name("invalidBasketItemVariationId")
        invalidBasketItemProductIdAdapter.toJson(writer, value.invalidBasketItemVariationId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CheckoutUserError)"
}
