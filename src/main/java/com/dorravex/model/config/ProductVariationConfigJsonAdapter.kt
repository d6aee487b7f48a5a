/*
 * Reads and writes a ProductVariationConfig as a JSON object of twelve named values. fromJson
 * matches each name against options and decodes it with one of six delegate adapters. It rejects
 * an explicit null for the seven non-nullable parameters and clears a bit in mask0 for each
 * parameter read. Absent names keep their bit set, and the default-argument constructor, looked up
 * once and cached, substitutes the declared defaults for them. toJson writes every property back
 * in options order.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.dorravex.model.Price
import java.lang.reflect.Constructor

class ProductVariationConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductVariationConfig>() {

    /**
     * The index order here must match the when branches and mask bits in fromJson; for example,
     * quantity is index 10, branch 10 and bit 10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "variationId",
        "variationName",
        "price",
        "prices",
        "originalPrice",
        "originalPrices",
        "option1",
        "option2",
        "option3",
        "imageId",
        "quantity",
        "metafields"
    )

    /**
     * Typed non-null, yet the String adapter returns null for a JSON null, so each use below adds
     * its own null check. Shared by variationId, variationName and price.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "variationId"
    )

    /**
     * One List<Price> adapter serves both prices and originalPrices.
     */
    private val listOfPriceAdapter: JsonAdapter<List<Price>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Price::class.java),
        emptySet(), "prices"
    )

    /**
     * Same String type as stringAdapter, but used where null is a legal value: originalPrice and
     * imageId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "originalPrice"
    )

    private val optionValueConfigAdapter: JsonAdapter<OptionValueConfig?> = moshi.adapter(
        OptionValueConfig::class.java,
        emptySet(), "option1"
    )

    /**
     * Integer.TYPE asks for the primitive int adapter, used only for quantity.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Integer.TYPE,
        emptySet(), "quantity"
    )

    private val listOfMetafieldConfigAdapter: JsonAdapter<List<MetafieldConfig>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MetafieldConfig::class.java),
        emptySet(), "metafields"
    )

    /**
     * Cached after the first lookup; a race between threads only repeats the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<ProductVariationConfig>? = null

    override fun fromJson(reader: JsonReader): ProductVariationConfig {
        // Starts at 0, not null, because the constructor's quantity slot is a primitive int and
        // newInstance cannot unbox null. When quantity is absent, bit 10 stays set and the
        // constructor replaces this 0 with the default.
        var quantity: Int? = 0
        reader.beginObject()

        // These stay null when their name is absent. The constructor then uses the default for
        // each parameter whose mask bit is still set.
        var variationId: String? = null
        var variationName: String? = null
        var price: String? = null
        var prices: List<Price>? = null
        var originalPrice: String? = null
        var originalPrices: List<Price>? = null
        var option1: OptionValueConfig? = null
        var option2: OptionValueConfig? = null
        var option3: OptionValueConfig? = null
        var imageId: String? = null
        var metafields: List<MetafieldConfig>? = null

        // A cleared bit marks a parameter that was read, so its default is not applied
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit "variationId": null throws a JsonDataException naming the
                    // property and JSON name, so null never reaches the non-null field. An absent
                    // name is not an error.
                    variationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variationId", "variationId", reader)
                    mask0 = mask0 and -2
                }

                1 -> {
                    variationName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variationName", "variationName", reader)
                    mask0 = mask0 and -3
                }

                2 -> {
                    price = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                    mask0 = mask0 and -5
                }

                3 -> {
                    prices = listOfPriceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prices", "prices", reader)
                    mask0 = mask0 and -9
                }

                4 -> {
                    // originalPrice is nullable, so a JSON null is kept and still clears bit 4.
                    originalPrice = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }

                5 -> {
                    originalPrices = listOfPriceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalPrices", "originalPrices", reader)
                    mask0 = mask0 and -33
                }

                6 -> {
                    option1 = optionValueConfigAdapter.fromJson(reader)
                    mask0 = mask0 and -65
                }

                7 -> {
                    option2 = optionValueConfigAdapter.fromJson(reader)
                    mask0 = mask0 and -129
                }

                8 -> {
                    option3 = optionValueConfigAdapter.fromJson(reader)
                    mask0 = mask0 and -257
                }

                9 -> {
                    imageId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -513
                }

                10 -> {
                    // The primitive int delegate needs a whole JSON number and fails on null or a
                    // fraction before the elvis check is reached.
                    quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                    mask0 = mask0 and -1025
                }

                11 -> {
                    metafields = listOfMetafieldConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metafields", "metafields", reader)
                    mask0 = mask0 and -2049
                }
            }
        }
        reader.endObject()

        // The twelve declared types come first, with quantity as Integer.TYPE, then a second
        // Integer.TYPE for the mask and the DefaultConstructorMarker. Any change to the data
        // class's parameters must be mirrored here, or the lookup throws NoSuchMethodException.
        val localConstructor: Constructor<ProductVariationConfig> = this.cachedConstructor ?: run {
            val constructor = ProductVariationConfig::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, List::class.java,
                String::class.java, List::class.java, OptionValueConfig::class.java,
                OptionValueConfig::class.java, OptionValueConfig::class.java, String::class.java,
                Integer.TYPE, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.cachedConstructor = constructor
            constructor
        }

        // Example: {"variationId":"v1","quantity":3} clears bits 0 and 10, so mask0 = -1 and -2
        // and -1025 = -1026. The constructor keeps "v1" and 3 and fills the other ten from
        // defaults, such as price "0" and empty lists.
        return localConstructor.newInstance(
            variationId, variationName, price, prices, originalPrice, originalPrices,
            option1, option2, option3, imageId, quantity, metafields, Integer.valueOf(mask0), null
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductVariationConfig?) {
        // A null value is rejected here; wrap the adapter in nullSafe() to write one.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        // All twelve names are written in options order. A null originalPrice, option value or
        // imageId depends on the delegate's null handling and the writer's serializeNulls setting.
        writer.name("variationId")
        stringAdapter.toJson(writer, value.variationId)

        writer.name("variationName")
        stringAdapter.toJson(writer, value.variationName)

        writer.name("price")
        stringAdapter.toJson(writer, value.price)

        writer.name("prices")
        listOfPriceAdapter.toJson(writer, value.prices)

        writer.name("originalPrice")
        nullableStringAdapter.toJson(writer, value.originalPrice)

        writer.name("originalPrices")
        listOfPriceAdapter.toJson(writer, value.originalPrices)

        writer.name("option1")
        optionValueConfigAdapter.toJson(writer, value.option1)

        writer.name("option2")
        optionValueConfigAdapter.toJson(writer, value.option2)

        writer.name("option3")
        optionValueConfigAdapter.toJson(writer, value.option3)

        writer.name("imageId")
        nullableStringAdapter.toJson(writer, value.imageId)

        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)

        writer.name("metafields")
        listOfMetafieldConfigAdapter.toJson(writer, value.metafields)

        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type; it plays no part in reading or writing JSON.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ProductVariationConfig)"
    }
}
