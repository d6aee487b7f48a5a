/*
 * Converts CheckoutRequestCustomer to and from JSON, where five keys are required and phoneNumber
 * may be absent. fromJson collects values into nullable locals and records in mask1 whether
 * phoneNumber was read. It then calls the class's synthetic defaults constructor through
 * reflection, so Kotlin fills in the declared default when phoneNumber was absent. That
 * constructor is looked up once and cached in constructorRef for later calls. Both addresses go
 * through one CheckoutRequestAddress adapter and all strings through one String adapter, and
 * toJson writes all six keys.
 */
package com.dorravex.android.network

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckoutRequestCustomerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutRequestCustomer>() {
    /**
     * Positions 0 to 5 must match the when branches in fromJson, and phoneNumber's position 5 is
     * also the bit that is cleared in mask1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shippingAddress",
        "billingAddress", "firstName", "lastName", "email", "phoneNumber")

    /**
     * Shared by shippingAddress and billingAddress, so both addresses are decoded and encoded by
     * the same rules.
     */
    private val checkoutRequestAddressAdapter: JsonAdapter<CheckoutRequestAddress> =
        moshi.adapter(CheckoutRequestAddress::class.java, emptySet(), "shippingAddress")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "firstName")

    @Volatile
    private var constructorRef: Constructor<CheckoutRequestCustomer>? = null

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("CheckoutRequestCustomer").append(')')
        }

    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): CheckoutRequestCustomer? {
        var shippingAddress: CheckoutRequestAddress? = null
        var billingAddress: CheckoutRequestAddress? = null
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var phoneNumber: String? = null

        // Starts with every bit set, meaning every defaultable parameter should take its default;
        // 0xffffffff.toInt() equals -1.
        var mask1 = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    shippingAddress = checkoutRequestAddressAdapter.fromJson(reader)
                    if (shippingAddress == null) {
                        throw Util.unexpectedNull("shippingAddress", "shippingAddress", reader)
                    }
                }

                1 -> {
                    billingAddress = checkoutRequestAddressAdapter.fromJson(reader)
                    if (billingAddress == null) {
                        throw Util.unexpectedNull("billingAddress", "billingAddress", reader)
                    }
                }

                2 -> {
                    firstName = stringAdapter.fromJson(reader)
                    if (firstName == null) {
                        throw Util.unexpectedNull("firstName", "firstName", reader)
                    }
                }

                3 -> {
                    lastName = stringAdapter.fromJson(reader)
                    if (lastName == null) {
                        throw Util.unexpectedNull("lastName", "lastName", reader)
                    }
                }

                4 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }

                // Bit 5 matches phoneNumber's place as the sixth constructor parameter. After this
                // branch runs, mask1 goes from -1 to -33 (0xffffffdf), but a JSON null still
                // throws before the mask changes.
                5 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    if (phoneNumber == null) {
                        throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                    }
                    // Clearing bit 5 tells the default constructor that phoneNumber was given
                    mask1 = mask1 and 0x20.inv()
                }

                -1 -> {
                    // An unknown key is dropped by skipping its name and then its value, whatever
                    // shape that value has.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The volatile field is read once into a local so that the null check and the call below
        // see the same value.
        val localConstructor: Constructor<CheckoutRequestCustomer>? = constructorRef
        return if (localConstructor == null) {
            // The parameter list mirrors the six properties, followed by the Int bit mask and the
            // marker type; that is the shape of the synthetic constructor that applies defaults.
            @Suppress("UNCHECKED_CAST")
            val newConstructor = CheckoutRequestCustomer::class.java.getDeclaredConstructor(
                CheckoutRequestAddress::class.java, CheckoutRequestAddress::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Required values still throw missingProperty here. phoneNumber is passed even when
            // null, because a set bit 5 makes the constructor substitute "" for that argument. The
            // trailing null fills the marker parameter.
            newConstructor.newInstance(
                shippingAddress ?: throw Util.missingProperty("shippingAddress", "shippingAddress", reader),
                billingAddress ?: throw Util.missingProperty("billingAddress", "billingAddress", reader),
                firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                email ?: throw Util.missingProperty("email", "email", reader),
                phoneNumber,
                mask1,
                null
            )
        } else {
            // This is the same call as above but uses the cached constructor, so every parse after
            // the first skips the reflective lookup.
            localConstructor.newInstance(
                shippingAddress ?: throw Util.missingProperty("shippingAddress", "shippingAddress", reader),
                billingAddress ?: throw Util.missingProperty("billingAddress", "billingAddress", reader),
                firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                email ?: throw Util.missingProperty("email", "email", reader),
                phoneNumber,
                mask1,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CheckoutRequestCustomer?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // An empty phoneNumber is still written as "phoneNumber": "" rather than omitted, so the
        // output carries all six keys.
        writer.beginObject()
        writer.name("shippingAddress")
        checkoutRequestAddressAdapter.toJson(writer, value.shippingAddress)
        writer.name("billingAddress")
        checkoutRequestAddressAdapter.toJson(writer, value.billingAddress)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.endObject()
    }
}
