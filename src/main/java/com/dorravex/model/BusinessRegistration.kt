package com.dorravex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BusinessRegistration(
    @Json(name = "businessName") val businessName: String = "",
    @Json(name = "businessPhoneNumber") val businessPhoneNumber: String = "",
    @Json(name = "branchLocationLatitude") val branchLocationLatitude: Double? = null,
    @Json(name = "branchLocationLongitude") val branchLocationLongitude: Double? = null,
    @Json(name = "businessType") val businessType: String = "",
    @Json(name = "tradeLicense") val tradeLicense: String = "",
    @Json(name = "vatNumber") val vatNumber: String = "",
) {
    override fun toString(): String =
        "BusinessRegistration(businessName=$businessName, businessPhoneNumber=$businessPhoneNumber, " +
            "branchLocationLatitude=$branchLocationLatitude, branchLocationLongitude=$branchLocationLongitude, " +
            "businessType=$businessType, tradeLicense=$tradeLicense, vatNumber=$vatNumber" + ""
}
