/*
 * Converts JudgeMeReview to and from a JSON object with Moshi. fromJson reads the object's keys in
 * one pass and matches each against the four known names. It keeps the last value seen for each
 * field and skips unknown keys. toJson writes all four fields in a fixed order. One string adapter
 * serves the date, body and title fields.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JsonAdapter for JudgeMeReview.
 */
class JudgeMeReviewJsonAdapter(moshi: Moshi) : JsonAdapter<JudgeMeReview>() {

    /**
     * The index order here sets the when branches in fromJson: selectName returns 0 for rating
     * through 3 for title, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "rating", "date", "body", "title"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rating")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "date")

    override fun fromJson(reader: JsonReader): JudgeMeReview? {
        var rating: Int? = 0
        var date: String? = null
        var body: String? = null
        var title: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate key overwrites the earlier value, and a JSON null for a known key throws
            // instead of falling back to a default. Example: {"rating":5,"x":1} gives rating 5,
            // skips x, and leaves the three strings empty.
            when (reader.selectName(options)) {
                0 -> rating = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating", reader)
                1 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                2 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
                3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields absent from the JSON fall back to the class defaults
        return JudgeMeReview(
            rating = rating ?: 0,
            date = date ?: "",
            body = body ?: "",
            title = title ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value: JudgeMeReview?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rating"); intAdapter.toJson(writer, value.rating)
        writer.name("date"); stringAdapter.toJson(writer, value.date)
        writer.name("body"); stringAdapter.toJson(writer, value.body)
        writer.name("title"); stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JudgeMeReview)"
}
