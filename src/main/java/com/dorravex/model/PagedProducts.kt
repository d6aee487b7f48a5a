/*
 * One page of products plus a nextCursor string; absent keys give an empty list and null.
 */
package com.dorravex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PagedProducts(
    @JvmField
    @Json(name = "products")
    val products: List<Product> = emptyList(),

    @JvmField
    @Json(name = "nextCursor")
    val nextCursor: String? = null,
)
