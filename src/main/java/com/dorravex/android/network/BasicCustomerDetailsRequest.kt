/*
 * Moshi payload carrying four non-null customer strings (first name, last name, phone number and
 * email) under JSON keys that match the property names.
 */
package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasicCustomerDetailsRequest(
    @JvmField
    @Json(name = "firstName")
    val firstName: String,

    @JvmField
    @Json(name = "lastName")
    val lastName: String,

    @JvmField
    @Json(name = "phoneNumber")
    val phoneNumber: String,

    @JvmField
    @Json(name = "email")
    val email: String
)
