/*
 * Holds a first and last name for a new customer; both are required non-null strings.
 */
package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewCustomerRequest(
    @JvmField
    @Json(name = "firstName") val firstName: String,
    @JvmField
    @Json(name = "lastName") val lastName: String
)
