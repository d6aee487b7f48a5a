/*
 * Runs one image load step. It reads the current size, asks the fetch lambda for a request value,
 * runs the transformer to get a state, tells the listener, then writes that state into the given
 * MutableState. The lambdas are held as State, so each run reads their latest values.
 */
package app.imageloading.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntSize
import kotlin.coroutines.cancellation.CancellationException

internal class ImageLoadStateLambda(
  val sizeLambda: State<IntSize?>, val keyLambda: Any,
  val fetchLambda: State<(Any, IntSize) -> Any?>,
  val transformerLambda: State<suspend (Any) -> ImageLoadState>,
  val imageLoadStateListenerLambda: State<(ImageLoadState) -> Unit>
) {
  /**
   * With no size, or a null fetch result, the state becomes Empty and neither the transformer nor
   * the listener runs.
   */
  suspend operator fun invoke(imageLoadState: MutableState<ImageLoadState>) {
    val size = sizeLambda.value
    if (size == null) {
      imageLoadState.value = ImageLoadState.Empty
      return
    }
    val imageUri = fetchLambda.value(keyLambda, size)
    if (imageUri == null) {
      imageLoadState.value = ImageLoadState.Empty
      return
    }

    // Any throwable from the transformer other than cancellation becomes an Error state with no
    // painter instead of propagating.
    val newImageLoadState = try {
      transformerLambda.value(imageUri)
    } catch (cancellation: CancellationException) {
      throw cancellation
    } catch (throwable: Throwable) {
      ImageLoadState.Error(null, throwable)
    }

    //call listener
    imageLoadStateListenerLambda.value.invoke(newImageLoadState)
    // The listener is invoked before the write, with the same state the MutableState then
    // receives.
    imageLoadState.value = newImageLoadState ?: ImageLoadState.Empty
  }
}
