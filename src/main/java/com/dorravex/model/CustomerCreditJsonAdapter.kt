/*
 * Converts CustomerCredit to and from a JSON object with two required decimal fields, creditLimit
 * and creditUsed. fromJson collects both while scanning the object and builds the value only after
 * endObject, and toJson writes them back in the same order.
 */
package com.dorravex.model

import java.math.BigDecimal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class CustomerCreditJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerCredit>() {
    private val options = JsonReader.Options.of("creditLimit", "creditUsed")
    /**
     * Resolved once from moshi and shared by both fields.
     */
    private val decimalAdapter = moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "creditLimit")

    override fun fromJson(reader: JsonReader): CustomerCredit {
        var limit: BigDecimal? = null
        var used: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index in options, or -1 for any other key, whose name and value
            // are skipped; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> limit = decimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creditLimit", "creditLimit", reader)
                1 -> used = decimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creditUsed", "creditUsed", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // An explicit null fails above, while a key never seen fails here.
        return CustomerCredit(
            creditLimit = limit ?: throw Util.missingProperty("creditLimit", "creditLimit", reader),
            creditUsed = used ?: throw Util.missingProperty("creditUsed", "creditUsed", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CustomerCredit?) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("creditLimit"); decimalAdapter.toJson(writer, value.creditLimit)
        writer.name("creditUsed"); decimalAdapter.toJson(writer, value.creditUsed)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(CustomerCredit)"
}
