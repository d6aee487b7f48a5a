package app.imageloading.state

import androidx.compose.ui.unit.IntSize

/**
 * Defaults of the ImageLoad composable.
 */
object ImageLoadDefaults {
  /**
   * Keeps the image already loaded when the layout size changes, instead of fetching again for
   * the new size.
   */
  val DefaultStateCombineToReuseImage: (ImageLoadState, IntSize) -> Boolean = { _, _ -> false }

  /**
   * Callers that don't listen for state changes get this listener, which ignores them.
   */
  val DefaultOnState: (ImageLoadState?) -> Unit = { _ -> }
}
