/*
 * Runs a Coil image request through the given loader and turns the result into this app's
 * ImageLoadState, mapping Coil's data source onto the app's own DataSource values.
 */
package app.coil.image

import app.imageloading.state.DataSource
import app.imageloading.state.ImageLoadState
import app.imageloading.state.toPainter
import coil.ImageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.decode.DataSource as CoilDataSource

internal class CoilImageResultMapper(
  private val imageLoader: ImageLoader
) {
  suspend operator fun invoke(request: ImageRequest): ImageLoadState {
    val result: ImageResult = imageLoader.execute(request)
    return when (result) {
      is SuccessResult -> {
        // Both of Coil's memory sources collapse into one MEMORY value, so callers cannot tell a
        // memory-cache hit from an in-memory source; the when is an expression, so it must cover
        // every Coil value.
        val source: DataSource = when (result.metadata.dataSource) {
          CoilDataSource.NETWORK -> DataSource.NETWORK
          CoilDataSource.MEMORY, CoilDataSource.MEMORY_CACHE -> DataSource.MEMORY
          CoilDataSource.DISK -> DataSource.DISK
        }
        ImageLoadState.Success(result.drawable.toPainter(), source)
      }
      is ErrorResult -> ImageLoadState.Error(result.drawable?.toPainter(), result.throwable)
    }
  }
}
