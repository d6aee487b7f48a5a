/*
 * Moshi adapter that maps AuctionBidRequest to and from a flat JSON object with seven required
 * keys. fromJson keeps each field in its own nullable local and fills them in whatever order the
 * keys arrive. It constructs the object after endObject and throws for the first field still null,
 * in constructor order. The four string fields share one adapter, and the basket list goes to a
 * parameterized list adapter resolved through the same Moshi instance. toJson writes the keys in
 * fixed declaration order.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * AUTOMATICALLY GENERATED. DO NOT MODIFY.
 */
internal class AuctionBidRequestJsonAdapter (moshi: Moshi
) : JsonAdapter<AuctionBidRequest>() {

    /**
     * Key order sets the indices that selectName returns: productId is 0 and basket is 6, matching
     * the when branches below.
     */
    private val options: JsonReader.Options =
          JsonReader.Options.of("productId", "productVariationId", "quantity", "bidAmount", "bidType",
          "intendedPaymentType", "basket")
    /**
     * One string adapter serves productId, productVariationId, bidType and intendedPaymentType;
     * the last argument names only the first of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
          "productId")
    /**
     * quantity and bidAmount use primitive-type adapters; the throw after each read still guards
     * against a null result.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
          emptySet(), "quantity")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
          emptySet(), "bidAmount")
    /**
     * Built with Types.newParameterizedType so that Moshi resolves an adapter for
     * List<CheckoutRequestBasketItem> and not for a raw list.
     */
    private val listOfCheckoutRequestBasketItemAdapter:
            JsonAdapter<List<CheckoutRequestBasketItem>> = moshi.adapter(Types.newParameterizedType(List::class.java,
          CheckoutRequestBasketItem::class.java), emptySet(), "basket")

    override fun fromJson(reader: JsonReader): AuctionBidRequest {
        reader.beginObject()
        var productIdProperty: String? = null
        var productVariationIdProperty: String? = null
        var quantityProperty: Int? = null
        var bidAmountProperty: Double? = null
        var bidTypeProperty: String? = null
        var intendedPaymentTypeProperty: String? = null
        var basketProperty: List<CheckoutRequestBasketItem>? = null
        // Keys may arrive in any order; a key that repeats keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> productIdProperty = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
                    "productId", reader)
                1 -> productVariationIdProperty = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("productVariationId", "productVariationId", reader)
                2 -> quantityProperty = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
                    "quantity", reader)
                3 -> bidAmountProperty = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bidAmount",
                    "bidAmount", reader)
                4 -> bidTypeProperty = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bidType",
                    "bidType", reader)
                5 -> intendedPaymentTypeProperty = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("intendedPaymentType", "intendedPaymentType", reader)
                // A JSON null basket is rejected, while an empty array is accepted as an empty
                // list.
                6 -> basketProperty = listOfCheckoutRequestBasketItemAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("basket", "basket", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in constructor order, so if both productId and basket are absent,
        // the error names productId.
        return AuctionBidRequest(
            productId = productIdProperty ?: throw Util.missingProperty("productId", "productId",
                reader),
            productVariationId = productVariationIdProperty ?: throw
                    Util.missingProperty("productVariationId", "productVariationId", reader),
            quantity = quantityProperty ?: throw Util.missingProperty("quantity", "quantity",
                reader),
            bidAmount = bidAmountProperty ?: throw Util.missingProperty("bidAmount", "bidAmount",
                reader),
            bidType = bidTypeProperty ?: throw Util.missingProperty("bidType", "bidType", reader),
            intendedPaymentType = intendedPaymentTypeProperty ?: throw
                    Util.missingProperty("intendedPaymentType", "intendedPaymentType", reader),
            basket = basketProperty ?: throw Util.missingProperty("basket", "basket", reader)
        )
    }

    /**
     * A nullSafe wrapper handles null before this method is reached.
     */
    override fun toJson(writer: JsonWriter, value: AuctionBidRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("productVariationId")
        stringAdapter.toJson(writer, value.productVariationId)
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.name("bidAmount")
        doubleAdapter.toJson(writer, value.bidAmount)
        writer.name("bidType")
        stringAdapter.toJson(writer, value.bidType)
        writer.name("intendedPaymentType")
        stringAdapter.toJson(writer, value.intendedPaymentType)
        writer.name("basket")
        listOfCheckoutRequestBasketItemAdapter.toJson(writer, value.basket)
        writer.endObject()
    }

    /**
     * Capacity 40 covers the 39 characters of the result: 21 for the prefix, 17 for the name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("AuctionBidRequest").append(')')
        }
}
