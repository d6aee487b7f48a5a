package com.dorravex.model.config

import com.squareup.moshi.Json

data class BrandParentFeaturedBrand(
    @Json(name = "parentId") val parentId: String? = null,
    @Json(name = "categoryId") val categoryId: String? = null,
    @Json(name = "imageUrl") val imageUrl: String? = null
)
