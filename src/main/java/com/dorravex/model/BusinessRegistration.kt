/*
 * Holds a business's registration details as an immutable data class whose every property has a
 * default, so any subset can be left out when constructing or parsing it. @JvmField exposes each
 * property as a plain field for Java callers.
 */
package com.dorravex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BusinessRegistration(
    @JvmField
    @Json(name = "businessName") val businessName: String = "",
    @JvmField
    @Json(name = "businessPhoneNumber") val businessPhoneNumber: String = "",
    @JvmField
    @Json(name = "branchLocationLatitude") val branchLocationLatitude: Double? = null,
    @JvmField
    @Json(name = "branchLocationLongitude") val branchLocationLongitude: Double? = null,
    @JvmField
    @Json(name = "businessType") val businessType: String = "",
    @JvmField
    @Json(name = "tradeLicense") val tradeLicense: String = "",
    @JvmField
    @Json(name = "vatNumber") val vatNumber: String = "",
) {
    /**
     * Lists all seven properties in declaration order, printing the coordinates as null when
     * unset.
     */
    override fun toString(): String =
        "BusinessRegistration(businessName=$businessName, businessPhoneNumber=$businessPhoneNumber, " +
            "branchLocationLatitude=$branchLocationLatitude, branchLocationLongitude=$branchLocationLongitude, " +
            "businessType=$businessType, tradeLicense=$tradeLicense, vatNumber=$vatNumber" + ""
}
