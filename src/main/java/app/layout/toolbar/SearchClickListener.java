/*
 * Click handler for the search toolbar button that asks the button's router to select the discover
 * tab at index 0.
 */
package app.layout.toolbar;

import android.view.View;

import com.dorravex.android.ui.common.widget.SearchToolbarButtonView;

public final class SearchClickListener implements View.OnClickListener {
    private final SearchToolbarButtonView searchToolbarButton;

    public SearchClickListener(SearchToolbarButtonView view) {
        this.searchToolbarButton = view;
    }

    @Override
    public final void onClick(View view) {
        this.searchToolbarButton.getRouter().selectDiscoverTab(0);
    }
}
