/*
 * Holds fixed references to the views of the basket screen so callers can reach them without
 * looking each one up again. The constructor receives every view already created and stores the
 * ones it keeps in public final fields, which are assigned once and never change afterwards.
 */
package app.basket.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.dorravex.ui.views.BasketToolbarView;

public final class BasketBinding {
    public final ConstraintLayout root;

    public final BasketToolbarView basketToolbar;

    public final MaterialButton checkoutButton;

    public final RecyclerView itemsList;

    public final MaterialButton emptyButton;

    public final ProgressBar progressBar;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final TextView totalText;

    /**
     * Arguments are matched by position, so a caller must pass the views in this exact order;
     * several share a type (three MaterialButton, two AppCompatTextView), and swapping them would
     * still compile.
     */
    public BasketBinding(
        final ConstraintLayout root,
        final BasketToolbarView basketToolbar,
        final MaterialButton checkoutButton,
        final MaterialButton clearButton,
        final RecyclerView itemsList,
        final MaterialButton emptyButton,
        final ProgressBar progressBar,
        final LinearLayout linearLayout4,
        final MaterialToolbar materialToolbar,
        final AppCompatTextView titleTextView,
        final AppCompatTextView subtitleTextView,
        final TextView totalText
    ) {
        this.root = root;
        this.basketToolbar = basketToolbar;
        this.checkoutButton = checkoutButton;
        this.itemsList = itemsList;
        this.emptyButton = emptyButton;
        this.progressBar = progressBar;
        // The titleTextView and subtitleTextView parameters are stored under the shorter field
        // names titleText and subtitleText.
        this.titleText = titleTextView;
        this.subtitleText = subtitleTextView;
        this.totalText = totalText;
    }
}
