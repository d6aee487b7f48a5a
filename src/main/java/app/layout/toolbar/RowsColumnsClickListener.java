/*
 * Click handler for the rows-or-columns toolbar button. It flips the shared ProductCellRowContext
 * column count, refreshes the button icon, then forwards the click to the button's own onClick
 * listener, if set.
 */
package app.layout.toolbar;

import android.view.View;

import com.dorravex.android.ui.common.widget.RowsColumnsButtonView;

import app.productresults.ProductCellRowContext;

public final class RowsColumnsClickListener implements View.OnClickListener {
    private final RowsColumnsButtonView rowsColumnsButton;

    public RowsColumnsClickListener(RowsColumnsButtonView view) {
        this.rowsColumnsButton = view;
    }

    @Override
    public final void onClick(View view) {
        // Example: 2 or 3 becomes 1, while 1, 0 or a negative value becomes 2.
        int columnCount = this.rowsColumnsButton.getProductCellRowContext().columnCount;
        int newColumnCount = 1;
        ProductCellRowContext context;
        // Toggles between one and two columns
        if (columnCount > 1) {
            context = this.rowsColumnsButton.getProductCellRowContext();
        } else {
            context = this.rowsColumnsButton.getProductCellRowContext();
            newColumnCount = 2;
        }
        context.columnCount = newColumnCount;
        // The icon is updated after the count is written, so it reflects the new layout.
        this.rowsColumnsButton.updateIcon();
        // The forwarded listener runs last, so it already sees the new column count.
        View.OnClickListener listener = this.rowsColumnsButton.getOnClick();
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
