/*
 * Reads and writes FilterGroup as a JSON object with the keys id, title, selectType and filters,
 * passing each value to the Moshi adapter for its type. fromJson records in a bitmask which keys
 * were present, then builds the object through FilterGroup's default-argument constructor, so keys
 * that are absent take their declared defaults. That constructor is found by reflection on the
 * first read and cached. toJson writes the four keys in a fixed order.
 */
package com.dorravex.android.ui.data.filterOptions.api

import app.filters.api.SelectionMode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterGroupJsonAdapter(moshi: Moshi) : JsonAdapter<FilterGroup>() {

    /**
     * The key order here fixes the indices that selectName returns: 0 id, 1 title, 2 selectType, 3
     * filters. The when branches below rely on these indices.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "title", "selectType", "filters")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableSelectionModeAdapter: JsonAdapter<SelectionMode?> =
        moshi.adapter(SelectionMode::class.java, emptySet(), "type")

    private val nullableListOfFilterValueAdapter: JsonAdapter<List<FilterValue>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FilterValue::class.java),
            emptySet(),
            "filters"
        )

    @Volatile
    private var constructorRef: Constructor<FilterGroup>? = null

    override fun fromJson(reader: JsonReader): FilterGroup {
        var id: String? = null
        var title: String? = null
        var type: SelectionMode? = null
        var filters: List<FilterValue>? = null

        // With every bit set, each parameter takes its default, and reading a key clears that
        // key's bit. If only title arrives, mask becomes 0xfffffffd: bit 1 is clear, so the parsed
        // title is used, while bits 0, 2 and 3 stay set and those fields get their defaults.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null still clears the bit and gives null, which here
                    // matches the default.
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    type = nullableSelectionModeAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    filters = nullableListOfFilterValueAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()

        // Looks up the constructor that takes the four fields plus the mask and the marker. If two
        // threads race, the lookup is at most repeated.
        val localConstructor = constructorRef
            ?: FilterGroup::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                SelectionMode::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        return localConstructor.newInstance(id, title, type, filters, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: FilterGroup?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value.id)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value.title)
        writer.name("selectType")
        this.nullableSelectionModeAdapter.toJson(writer, value.type)
        writer.name("filters")
        this.nullableListOfFilterValueAdapter.toJson(writer, value.filters)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FilterGroup)"
}
