/*
 * Renders the filter screen from a ready state supplied by the caller and sends every user action
 * back to FiltersViewModel. A header Box stacks a title row and a cancel row. Below it, a split
 * view shows the groups and their values, and a bottom column lists the selected values above the
 * apply and clear buttons. The selected list is rebuilt from readyState.filterGroupState on each
 * recomposition, so it matches the split view without keeping separate state.
 */
package app.filters.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lebs.android.R
import app.theme.ThemeLocals.theme as LocalFiltersTheme
import app.filter.state.EmptyState
import app.filter.state.FiltersScreenReadyState
import app.filter.state.FiltersViewModel
import app.filter.state.onApplyClicked
import app.filter.state.onClearClicked
import app.filter.state.onFilterValueClicked
import app.filter.state.onGroupClicked

@Composable
fun FilterScreenContent(
    paddingValues: PaddingValues,
    viewModel: FiltersViewModel,
    readyState: FiltersScreenReadyState
) {
    // The theme may be absent, so each nested lookup below is null-safe and passes null on to
    // LabelStyles when a part is missing.
    val theme = LocalFiltersTheme.current.filtersTheme
    Column(modifier = Modifier
        .fillMaxSize()
        .padding(paddingValues))
    {
        Box(modifier = LabelStyles.withColor(Modifier.fillMaxWidth(), theme?.navigationBar?.backgroundColor)) {
            // Title centred across the full width, cancel button aligned to the end on top of it
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                Text(
                    stringResource(R.string.filters),
                    modifier = LabelStyles.withPadding(Modifier.fillMaxWidth(.8f), theme?.navigationBar?.title?.padding),
                    style = LabelStyles.toTextStyle(theme?.navigationBar?.title),
                )
            }
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                Text(
                    stringResource(R.string.cancel),
                    modifier = LabelStyles.withPadding(
                        Modifier.clickable {
                            // Cancel calls no view-model handler; it writes EmptyState.Empty to
                            // the events holder, and whatever observes events reacts to it.
                            viewModel.events.value = EmptyState.Empty
                        },
                        theme?.navigationBar?.cancelButton?.padding
                    ),
                    style = LabelStyles.toTextStyle(theme?.navigationBar?.cancelButton),
                )
            }
        }
        // Takes 80% of the height the column still has available, leaving the rest for the
        // selected list and the buttons.
        FiltersSplitView(
            readyState.filterGroupState,
            onGroupClicked = viewModel::onGroupClicked,
            onFilterValueClicked = viewModel::onFilterValueClicked,
            modifier = Modifier.fillMaxHeight(.8f)
        )
        //Selected Values list view
        Column(verticalArrangement = Arrangement.Bottom) {
            // Flattens the values of all groups and keeps the selected ones. Removing an entry
            // reuses the click handler with its owning group, which is the first group holding a
            // value with the same key. The entries come from those same groups, so a match exists;
            // first would throw otherwise.
            selectedFilters(
                readyState.filterGroupState.flatMap { it.valueStates }.filter { it.isSelected },
                Modifier.padding(12.dp),
                onRemove = { selectedValue ->
                    viewModel.onFilterValueClicked(
                        readyState.filterGroupState.first { group ->
                            group.valueStates.find { it.key == selectedValue.key } != null
                        },
                        selectedValue
                    )
                }
            )
            // Fills whatever height is left below the selected list.
            FilterButtonContainer(
                onApply = viewModel::onApplyClicked,
                onClear = viewModel::onClearClicked,
                modifier = Modifier.fillMaxHeight(),
            )
        }
    } // Parent column
}
