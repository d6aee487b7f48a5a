@file:JvmName("FilterScreenKt")

package app.filters.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Observer
import app.filter.state.FiltersViewModel
import app.filter.state.LoadState
import app.theme.ThemeLocals
import app.ui.modules.parseColorOrDefault

/**
 * The filter screen: a scaffold in a theme whose primary colour is the configured primary colour
 * (black when none), holding the body for the view model's state.
 */
@Composable
fun FilterScreen(viewModel: FiltersViewModel) {
    val themeConfig = ThemeLocals.theme.current
    MaterialTheme(
        colorScheme = MaterialTheme.colorScheme.copy(primary = Color(parseColorOrDefault(themeConfig.colors?.primary)))
    ) {
        Scaffold { paddingValues ->
            FilterBodyContent(paddingValues, viewModel)
        }
    }
}

/**
 * Shows the body for the view model's current load state: a centred progress indicator while
 * loading, FilterScreenContent when ready, and an empty box for any other state.
 */
@Composable
private fun FilterBodyContent(paddingValues: PaddingValues, viewModel: FiltersViewModel) {
    // The load state is followed while this is composed; each new value recomposes the body.
    val lifecycleOwner = LocalLifecycleOwner.current
    var loadState by remember(viewModel) { mutableStateOf(viewModel.state.value) }
    DisposableEffect(viewModel, lifecycleOwner) {
        val observer = Observer<LoadState> { loadState = it }
        viewModel.state.observe(lifecycleOwner, observer)
        onDispose { viewModel.state.removeObserver(observer) }
    }
    when (val state = loadState) {
        is LoadState.Loading -> Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(color = Color.Black)
        }
        is LoadState.Ready -> FilterScreenContent(paddingValues, viewModel, state.data)
        else -> Box {}
    }
}
