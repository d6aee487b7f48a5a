/*
 * Converts a CheckoutSummaryRequest to and from a JSON object with the keys basket and
 * shippingAddress, passing each value to an adapter obtained from the Moshi instance. fromJson
 * reads the keys in any order into local nulls and builds the request only after the object
 * closes, while toJson always writes both keys in a fixed order.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.dorravex.model.Address

class CheckoutSummaryRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutSummaryRequest>() {

    /**
     * The order of keys here fixes the indexes that selectName returns: 0 is basket and 1 is
     * shippingAddress.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "basket",
        "shippingAddress",
    )

    private val basketAdapter: JsonAdapter<List<CheckoutRequestBasketItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CheckoutRequestBasketItem::class.java), emptySet(), "basket")

    private val shippingAddressAdapter: JsonAdapter<Address> =
        moshi.adapter(Address::class.java, emptySet(), "shippingAddress")

    override fun fromJson(reader: JsonReader): CheckoutSummaryRequest {
        var basket: List<CheckoutRequestBasketItem>? = null
        var shippingAddress: Address? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here with unexpectedNull, unlike a missing
                // key, which is reported by missingProperty below.
                0 -> basket = basketAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("basket", "basket", reader)
                1 -> shippingAddress = shippingAddressAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("shippingAddress", "shippingAddress", reader)
                -1 -> {
                    // Unknown keys come back as -1 and are consumed together with their value so
                    // the loop can continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckoutSummaryRequest(
            basket = basket ?: throw Util.missingProperty("basket", "basket", reader),
            shippingAddress = shippingAddress ?: throw Util.missingProperty("shippingAddress", "shippingAddress", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckoutSummaryRequest?) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("basket")
        basketAdapter.toJson(writer, value.basket)
        writer.name("shippingAddress")
        shippingAddressAdapter.toJson(writer, value.shippingAddress)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CheckoutSummaryRequest)"
}
