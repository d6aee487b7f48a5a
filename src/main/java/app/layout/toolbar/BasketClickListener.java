/*
 * Click handler for the basket toolbar button that calls onCleared on that button's router.
 */
package app.layout.toolbar;

import android.view.View;

import com.dorravex.android.ui.common.widget.BasketToolbarButtonView;

public final class BasketClickListener implements View.OnClickListener {
    private final BasketToolbarButtonView basketToolbarButton;

    public BasketClickListener(BasketToolbarButtonView view) {
        this.basketToolbarButton = view;
    }

    @Override
    public final void onClick(View view) {
        this.basketToolbarButton.getRouter().onCleared();
    }
}
