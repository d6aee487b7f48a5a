package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All four strings are required and non-null; no format check on phone or email happens here.
 */
@JsonClass(generateAdapter = true)
data class BasicCustomerDetailsRequest(
    @Json(name = "firstName")
    val firstName: String,

    @Json(name = "lastName")
    val lastName: String,

    @Json(name = "phoneNumber")
    val phoneNumber: String,

    @Json(name = "email")
    val email: String
)
