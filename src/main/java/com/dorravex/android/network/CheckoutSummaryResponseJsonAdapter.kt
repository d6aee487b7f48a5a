/*
 * Converts a CheckoutSummaryResponse to and from JSON, reading success and userErrors through
 * delegate adapters. fromJson records which keys appeared in a bit mask and passes it to the
 * Kotlin default-arguments constructor, which is found by reflection once and cached, so absent
 * keys take the data class defaults.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckoutSummaryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutSummaryResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "success",
        "userErrors",
    )

    private val successAdapter: JsonAdapter<CheckoutSummary> =
        moshi.adapter(CheckoutSummary::class.java, emptySet(), "success")

    private val userErrorsAdapter: JsonAdapter<List<CheckoutUserError>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CheckoutUserError::class.java), emptySet(), "userErrors")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; a race only means the
     * lookup runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<CheckoutSummaryResponse>? = null

    override fun fromJson(reader: JsonReader): CheckoutSummaryResponse {
        var success: CheckoutSummary? = null
        var userErrors: List<CheckoutUserError>? = null
        // A set bit means the parameter takes its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    success = successAdapter.fromJson(reader)
                    // Clears bit 0; an explicit null for success is accepted and passed on as
                    // null.
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    userErrors = userErrorsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userErrors", "userErrors", reader)
                    // Clears bit 1. With both keys present the mask ends as 0xFFFFFFFC (-4); with
                    // only success it is -2, so userErrors falls back to emptyList.
                    mask = mask and 0xFFFFFFFD.toInt()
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
            // The trailing int and marker parameters select the constructor that applies defaults
            // for the set mask bits.
            ctor = CheckoutSummaryResponse::class.java.getDeclaredConstructor(
                CheckoutSummary::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef = ctor
        }
        // The final null fills the marker slot; userErrors is null here only when its bit is still
        // set, so the constructor replaces it with the default.
        return ctor.newInstance(success, userErrors, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: CheckoutSummaryResponse?) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("success")
        successAdapter.toJson(writer, value.success)
        writer.name("userErrors")
        userErrorsAdapter.toJson(writer, value.userErrors)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CheckoutSummaryResponse)"
}
