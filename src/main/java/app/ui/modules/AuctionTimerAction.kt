package app.ui.modules

import android.widget.TextView
import com.dorravex.model.Product
import com.lebs.android.R
import io.reactivex.functions.Consumer
import java.time.Duration
import java.time.Instant

/**
 * Called once a second for an auction product: writes the auction summary (highest bid and time
 * left) into the text box of the view. The product last polled into the view's product holder
 * wins over the one the timer was started with.
 */
class AuctionTimerAction(
    private val product: Product,
    private val view: ProductAttributeView
) : Consumer<Long> {

    override fun accept(tick: Long) {
        val current = view.productContext.product ?: product
        view.findViewById<TextView>(R.id.textBox).text = auctionSummary(view, current, Instant.now())
    }

    companion object {
        /**
         * For example "Highest bid: 120 · 3 bids · Ends in 1d 02:03:04"; with no bid yet the bid
         * part reads "No bids yet", and once the end time has passed the time part reads "Auction
         * ended". The bid count shows once it has been polled; a product without an end time
         * shows no time part.
         */
        fun auctionSummary(view: ProductAttributeView, product: Product, now: Instant): String {
            val context = view.context
            val bid = product.getHighestBid()
            var bidText = if (bid.isNullOrEmpty()) {
                context.getString(R.string.auction_no_bids)
            } else {
                context.getString(R.string.auction_highest_bid, bid)
            }
            view.pendingSize?.let {
                bidText += " · " + context.resources.getQuantityString(R.plurals.auction_bid_count, it, it)
            }
            val end = product.getAuctionEndTime() ?: return bidText
            val left = Duration.between(now, end)
            val timeText = if (left.isNegative || left.isZero) {
                context.getString(R.string.auction_ended)
            } else {
                val seconds = left.seconds
                context.getString(
                    R.string.auction_ends_in,
                    seconds / 86400,
                    (seconds % 86400) / 3600,
                    (seconds % 3600) / 60,
                    seconds % 60
                )
            }
            return "$bidText · $timeText"
        }
    }
}
