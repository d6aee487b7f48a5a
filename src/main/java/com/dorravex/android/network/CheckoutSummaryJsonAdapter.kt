/*
 * Parses and writes CheckoutSummary JSON objects in which all six keys are required and none may
 * be null. Delegate adapters for BigDecimal, List<ShippingRate> and Boolean are requested from
 * Moshi once, when this adapter is built, so a type that Moshi cannot adapt fails at construction
 * rather than on the first parse. fromJson fills nullable locals in whatever order the keys arrive
 * and builds the summary only after the object closes. toJson emits the keys in a fixed order.
 */
package com.dorravex.android.network

import java.math.BigDecimal
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CheckoutSummaryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutSummary>() {
    /**
     * Indices 0 to 5 drive the when in fromJson. The third name is the literal wire key
     * "shipingRates", so a payload that spells that key any other way has it skipped and then
     * reported missing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total", "subtotal", "shipingRates",
        "taxesIncluded", "taxTotal", "taxExempt")

    /**
     * One BigDecimal adapter decodes total, subtotal and taxTotal; a BigDecimal can hold a value
     * such as 19.99 exactly, which a Double cannot.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(),
        "total")
    /**
     * Types.newParameterizedType builds the List<ShippingRate> type, so Moshi returns a list
     * adapter that decodes each element with ShippingRate's adapter. An empty array yields an
     * empty list, which passes the null check.
     */
    private val listOfShipingRateAdapter: JsonAdapter<List<ShippingRate>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ShippingRate::class.java),
            emptySet(), "shipingRates")
    /**
     * Shared by taxesIncluded and taxExempt; in Kotlin, Boolean::class.java is the primitive
     * boolean class.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "taxesIncluded")

    override fun fromJson(reader: JsonReader): CheckoutSummary? {
        var total: BigDecimal? = null
        var subtotal: BigDecimal? = null
        // This local is named differently from the property shipingRates but holds the same value;
        // the constructor call below maps one to the other.
        var shippingRates: List<ShippingRate>? = null
        var taxesIncluded: Boolean? = null
        var taxTotal: BigDecimal? = null
        var taxExempt: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    total = bigDecimalAdapter.fromJson(reader)
                    if (total == null) {
                        throw Util.unexpectedNull("total", "total", reader)
                    }
                }

                1 -> {
                    subtotal = bigDecimalAdapter.fromJson(reader)
                    if (subtotal == null) {
                        throw Util.unexpectedNull("subtotal", "subtotal", reader)
                    }
                }

                2 -> {
                    shippingRates = listOfShipingRateAdapter.fromJson(reader)
                    if (shippingRates == null) {
                        throw Util.unexpectedNull("shipingRates", "shipingRates", reader)
                    }
                }

                3 -> {
                    // A JSON null throws here at once, while a missing key throws only after the
                    // loop, so the two failures differ in both message and timing.
                    taxesIncluded = booleanAdapter.fromJson(reader)
                    if (taxesIncluded == null) {
                        throw Util.unexpectedNull("taxesIncluded", "taxesIncluded", reader)
                    }
                }

                4 -> {
                    taxTotal = bigDecimalAdapter.fromJson(reader)
                    if (taxTotal == null) {
                        throw Util.unexpectedNull("taxTotal", "taxTotal", reader)
                    }
                }

                5 -> {
                    taxExempt = booleanAdapter.fromJson(reader)
                    if (taxExempt == null) {
                        throw Util.unexpectedNull("taxExempt", "taxExempt", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments map each local to its property, and the first absent key in this order,
        // starting from total, is the one reported.
        return CheckoutSummary(
            total = total ?: throw Util.missingProperty("total", "total", reader),
            subtotal = subtotal ?: throw Util.missingProperty("subtotal", "subtotal", reader),
            shipingRates = shippingRates ?: throw Util.missingProperty("shipingRates",
                "shipingRates", reader),
            taxesIncluded = taxesIncluded ?: throw Util.missingProperty("taxesIncluded",
                "taxesIncluded", reader),
            taxTotal = taxTotal ?: throw Util.missingProperty("taxTotal", "taxTotal", reader),
            taxExempt = taxExempt ?: throw Util.missingProperty("taxExempt", "taxExempt", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckoutSummary?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both flags and all three amounts are always written; false and zero values are not
        // omitted.
        writer.beginObject()
        writer.name("total")
        bigDecimalAdapter.toJson(writer, value.total)
        writer.name("subtotal")
        bigDecimalAdapter.toJson(writer, value.subtotal)
        writer.name("shipingRates")
        listOfShipingRateAdapter.toJson(writer, value.shipingRates)
        writer.name("taxesIncluded")
        booleanAdapter.toJson(writer, value.taxesIncluded)
        writer.name("taxTotal")
        bigDecimalAdapter.toJson(writer, value.taxTotal)
        writer.name("taxExempt")
        booleanAdapter.toJson(writer, value.taxExempt)
        writer.endObject()
    }

    /**
     * A capacity of 43 exceeds the 37 characters of "GeneratedJsonAdapter(CheckoutSummary)".
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("CheckoutSummary").append(')')
        }
}
