/*
 * Carries a customer's identity, contact details, addresses, tags and optional business
 * registration and credit, serialized by a generated Moshi adapter.
 */
package com.dorravex.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Customer(
    @JvmField
    val id: String,
    @JvmField
    val email: String,
    @JvmField
    val firstName: String,
    @JvmField
    val lastName: String,
    @JvmField
    val addresses: List<Address> = emptyList(),
    @JvmField
    val shippingAddress: Address? = null,
    @JvmField
    val billingAddress: Address? = null,
    @JvmField
    val tags: List<String> = emptyList(),
    @JvmField
    val businessRegistration: BusinessRegistration? = null,
    @JvmField
    val phoneNumber: String? = "",
    @JvmField
    val isManuallyApproved: Boolean = false,
    @JvmField
    val credit: CustomerCredit? = null,
) {
    /**
     * Built on each read, so "Ada" and "Lovelace" give "Ada Lovelace", and an empty lastName
     * leaves a trailing space.
     */
    val fullName: String get() = "$firstName $lastName"
}
