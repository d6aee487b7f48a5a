/*
 * Holds the fields sent to register a customer. Every parameter has a default, so a JSON object
 * lacking any key still deserializes, with empty strings, new Address instances and a null
 * businessRegistration filling the gaps.
 */
package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dorravex.model.Address
import com.dorravex.model.BusinessRegistration

@JsonClass(generateAdapter = true)
public data class CustomerRegistration(
  @Json(name = "emailAddress")
  public val emailAddress: String = "",
  @Json(name = "password")
  public val password: String = "",
  @Json(name = "firstName")
  public val firstName: String = "",
  @Json(name = "lastName")
  public val lastName: String = "",
  @Json(name = "phoneNumber")
  public val phoneNumber: String = "",
  @Json(name = "billingAddress")
  public val billingAddress: Address = Address(),
  @Json(name = "shippingAddress")
  public val shippingAddress: Address = Address(),
  @Json(name = "businessRegistration")
  public val businessRegistration: BusinessRegistration? = null,
)
