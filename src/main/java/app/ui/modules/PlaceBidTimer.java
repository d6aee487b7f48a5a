package app.ui.modules;

import com.dorravex.android.ui.module.widget.StyledButton;
import com.dorravex.model.Product;
import com.lebs.android.R;

import java.time.Instant;

import app.ui.ViewUtilsKt;
import io.reactivex.functions.Consumer;

/**
 * Ticks once a second for a place-bid button: the button is hidden once the auction of the
 * product shown has ended. A product with no end time counts as not ended.
 */
public final class PlaceBidTimer implements Consumer<Long> {
    public final FixedWidthButton view;

    public PlaceBidTimer(FixedWidthButton view) {
        this.view = view;
    }

    @Override
    public final void accept(Long tick) {
        Product product = this.view.getProductContext().product;
        Instant auctionEndTime = product != null ? product.getAuctionEndTime() : null;
        boolean auctionEnded = auctionEndTime != null && Instant.now().isAfter(auctionEndTime);
        ViewUtilsKt.setVisibleOrGone((StyledButton) this.view.findViewById(R.id.styledButton), !auctionEnded);
    }
}
