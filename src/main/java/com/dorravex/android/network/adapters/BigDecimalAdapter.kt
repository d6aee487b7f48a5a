package com.dorravex.android.network.adapters

import java.math.BigDecimal

import z.q.a.FromJson
import z.q.a.ToJson

class BigDecimalAdapter {
    @FromJson
    fun fromJson(string: String): BigDecimal = BigDecimal(string)

    @ToJson
    fun toJson(value: BigDecimal): Double = value.toDouble()

}
