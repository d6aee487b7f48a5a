package com.dorravex.model

import com.squareup.moshi.JsonClass

/**
 * fullName is derived on each access and is never written by CustomerJsonAdapter; "Ann" and "Lee"
 * give "Ann Lee".
 */
@JsonClass(generateAdapter = true)
data class Customer(
    val id: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val addresses: List<Address> = emptyList(),
    val shippingAddress: Address? = null,
    val billingAddress: Address? = null,
    val tags: List<String> = emptyList(),
    val businessRegistration: BusinessRegistration? = null,
    val phoneNumber: String? = "",
    val isManuallyApproved: Boolean = false,
    val credit: CustomerCredit? = null,
) {
    val fullName: String get() = "$firstName $lastName"
}
