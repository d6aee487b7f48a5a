/*
 * Wraps a single required CustomerRegistration under the "registration" key, with no default.
 */
package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CustomerRegistrationRequest(
  @Json(name = "registration")
  public val registration: CustomerRegistration,
)
