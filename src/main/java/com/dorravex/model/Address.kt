package com.dorravex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
data class Address(
    @Json(name = "addressLine1") val addressLine1: String? = "",
    @Json(name = "addressLine2") val addressLine2: String? = "",
    @Json(name = "city") val city: String? = "",
    @Json(name = "province") val province: String? = "",
    @Json(name = "zip") val zip: String? = "",
    @Json(name = "countryCode") val countryCode: String? = "",
    @Json(name = "phoneNumber") val phoneNumber: String? = "",
    @Json(name = "id") val id: String? = null,

    @Transient // moshi ignores it
    val transientCountryName: String = ""
)
