package com.dorravex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A tag with a [baseTitle], [value], [tagType] and [relation].
 */
@JsonClass(generateAdapter = true)
public data class Tag(

	@Json(name = "baseTitle")
	val baseTitle: String = "",

	@Json(name = "value")
	val value: String = "",

	@Json(name = "tagType")
	val tagType : String = "",

	@Json(name = "relation")
	val relation: String = ""
)
