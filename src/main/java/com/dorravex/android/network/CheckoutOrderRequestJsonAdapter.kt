/*
 * Reads and writes a CheckoutOrderRequest as a JSON object, handing each value to an adapter
 * obtained from Moshi; token and fcmToken share one nullable string adapter. fromJson collects
 * values and a mask of which optional keys appeared. It then calls the constructor that fills
 * defaults, found by reflection once and cached. toJson always writes all six keys.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckoutOrderRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutOrderRequest>() {
    /**
     * Order sets the selectName indexes below; the JSON key shipping-rate is index 2 and fills the
     * shippingRate property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("basket",
      "customer", "shipping-rate", "token", "total", "fcmToken")

    /**
     * Built with Types.newParameterizedType so Moshi resolves a list adapter that uses the
     * CheckoutRequestBasketItem adapter for each element.
     */
    private val basketAdapter: JsonAdapter<List<CheckoutRequestBasketItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CheckoutRequestBasketItem::class.java), emptySet(),
        "basket")

    private val customerAdapter: JsonAdapter<CheckoutRequestCustomer?> =
      moshi.adapter(CheckoutRequestCustomer::class.java, emptySet(), "customer")

    private val shippingRateAdapter: JsonAdapter<ShippingRate?> =
      moshi.adapter(ShippingRate::class.java, emptySet(), "shippingRate")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "token")

    /**
     * Requests the boxed Double, matching the nullable total property.
     */
    private val totalAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
        "total")

    @Volatile
    private var constructorRef: Constructor<CheckoutOrderRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CheckoutOrderRequest)"

    override fun fromJson(reader: JsonReader): CheckoutOrderRequest {
        var basket: List<CheckoutRequestBasketItem>? = null
        var customer: CheckoutRequestCustomer? = null
        var shippingRate: ShippingRate? = null
        var token: String? = null
        var total: Double? = null
        var fcmToken: String? = null
        // A set bit means the matching constructor parameter keeps its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // basket has no default, so a null value fails here and an absent key fails at
                // construction.
                0 -> basket = basketAdapter.fromJson(reader) ?: throw Util.unexpectedNull("basket", "basket",
                    reader)
                1 -> {
                    customer = customerAdapter.fromJson(reader)
                    // Each optional key clears its own bit: customer 2, shippingRate 4, token 8,
                    // total 0x10, fcmToken 0x20. With only basket and token sent, the mask is -1
                    // and 8.inv() = -9, so the other four take their null defaults.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    shippingRate = shippingRateAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    token = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    total = totalAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    fcmToken = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // Parameter types must match the declaration in order, with the boxed Double for total,
        // followed by the int mask and the marker that select the constructor filling defaults.
        val localConstructor: Constructor<CheckoutOrderRequest> = this.constructorRef
            ?: CheckoutOrderRequest::class.java.getDeclaredConstructor(List::class.java,
                CheckoutRequestCustomer::class.java, ShippingRate::class.java, String::class.java,
                Double::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            basket ?: throw Util.missingProperty("basket", "basket", reader),
            customer,
            shippingRate,
            token,
            total,
            fcmToken,
            mask0,
            null
          )
    }

    override fun toJson(writer: JsonWriter, value: CheckoutOrderRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("basket")
        basketAdapter.toJson(writer, value.basket)
        writer.name("customer")
        customerAdapter.toJson(writer, value.customer)
        writer.name("shipping-rate")
        shippingRateAdapter.toJson(writer, value.shippingRate)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("total")
        totalAdapter.toJson(writer, value.total)
        writer.name("fcmToken")
        stringAdapter.toJson(writer, value.fcmToken)
        writer.endObject()
    }
}
