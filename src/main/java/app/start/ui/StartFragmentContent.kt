@file:JvmName("StartFragmentContentKt")

package app.start.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.coil.image.RemoteImage
import app.start.model.StartFragmentReadyStateItem

/**
 * The start screen: the item column inside a themed scaffold. items and onItemClicked are passed
 * through unchanged.
 */
@Composable
fun renderStartFragment(
    items: List<StartFragmentReadyStateItem>,
    onItemClicked: (StartFragmentReadyStateItem) -> Unit
) {
    MaterialTheme {
        Scaffold { padding ->
            StartFragmentItemsColumn(padding, items, onItemClicked)
        }
    }
}

/**
 * One clickable remote image per item, stacked in list order; each takes the full width and an
 * equal share of the column height, and is cropped to fill it. An empty list yields an empty
 * column.
 */
@Composable
fun StartFragmentItemsColumn(
    it: PaddingValues,
    items: List<StartFragmentReadyStateItem>,
    onItemClicked: (StartFragmentReadyStateItem) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(it),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        items.forEach { imageData ->
            RemoteImage(
                imageData.imageUrl,
                "",
                Modifier.fillMaxWidth().weight(0.5f, true).clickable(onClick = ItemClickAction(onItemClicked, imageData)),
                contentScale = ContentScale.Crop
            )
        }
    }
}
