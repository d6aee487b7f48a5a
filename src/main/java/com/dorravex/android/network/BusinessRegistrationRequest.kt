/*
 * Wraps one non-null BusinessRegistration under the single JSON key businessRegistration.
 */
package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dorravex.model.BusinessRegistration

@JsonClass(generateAdapter = true)
data class BusinessRegistrationRequest(
    @JvmField
    @Json(name = "businessRegistration")
    val businessRegistration: BusinessRegistration
)
