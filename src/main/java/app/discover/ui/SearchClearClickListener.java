/*
 * Empties the search bar's query field when the clear button is tapped.
 */
package app.discover.ui;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.lebs.android.R;
import com.dorravex.android.ui.discover.SeachBarView;

public final class SearchClearClickListener implements View.OnClickListener {
    public final SeachBarView searchBar;

    public SearchClearClickListener(SeachBarView searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public final void onClick(View view) {
        EditText editText = (EditText)this.searchBar.findViewById(R.id.searchQueryEditText);
        Editable editable = editText.getText();
        // Clearing the Editable in place keeps the same text object, so any text watchers on the
        // field see the change.
        editable.clear();
    }
}
