/*
 * Click handler for the V1 text-style wishlist link. It always marks the row's product as saved in
 * the bookmark repository, never unsaved, then shows a short added-to-wishlist toast.
 */
package app.basket.ui;

import android.view.View;
import android.widget.Toast;

import com.lebs.android.R;
import com.dorravex.android.ui.basket.BasketItemView;
import com.dorravex.android.ui.basket.ProductBasketItem;

public final class WishlistClickListener2 implements View.OnClickListener {
    public final BasketItemView itemView;

    public final ProductBasketItem basketItem;

    public WishlistClickListener2(BasketItemView basketItemView, ProductBasketItem productBasketItem) {
        this.itemView = basketItemView;
        this.basketItem = productBasketItem;
    }

    @Override
    public final void onClick(View view) {
        // The toast is shown right after this call, without waiting on or checking its result.
        this.itemView.getBookmarkRepository().updateSaved(true, this.basketItem.product.id, null);
        Toast.makeText(this.itemView.getBaseActivity(), R.string.added_to_wishlist, Toast.LENGTH_SHORT).show();
    }
}
