/*
 * Converts between JSON objects and ModuleConfig through Moshi. fromJson reads the object once. It
 * matches each key to its options index, decodes the value with the matching field adapter into a
 * local, and clears that key's bit in an int mask. It then calls ModuleConfig's default-arguments
 * constructor through reflection, so absent keys take the class defaults. The reflected
 * constructor is looked up on first use and kept in constructorRef, and toJson writes all seven
 * keys in the same order through the same adapters.
 */
package com.dorravex.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ModuleConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ModuleConfig>() {

    /**
     * The index selectName returns for a key is its position here, and the when branches and mask
     * bits in fromJson depend on that order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "moduleType",
            "height",
            "heightMultiplier",
            "visibilityCondition",
            "requiresProductsInCategoryId",
            "attributes",
            "pageType",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "moduleType",
        )

    /**
     * The boxed Integer type lets height hold null, which a primitive int could not; the last
     * argument only names the field in Moshi's error messages.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "height",
        )

    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "heightMultiplier",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "visibilityCondition",
        )

    private val attributesConfigAdapter: JsonAdapter<AttributesConfig> =
        moshi.adapter(
            AttributesConfig::class.java,
            emptySet(),
            "attributes",
        )

    /**
     * Parameterized as List<String>, since Kotlin's MutableList maps to java.util.List at runtime.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java,
            ),
            emptySet(),
            "pageType",
        )

    /**
     * Volatile so a Constructor stored by one thread is seen by others; two threads may both look
     * it up at first, which only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ModuleConfig>? = null

    override fun fromJson(reader: JsonReader): ModuleConfig {
        var moduleType: String? = null
        var height: Int? = null
        var heightMultiplier: Double? = null
        var visibilityCondition: String? = null
        var requiresProductsInCategoryId: String? = null
        var attributes: AttributesConfig? = null
        var pageType: List<String>? = null
        // Each cleared bit marks a property read from JSON; set bits get the constructor defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their values, so extra JSON fields are
            // ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // JSON null here throws, while an absent key leaves moduleType null with bit 0
                    // still set, so the constructor supplies its default.
                    moduleType =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("moduleType", "moduleType", reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    height = intAdapter.fromJson(reader)
                    // For example, {"moduleType":"x","height":5} clears bits 0 and 1, leaving mask
                    // 0xfffffffc, which is -4.
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    heightMultiplier = doubleAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    visibilityCondition = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    requiresProductsInCategoryId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    // A present but null attributes value throws here; an absent one is caught
                    // later, when the constructor is called.
                    attributes =
                        attributesConfigAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "attributes", "attributes", reader
                            )
                }

                6 -> {
                    pageType = listOfStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        var constructor = constructorRef
        if (constructor == null) {
            // Parameter types must follow ModuleConfig's constructor order, then the int mask and
            // the marker that select Kotlin's synthetic default-arguments constructor.
            constructor =
                ModuleConfig::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaObjectType,
                    Double::class.javaObjectType,
                    String::class.javaObjectType,
                    String::class.javaObjectType,
                    AttributesConfig::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            constructorRef = constructor
        }
        // Arguments go in the same order as the parameter types above, and the final null fills
        // the marker slot; a missing attributes key throws missingProperty before the object is
        // built.
        return constructor!!.newInstance(
            moduleType,
            height,
            heightMultiplier,
            visibilityCondition,
            requiresProductsInCategoryId,
            attributes
                ?: throw Util.missingProperty("attributes", "attributes", reader),
            pageType,
            mask,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ModuleConfig?
    ) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // Every key is written even when its value is null; whether null pairs appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("moduleType")
        stringAdapter.toJson(writer, value.moduleType)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.name("heightMultiplier")
        doubleAdapter.toJson(writer, value.heightMultiplier)
        writer.name("visibilityCondition")
        nullableStringAdapter.toJson(writer, value.visibilityCondition)
        writer.name("requiresProductsInCategoryId")
        nullableStringAdapter.toJson(writer, value.requiresProductsInCategoryId)
        writer.name("attributes")
        attributesConfigAdapter.toJson(writer, value.attributes)
        writer.name("pageType")
        listOfStringAdapter.toJson(writer, value.pageType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ModuleConfig)"
}
