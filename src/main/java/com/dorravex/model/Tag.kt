package com.dorravex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A tag with a [baseTitle], [value], [tagType] and [relation].
 */
@JsonClass(generateAdapter = true)
public data class Tag(

	@JvmField
	@Json(name = "baseTitle")
	val baseTitle: String = "",

	@JvmField
	@Json(name = "value")
	val value: String = "",

	@JvmField
	@Json(name = "tagType")
	val tagType : String = "",

	@JvmField
	@Json(name = "relation")
	val relation: String = ""
)
