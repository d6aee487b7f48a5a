/*
 * Converts a CreateCheckoutResponse to and from JSON: success may be null or absent, and
 * userErrors may be absent but not null. fromJson tracks the keys it sees in a mask and then calls
 * the reflected defaults constructor cached in constructorRef. toJson writes both keys in order
 * and refuses a null value.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateCheckoutResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreateCheckoutResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "success",
        "userErrors",
    )

    private val successAdapter: JsonAdapter<Checkout> =
        moshi.adapter(Checkout::class.java, emptySet(), "success")

    private val userErrorsAdapter: JsonAdapter<List<CheckoutUserError>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CheckoutUserError::class.java), emptySet(), "userErrors")

    @Volatile
    private var constructorRef: Constructor<CreateCheckoutResponse>? = null

    override fun fromJson(reader: JsonReader): CreateCheckoutResponse {
        var success: Checkout? = null
        var userErrors: List<CheckoutUserError>? = null
        // A set bit means the parameter takes its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The delegate may return null for a JSON null, and that null is kept rather
                    // than rejected.
                    success = successAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    userErrors = userErrorsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userErrors", "userErrors", reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading the volatile field once into a local keeps the null check and the later use on
        // the same value.
        var ctor = constructorRef
        if (ctor == null) {
            ctor = CreateCheckoutResponse::class.java.getDeclaredConstructor(
                Checkout::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef = ctor
        }
        // Example: a body with only userErrors gives mask -3, so success takes its default of
        // null.
        return ctor.newInstance(success, userErrors, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: CreateCheckoutResponse?) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("success")
        successAdapter.toJson(writer, value.success)
        writer.name("userErrors")
        userErrorsAdapter.toJson(writer, value.userErrors)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreateCheckoutResponse)"
}
