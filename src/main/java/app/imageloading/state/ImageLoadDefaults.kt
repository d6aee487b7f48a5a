package app.imageloading.state

import androidx.compose.ui.unit.IntSize

/**
 * Defaults of the ImageLoad composable's optional parameters.
 */
object ImageLoadDefaults {
    /**
     * Once a size has been requested, a later size change asks for no new load: the image already
     * loaded (or loading) is reused and scaled.
     */
    val DefaultStateCombineToReuseImage: (ImageLoadState, IntSize) -> Boolean = { _, _ -> false }

    /**
     * Does nothing with the new state.
     */
    val DefaultOnState: (ImageLoadState?) -> Unit = {}
}
