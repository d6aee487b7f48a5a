/*
 * Holds a postal address as a Moshi JSON model with a generated adapter. Text fields default to an
 * empty string and id defaults to null when keys are missing. transientCountryName keeps its empty
 * default after parsing unless code sets it.
 */
package com.dorravex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
data class Address(
    @JvmField
    @Json(name = "addressLine1") val addressLine1: String? = "",
    @JvmField
    @Json(name = "addressLine2") val addressLine2: String? = "",
    @JvmField
    @Json(name = "city") val city: String? = "",
    @JvmField
    @Json(name = "province") val province: String? = "",
    @JvmField
    @Json(name = "zip") val zip: String? = "",
    @JvmField
    @Json(name = "countryCode") val countryCode: String? = "",
    @JvmField
    @Json(name = "phoneNumber") val phoneNumber: String? = "",
    @JvmField
    @Json(name = "id") val id: String? = null,

    @Transient // moshi ignores it
    @JvmField
    val transientCountryName: String = ""
)
