/*
 * Pairs an auction bid with its product, which may be null, and a flag for whether the bid is the
 * highest.
 */
package com.dorravex.android.ui.account

import com.squareup.moshi.JsonClass
import com.dorravex.model.AuctionBid
import com.dorravex.model.Product

@JsonClass(generateAdapter = true)
data class AuctionBidWithProduct(
    @JvmField
    val auctionBid: AuctionBid,
    @JvmField
    val product: Product?,
    val isHighestBid: Boolean = false
)
