/*
 * Holds one order's creation time, status, web URL, total, order number and product list, all
 * non-null with no defaults, so every caller building an Order must supply each.
 */
package com.dorravex.model

import com.squareup.moshi.Json

data class Order(
    @JvmField
    @Json(name = "createdAt")
    val createdAt: String,
    @JvmField
    @Json(name = "status")
    val status: String,
    @JvmField
    @Json(name = "webUrl")
    val webUrl: String,
    @JvmField
    @Json(name = "total")
    val total: String,
    @JvmField
    @Json(name = "products")
    val products: List<Product>,
    @JvmField
    @Json(name = "orderNumber")
    val orderNumber: String
)
