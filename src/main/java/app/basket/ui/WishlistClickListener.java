/*
 * Click handler that marks the item view's current product as saved through the bookmark
 * repository, passing true and a null third argument. It then shows a short added-to-wishlist
 * toast on the view's base activity; duration 0 is Toast.LENGTH_SHORT.
 */
package app.basket.ui;

import android.view.View;
import android.widget.Toast;

import com.lebs.android.R;
import com.dorravex.android.ui.basket.BasketItemViewV2;

public final class WishlistClickListener implements View.OnClickListener {
    public final BasketItemViewV2 itemView;

    public WishlistClickListener(BasketItemViewV2 basketItemViewV2) {
        this.itemView = basketItemViewV2;
    }

    @Override
    public final void onClick(View view) {
        BasketItemViewV2 itemView = this.itemView;
        itemView.getBookmarkRepository().updateSaved(true, itemView.getBasketItem().product.id, null);
        Toast.makeText(itemView.getBaseActivity(), R.string.added_to_wishlist, 0).show();
    }
}
