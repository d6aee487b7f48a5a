@file:JvmName("FilterLabelKt")

package app.filters.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.filter.model.SortOption
import app.filter.state.FilterGroupValueState
import com.lebs.android.R

/**
 * The text shown for a filter value: free text as it is, a known sort option as its string
 * resource.
 */
@Composable
fun toLabel(value: FilterGroupValueState.Value): String = when (value) {
    is FilterGroupValueState.Value.Other -> value.value
    is FilterGroupValueState.Value.SortOrder -> when (value.knownSortOrderId) {
        SortOption.RECOMMENDED -> stringResource(R.string.recommended)
        SortOption.NEW -> stringResource(R.string.sort_by_new)
        SortOption.MOST_POPULAR -> stringResource(R.string.most_popular)
        SortOption.PRICE_LOW_TO_HIGH -> stringResource(R.string.price_low_high)
        SortOption.PRICE_HIGH_TO_LOW -> stringResource(R.string.price_high_low)
    }
}
