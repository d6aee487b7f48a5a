/*
 * Reads and writes ProductListThemeProductCellCurrentPrice as a JSON object with two keys, and one
 * LabelTheme adapter decodes both. fromJson tracks in a bit mask which keys appeared and builds
 * the object through a reflected default-argument constructor that is cached after first use.
 * toJson always emits both keys.
 */
package com.dorravex.model.config

import com.dorravex.model.config.theme.brands.LabelTheme
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductListThemeProductCellCurrentPriceJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ProductListThemeProductCellCurrentPrice>() {

	/**
	 * Position 0 is discounted and position 1 is notDiscounted, matching the when cases in
	 * fromJson.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("discounted", "notDiscounted")

	private val labelThemeAdapter: JsonAdapter<LabelTheme?> =
		moshi.adapter(LabelTheme::class.java, emptySet(), "discounted")

	@Volatile
	private var constructorRef: Constructor<ProductListThemeProductCellCurrentPrice>? = null

	override fun toString(): String = "GeneratedJsonAdapter(ProductListThemeProductCellCurrentPrice)"

	override fun fromJson(reader: JsonReader): ProductListThemeProductCellCurrentPrice {
		reader.beginObject()

		var discounted: LabelTheme? = null
		var notDiscounted: LabelTheme? = null
		// A bit still set means the constructor uses that parameter's default value
		var mask = -1

		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Unrecognised keys are skipped along with their values.
					reader.skipName()
					reader.skipValue()
				}

				0 -> {
					discounted = labelThemeAdapter.fromJson(reader)
					mask = mask and 0xfffffffe.toInt()
				}

				1 -> {
					// If only notDiscounted appears, mask = -1 and 0xfffffffd leaves bit 0 set, so
					// discounted takes its default of null.
					notDiscounted = labelThemeAdapter.fromJson(reader)
					mask = mask and 0xfffffffd.toInt()
				}
			}
		}

		reader.endObject()

		var localConstructorRef = constructorRef
		if (localConstructorRef == null) {
			// Two LabelTheme parameters, then the Int mask and the marker that the
			// default-argument constructor takes.
			localConstructorRef = ProductListThemeProductCellCurrentPrice::class.java.getDeclaredConstructor(
				LabelTheme::class.java, LabelTheme::class.java, Int::class.javaPrimitiveType,
				Util.DEFAULT_CONSTRUCTOR_MARKER
			)
			constructorRef = localConstructorRef
		}

		return localConstructorRef.newInstance(
				discounted,
				notDiscounted,
				mask,
				null
			)
	}

	override fun toJson(writer: JsonWriter, value: ProductListThemeProductCellCurrentPrice?) {
		if (value == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()

		writer.name("discounted")
		labelThemeAdapter.toJson(writer, value.discounted)
		writer.name("notDiscounted")
		labelThemeAdapter.toJson(writer, value.notDiscounted)

		writer.endObject()
	}
}
