package app.ui.modules

import android.widget.TextView
import com.lebs.android.R
import io.reactivex.functions.Consumer
import java.time.Instant

/**
 * Receives the number of bids on the auction, polled from the backend: the view keeps it, and the
 * summary shows it at once.
 */
class AuctionBidSubscriber(private val view: ProductAttributeView) : Consumer<Int> {

    override fun accept(count: Int) {
        view.pendingSize = count
        val product = view.productContext.product ?: return
        view.findViewById<TextView>(R.id.textBox).text =
            AuctionTimerAction.auctionSummary(view, product, Instant.now())
    }
}
