/*
 * Postal address sent inside a checkout request; every field is required in JSON except province,
 * which may be null or absent.
 */
package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CheckoutRequestAddress(
  @Json(name = "addressLine1") public val addressLine1: String,
  @Json(name = "addressLine2") public val addressLine2: String,
  @Json(name = "city") public val city: String,
  @Json(name = "province") public val province: String?,
  @Json(name = "zip") public val zip: String,
  @Json(name = "country") public val country: String
)
