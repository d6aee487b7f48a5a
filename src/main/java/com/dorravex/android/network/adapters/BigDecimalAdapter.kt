/*
 * Moshi converts BigDecimal from a JSON string and writes it back as a double number instead of a
 * string.
 */
package com.dorravex.android.network.adapters

import java.math.BigDecimal

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class BigDecimalAdapter {
    @FromJson
    fun fromJson(string: String): BigDecimal = BigDecimal(string)

    @ToJson
    fun toJson(value: BigDecimal): Double = value.toDouble()

}
