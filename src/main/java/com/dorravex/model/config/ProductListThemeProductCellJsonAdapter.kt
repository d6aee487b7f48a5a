/*
 * Reads and writes ProductListThemeProductCell as a JSON object with a style string and an options
 * object. The options value goes to a ProductListThemeProductCellConfig adapter obtained from the
 * same Moshi instance, so nested parsing follows that adapter's rules. As in the other adapters
 * here, fromJson records present keys in a mask and builds the object through a cached reflected
 * default-argument constructor.
 */
package com.dorravex.model.config

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductListThemeProductCellJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ProductListThemeProductCell>() {

	private val options: JsonReader.Options = JsonReader.Options.of("style", "options")

	private val stringAdapter: JsonAdapter<String?> =
		moshi.adapter(String::class.java, emptySet(), "style")

	private val configAdapter: JsonAdapter<ProductListThemeProductCellConfig?> =
		moshi.adapter(ProductListThemeProductCellConfig::class.java, emptySet(), "options")

	@Volatile
	private var constructorRef: Constructor<ProductListThemeProductCell>? = null

	override fun toString(): String = "GeneratedJsonAdapter(ProductListThemeProductCell)"

	override fun fromJson(reader: JsonReader): ProductListThemeProductCell {
		reader.beginObject()

		var style: String? = null
		var options: ProductListThemeProductCellConfig? = null
		// A bit still set means the constructor uses that parameter's default value
		var mask = -1

		while (reader.hasNext()) {
			// The local variable options shadows the Options field, so the table must be reached
			// through this.options.
			when (reader.selectName(this.options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}

				0 -> {
					style = stringAdapter.fromJson(reader)
					// Bit 0 stands for style and bit 1 for options; with neither key present, mask
					// stays -1 and both parameters take their defaults.
					mask = mask and 0xfffffffe.toInt()
				}

				1 -> {
					options = configAdapter.fromJson(reader)
					mask = mask and 0xfffffffd.toInt()
				}
			}
		}

		reader.endObject()

		var localConstructorRef = constructorRef
		if (localConstructorRef == null) {
			localConstructorRef = ProductListThemeProductCell::class.java.getDeclaredConstructor(
				String::class.java, ProductListThemeProductCellConfig::class.java,
				Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
			)
			constructorRef = localConstructorRef
		}

		// The trailing null fills the constructor's marker parameter.
		return localConstructorRef.newInstance(style, options, mask, null)
	}

	override fun toJson(writer: JsonWriter, value: ProductListThemeProductCell?) {
		if (value == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()

		writer.name("style")
		stringAdapter.toJson(writer, value.style)
		writer.name("options")
		configAdapter.toJson(writer, value.options)

		writer.endObject()
	}
}
