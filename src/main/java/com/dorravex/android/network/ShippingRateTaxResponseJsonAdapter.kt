/*
 * Reads and writes ShippingRateTaxResponse JSON through Moshi's streaming reader and writer.
 * fromJson matches each key by its index in a fixed Options table and decodes it with a String or
 * Boolean adapter fetched once from Moshi at construction. Results wait in local nullables until
 * the object closes, and the data class is built only then, so every key must have appeared.
 * toJson writes all three keys in a fixed order.
 */
package com.dorravex.android.network

class ShippingRateTaxResponseJsonAdapter(
    moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<ShippingRateTaxResponse>() {
    /**
     * selectName returns a position in this table, so the order here fixes the branch numbers
     * below: 0 rate, 1 tax, 2 taxesIncluded.
     */
    private val options =
        com.squareup.moshi.JsonReader.Options.of(
            "rate",
            "tax",
            "taxesIncluded",
        )
    /**
     * Serves both rate and tax, since both are non-null Strings.
     */
    private val rateAdapter: com.squareup.moshi.JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "rate")
    private val taxesIncludedAdapter: com.squareup.moshi.JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "taxesIncluded",
        )

    override fun fromJson(reader: com.squareup.moshi.JsonReader): ShippingRateTaxResponse {
        var rate: String? = null
        var tax: String? = null
        var taxesIncluded: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails here with unexpectedNull; it is not
                // treated as absent.
                0 -> rate = rateAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "rate",
                    "rate",
                    reader,
                )
                1 -> tax = rateAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "tax",
                    "tax",
                    reader,
                )
                2 -> taxesIncluded = taxesIncludedAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "taxesIncluded",
                    "taxesIncluded",
                    reader,
                )
                -1 -> {
                    // Unknown keys are consumed, name and then value, so the loop can go on;
                    // skipValue also skips nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null means its key never appeared, which throws missingProperty;
        // for example, {"rate":"5.00","tax":"0.40"} fails on taxesIncluded.
        return ShippingRateTaxResponse(
            rate = rate ?: throw com.squareup.moshi.internal.Util.missingProperty(
                "rate",
                "rate",
                reader,
            ),
            tax = tax ?: throw com.squareup.moshi.internal.Util.missingProperty("tax", "tax", reader),
            taxesIncluded = taxesIncluded ?: throw com.squareup.moshi.internal.Util.missingProperty(
                "taxesIncluded",
                "taxesIncluded",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: com.squareup.moshi.JsonWriter,
        value: ShippingRateTaxResponse?,
    ) {
        // Null is rejected here; to write null, a caller must wrap the adapter with nullSafe.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("rate")
        rateAdapter.toJson(writer, value.rate)
        writer.name("tax")
        rateAdapter.toJson(writer, value.tax)
        writer.name("taxesIncluded")
        taxesIncludedAdapter.toJson(writer, value.taxesIncluded)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShippingRateTaxResponse)"
}
