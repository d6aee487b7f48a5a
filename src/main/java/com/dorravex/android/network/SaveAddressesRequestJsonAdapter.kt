/*
 * Converts SaveAddressesRequest to and from JSON, passing both nested objects to one Address
 * adapter taken from Moshi, so their inner fields follow whatever adapter Moshi supplies for
 * Address. fromJson reads the two keys in any order, skips other keys and throws if either address
 * is null or absent. toJson writes billingAddress before shippingAddress.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.dorravex.model.Address

class SaveAddressesRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SaveAddressesRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("billingAddress",
        "shippingAddress")

    private val addressAdapter: JsonAdapter<Address> = moshi.adapter(Address::class.java,
        emptySet(), "billingAddress")

    override fun toString(): String = "GeneratedJsonAdapter(SaveAddressesRequest)"

    override fun fromJson(reader: JsonReader): SaveAddressesRequest {
        var billingAddress: Address? = null
        var shippingAddress: Address? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The nested Address is parsed in full by addressAdapter before the loop moves to
                // the next key; a null value throws here.
                0 -> billingAddress = addressAdapter.fromJson(reader) ?:
                        throw unexpectedNull("billingAddress", "billingAddress", reader)
                1 -> shippingAddress = addressAdapter.fromJson(reader) ?:
                        throw unexpectedNull("shippingAddress", "shippingAddress", reader)
                -1 -> {
                    // Unrecognized keys are skipped together with their values, including whole
                    // nested objects.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // billingAddress is checked first, so a body missing both addresses reports
        // billingAddress.
        return SaveAddressesRequest(
            billingAddress = billingAddress ?:
                    throw missingProperty("billingAddress", "billingAddress", reader),
            shippingAddress = shippingAddress ?:
                    throw missingProperty("shippingAddress", "shippingAddress", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SaveAddressesRequest?) {
        // Null input throws; wrap the adapter in nullSafe() to permit writing null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("billingAddress")
        addressAdapter.toJson(writer, value.billingAddress)
        writer.name("shippingAddress")
        addressAdapter.toJson(writer, value.shippingAddress)
        writer.endObject()
    }
}
