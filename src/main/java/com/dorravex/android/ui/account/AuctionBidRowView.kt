/*
 * Inflates one auction-bid row, has its dependencies injected, sends row clicks to
 * AuctionBidClickListener and sizes the image from AppConfig. Injection has to finish before init
 * reads vennConfig. auctionBid stays null until a caller assigns it.
 */
package com.dorravex.android.ui.account

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.shopify.ShopifyApiClient
import app.homepage.Navigator
import app.account.AuctionBidClickListener
import app.base.BaseActivity
import app.bookmarks.ui.CategoryMenuKt.getProductContext as findProductContext
import app.settings.AppConfig
import app.settings.CurrencyFormatter
import app.ui.setHeightMultiplier
import app.ui.setAspectRatioScaleType as setScaleTypeByName
import com.lebs.android.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_auction_bid_row.view.*

class AuctionBidRowView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0, 0) {
    @Inject
    lateinit var vennConfig: AppConfig

    @Inject
    lateinit var baseActivity: BaseActivity

    @Inject
    lateinit var vennEndpoint: ShopifyApiClient

    @Inject
    lateinit var router: Navigator

    @Inject
    lateinit var localFormat: CurrencyFormatter

    var auctionBid: AuctionBidWithProduct? = null

    init {
        inflate(context, R.layout.view_auction_bid_row, this)

        // The vennConfig reads below need this call to have filled the lateinit fields. If
        // findProductContext returns null, reading vennConfig throws
        // UninitializedPropertyAccessException.
        findProductContext(this)?.injectAuctionBidRow(this)

        clickableLayout.setOnClickListener(AuctionBidClickListener(this))

        vennConfig.info.heightMultiplier.let {
            this.clickableLayout.setHeightMultiplier(imageView.id, it)
        }

        // productAspectRatio is nullable. When it is absent, the image keeps the scale type set in
        // the layout.
        vennConfig.info.productAspectRatio?.let {
            imageView.setScaleTypeByName(it)
        }
    }
}
