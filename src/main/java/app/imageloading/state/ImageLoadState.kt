/*
 * Models the states of one image load: nothing requested, loading, success with a painter and
 * source, or failure whose painter may be absent.
 */
package app.imageloading.state

import androidx.compose.ui.graphics.painter.Painter

sealed class ImageLoadState {
  object Loading :
    ImageLoadState()

  data class Success(val painter: Painter,val source: DataSource) :
    ImageLoadState()

  data class Error(val painter: Painter?,val throwable: Throwable) :
    ImageLoadState()


  object Empty :
    ImageLoadState()
}
