/*
 * Converts BusinessRegistration values to and from JSON objects with Moshi, using a String adapter
 * for the text properties and a boxed Double adapter for the two coordinates. fromJson collects
 * values by key into locals and marks each key it sees by clearing a bit in a mask. It passes that
 * mask to the defaults constructor, so every property not seen keeps its default. The constructor
 * is looked up once and cached in constructorRef, and toJson writes all seven properties in a
 * fixed order. Text properties reject a JSON null, while the coordinates accept it.
 */
package com.dorravex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BusinessRegistrationJsonAdapter(moshi: Moshi) :
    JsonAdapter<BusinessRegistration>() {
    /**
     * The position in this list is the index selectName returns and the when branch that handles
     * it.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("businessName", "businessPhoneNumber", "branchLocationLatitude",
            "branchLocationLongitude", "businessType", "tradeLicense", "vatNumber")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "businessName")

    /**
     * The boxed Double type lets this adapter read a JSON null for a coordinate instead of
     * failing.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType, emptySet(),
            "branchLocationLatitude")

    @Volatile
    private var constructorRef: Constructor<BusinessRegistration>? = null

    override fun fromJson(reader: JsonReader): BusinessRegistration {
        var businessName: String? = null
        var businessPhoneNumber: String? = null
        var branchLocationLatitude: Double? = null
        var branchLocationLongitude: Double? = null
        var businessType: String? = null
        var tradeLicense: String? = null
        var vatNumber: String? = null
        reader.beginObject()
        // Bits 0 to 6 follow the option order, and a bit still set makes the constructor use that
        // property's default. Example: {"businessName":"A","vatNumber":"V"} gives -1 and
        // 0xfffffffe and 0xffffffbf, which is 0xffffffbe, so the phone, both coordinates, the type
        // and the trade license take their defaults.
        var mask: Int = -1
        while (reader.hasNext()) when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                businessName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("businessName", "businessName", reader) // Nonnull
                mask = mask and 0xfffffffe.toInt()
            }
            1 -> {
                businessPhoneNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("businessPhoneNumber", "businessPhoneNumber", reader) // Nonnull
                mask = mask and 0xfffffffd.toInt()
            }
            2 -> {
                // A JSON null is accepted and still clears the bit, which gives the same null as
                // the default.
                branchLocationLatitude = doubleAdapter.fromJson(reader)
                mask = mask and 0xfffffffb.toInt()
            }
            3 -> {
                branchLocationLongitude = doubleAdapter.fromJson(reader)
                mask = mask and 0xfffffff7.toInt()
            }
            4 -> {
                businessType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("businessType", "businessType", reader) // Nonnull
                mask = mask and 0xffffffef.toInt()
            }
            5 -> {
                tradeLicense = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tradeLicense", "tradeLicense", reader) // Nonnull
                mask = mask and 0xffffffdf.toInt()
            }
            6 -> {
                vatNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("vatNumber", "vatNumber", reader) // Nonnull
                mask = mask and 0xffffffbf.toInt()
            }
        }
        reader.endObject()
        // Every property has a default, so no key is required, and an empty object yields a
        // BusinessRegistration built entirely from defaults.
        var localConstructor: Constructor<BusinessRegistration>? = this.constructorRef
        if (localConstructor == null) {
            localConstructor = BusinessRegistration::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // The last argument is null for the marker slot of the defaults constructor.
        val instance = localConstructor.newInstance(businessName, businessPhoneNumber,
                branchLocationLatitude, branchLocationLongitude, businessType,
                tradeLicense, vatNumber, mask, null)

        return instance
    }

    /**
     * Writes all seven names in declaration order, and the coordinates go through the nullable
     * Double adapter because they may be null. A null argument must be handled by wrapping the
     * adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, businessRegistration: BusinessRegistration?) {
        if (businessRegistration == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("businessName")
        stringAdapter.toJson(writer, businessRegistration.businessName)

        writer.name("businessPhoneNumber")
        stringAdapter.toJson(writer, businessRegistration.businessPhoneNumber)

        writer.name("branchLocationLatitude")

        doubleAdapter.toJson(writer, businessRegistration.branchLocationLatitude)

        writer.name("branchLocationLongitude")

        doubleAdapter.toJson(writer, businessRegistration.branchLocationLongitude)

        writer.name("businessType")
        stringAdapter.toJson(writer, businessRegistration.businessType)

        writer.name("tradeLicense")
        stringAdapter.toJson(writer, businessRegistration.tradeLicense)

        writer.name("vatNumber")
        stringAdapter.toJson(writer, businessRegistration.vatNumber)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BusinessRegistration)"
}
