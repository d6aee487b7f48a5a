/*
 * Holds a credit limit and the amount used, both as exact BigDecimal.
 */
package com.dorravex.model

import java.math.BigDecimal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerCredit(
    @JvmField
    val creditLimit: BigDecimal,
    @JvmField
    val creditUsed: BigDecimal,
)
