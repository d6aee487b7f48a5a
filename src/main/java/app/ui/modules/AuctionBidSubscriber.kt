package app.ui.modules

import android.widget.TextView
import com.dorravex.model.Product
import com.lebs.android.R
import io.reactivex.functions.Consumer
import java.time.Instant

/**
 * Receives the auction product polled from the backend: it replaces the product in the view's
 * holder, so the timer counts to the latest end time, and shows the latest highest bid at once.
 */
class AuctionBidSubscriber(private val view: ProductAttributeView) : Consumer<Product> {

    override fun accept(product: Product) {
        view.productContext.product = product
        view.findViewById<TextView>(R.id.textBox).text =
            AuctionTimerAction.auctionSummary(view, product, Instant.now())
    }
}
