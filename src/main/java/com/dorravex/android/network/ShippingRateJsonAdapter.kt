/*
 * Converts ShippingRate to and from a JSON object, using a String adapter for id and title and a
 * BigDecimal adapter for the three amounts, both obtained from Moshi at construction. The
 * BigDecimal adapter is whatever the Moshi instance has registered for that type, so that
 * registration decides how amounts are parsed and written. fromJson accepts keys in any order,
 * ignores unknown ones and throws if any of the five is null or missing. toJson writes all five in
 * declaration order.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.math.BigDecimal

class ShippingRateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShippingRate>() {
    /**
     * The position of each name is the number its when branch in fromJson matches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "price",
        "checkoutSubtotal", "checkoutTotal")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * One BigDecimal adapter serves price, checkoutSubtotal and checkoutTotal.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "price")

    override fun toString(): String = "GeneratedJsonAdapter(ShippingRate)"

    override fun fromJson(reader: JsonReader): ShippingRate {
        var id: String? = null
        var title: String? = null
        var price: BigDecimal? = null
        var checkoutSubtotal: BigDecimal? = null
        var checkoutTotal: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("title", "title", reader)
                // A null amount fails at once rather than becoming zero or taking a default.
                2 -> price = bigDecimalAdapter.fromJson(reader) ?:
                        throw unexpectedNull("price", "price", reader)
                3 -> checkoutSubtotal = bigDecimalAdapter.fromJson(reader) ?:
                        throw unexpectedNull("checkoutSubtotal", "checkoutSubtotal",
                                reader)
                4 -> checkoutTotal = bigDecimalAdapter.fromJson(reader) ?:
                        throw unexpectedNull("checkoutTotal", "checkoutTotal",
                                reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so the next selectName
                    // call starts at a name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in property order, so for {"id":"a","title":"b"} the first error reported
        // is the missing price.
        return ShippingRate(
            id = id ?: throw missingProperty("id", "id", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            price = price ?: throw missingProperty("price", "price", reader),
            checkoutSubtotal = checkoutSubtotal ?: throw
            missingProperty("checkoutSubtotal", "checkoutSubtotal", reader),
            checkoutTotal = checkoutTotal ?: throw missingProperty("checkoutTotal",
                "checkoutTotal", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ShippingRate?) {
        // Null input throws; wrap the adapter in nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("price")
        bigDecimalAdapter.toJson(writer, value.price)
        writer.name("checkoutSubtotal")
        bigDecimalAdapter.toJson(writer, value.checkoutSubtotal)
        writer.name("checkoutTotal")
        bigDecimalAdapter.toJson(writer, value.checkoutTotal)
        writer.endObject()
    }
}
