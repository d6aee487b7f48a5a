/*
 * Maps a JSON integer elevation to SpacingSize: null or 0 gives NONE, and any other number gives
 * XS. Writing gives 0 for NONE and 1 otherwise, so SM to XL read back as XS.
 */
package com.dorravex.model.config

import app.product.config.style.SpacingSize
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object ElevationJsonAdapter {
    @FromJson
    fun fromJson(elevation: Int?): SpacingSize {
        return when (elevation) {
            null, 0 -> SpacingSize.NONE
            else -> SpacingSize.XS
        }
    }

    @ToJson
    fun toJson(elevation: SpacingSize): Int {
        return when (elevation) {
            SpacingSize.NONE -> 0
            SpacingSize.XS, SpacingSize.SM, SpacingSize.MD, SpacingSize.LG, SpacingSize.XL -> 1
        }
    }
}
