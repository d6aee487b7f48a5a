/*
 * Plain data holder for three optional strings, with JSON keys fixed by @Json, exposed as Java
 * fields and null by default.
 */
package com.dorravex.model.config

import com.squareup.moshi.Json

data class BrandParentFeaturedBrand(
    @JvmField
    @Json(name = "parentId") val parentId: String? = null,
    @JvmField
    @Json(name = "categoryId") val categoryId: String? = null,
    @JvmField
    @Json(name = "imageUrl") val imageUrl: String? = null
)
