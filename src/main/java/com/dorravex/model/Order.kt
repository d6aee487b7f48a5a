package com.dorravex.model

import com.squareup.moshi.Json

data class Order(
    @Json(name = "createdAt")
    val createdAt: String,
    @Json(name = "status")
    val status: String,
    @Json(name = "webUrl")
    val webUrl: String,
    @Json(name = "total")
    val total: String,
    @Json(name = "products")
    val products: List<Product>,
    @Json(name = "orderNumber")
    val orderNumber: String
)
